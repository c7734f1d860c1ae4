package com.rallemex.xinglesong.util;

import android.os.CountDownTimer;

/**
 * A countdown: start() begins it, onTick runs every countDownInterval ms, onFinish at the end.
 */
public abstract class MCountDownTimer extends CountDownTimer {

    public MCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
