/*
 * Holds the integer event codes passed to RxBus; the list screens shown here subscribe with
 * REFRESH_FRAGMENT_LIST.
 */
package com.rallemex.xinglesong.rx;

public class RxCodeConstants {
    public final static int REFRESH = 0;
    public final static int REFRESH_FRAGMENT_LIST = 1;
}
