package com.rallemex.xinglesong.util;

import com.rallemex.bottlelilibrary.util.ObjectSaveUtil;
import com.rallemex.xinglesong.model.UserInfo;

public class UserUtil {

    /**
     * The UserInfo saved under "userInfo", or a new empty one; never null.
     */
    public static UserInfo getUserInfo() {
        UserInfo userInfo = (UserInfo) ObjectSaveUtil.readObject("userInfo");
        return userInfo == null ? new UserInfo() : userInfo;
    }
}
