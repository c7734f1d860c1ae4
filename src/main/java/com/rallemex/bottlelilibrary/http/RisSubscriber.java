package com.rallemex.bottlelilibrary.http;

import com.rallemex.bottlelilibrary.util.DebugUtil;

import rx.Subscriber;

/**
 * onSuccess(data) when the envelope's code is 200; onFail(msg) otherwise, or with a readable
 * message when the request itself fails.
 */
public abstract class RisSubscriber<T> extends Subscriber<RisHttpResult<T>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DebugUtil.debug("RisSubscriber", String.valueOf(e));
        onFail("网络连接失败，请稍后重试");
    }

    @Override
    public void onNext(RisHttpResult<T> result) {
        if (result.getCode() == 200) {
            onSuccess(result.getData());
        } else {
            onFail(result.getMsg());
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);
}
