/*
 * One process-wide instance pushes every posted Message through a single PublishSubject.
 * toObservable filters that stream by code and type and casts what passes. A subscriber sees only
 * events posted after it subscribes, because a PublishSubject replays nothing.
 */
package com.rallemex.xinglesong.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: post(code, object) reaches, on the posting thread, every subscriber of
 * toObservable with the same code and a matching type.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * SerializedSubject orders concurrent onNext calls, so subscribers never receive two events at
     * once.
     */
    private final Subject<Message, Message> bus = new SerializedSubject<>(PublishSubject.<Message>create());

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(int code, Object o) {
        bus.onNext(new Message(code, o));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> type) {
        return bus.filter(new Func1<Message, Boolean>() {
            @Override
            public Boolean call(Message message) {
                // An object with the right code but another type, or a null object
                // (isInstance(null) is false), is dropped here instead of failing the cast below.
                return message.code == code && type.isInstance(message.object);
            }
        }).map(new Func1<Message, T>() {
            @Override
            public T call(Message message) {
                return type.cast(message.object);
            }
        });
    }

    private static class Message {
        final int code;
        final Object object;

        Message(int code, Object object) {
            this.code = code;
            this.object = object;
        }
    }
}
