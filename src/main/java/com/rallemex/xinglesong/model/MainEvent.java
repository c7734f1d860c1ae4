package com.rallemex.xinglesong.model;

/**
 * Badge update posted on RxBus code 0: type picks the tab (1 to 5), listSize is its count.
 */
public class MainEvent {
    public int type;
    public int listSize;
}
