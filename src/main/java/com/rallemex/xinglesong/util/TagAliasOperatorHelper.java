package com.rallemex.xinglesong.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or deletes the push alias; every request gets the next sequence number.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();
    private int sequence;

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @param action ACTION_SET (2) sets alias, ACTION_DELETE (3) deletes the alias
     */
    public void handleAction(Context context, int action, String alias) {
        sequence++;
        if (action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, alias);
        } else if (action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }
}
