/*
 * Checks how RisSubscriber routes a login reply. An accepted login reaches onSuccess with the
 * parsed Uid, while a rejected password and a failed connection reach onFail with the message to
 * show. The callbacks record each outcome in got, in call order.
 */
package com.rallemex.bottlelilibrary.http;

import com.rallemex.bottlelilibrary.WaiConstants;
import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.api.WaiMCubeApi;
import com.rallemex.xinglesong.model.Uid;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class RisSubscriberTest extends AppTestCase {
    private final List<String> got = new ArrayList<>();

    @Test
    public void code200IsSuccessOtherCodesAndBrokenRequestsFail() {
        String wx = backend.addRider(PHONE, PASSWORD, "张三", false, "A1");
        logIn(PASSWORD);
        logIn("wrong1");
        // Later requests go to a base URL where no server answers, so the third login fails on the
        // connection and not on a backend reply.
        WaiConstants.HTTP_BASE_URL = "http://127.0.0.1:1/";
        logIn(PASSWORD);
        assertEquals(Arrays.asList("ok " + wx, "fail 密码错误", "fail 网络连接失败，请稍后重试"), got);
    }

    private void logIn(String pwd) {
        RisHttp.createApi(WaiMCubeApi.class).login(PHONE, pwd, "xls1").subscribe(new RisSubscriber<Uid>() {
            @Override
            public void onSuccess(Uid uid) {
                got.add("ok " + uid.getWxopenid());
            }

            @Override
            public void onFail(String msg) {
                got.add("fail " + msg);
            }
        });
    }
}
