package com.rallemex.xinglesong.ui;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rallemex.xinglesong.AppTestCase;
import com.rallemex.xinglesong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestCase {

    @Test
    public void loadsUrlTakesPageTitleAndHandsPayLinksToApps() {
        Application app = RuntimeEnvironment.getApplication();
        String url = backend.baseUrl() + "page.html";
        WebActivity.start(Robolectric.setupActivity(LoginActivity.class), url, null);
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.baseWebView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The shadow WebView loads no pages, so onPageFinished is called directly to bring the
        // title into base_title.
        client.onPageFinished(view, url);
        TextView title = web.findViewById(R.id.base_title);
        assertFalse(view.getTitle().isEmpty());
        assertEquals(view.getTitle(), title.getText().toString());
        // Returning false for the page's own URL leaves that load to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, url));
        assertFalse(web.isFinishing());
        for (String pay : new String[]{"weixin://wap/pay?prepayid=1", "alipays://platformapi/startapp"}) {
            // Each pay link must be claimed, returning true, and must start a VIEW intent carrying
            // exactly that URI.
            assertTrue(client.shouldOverrideUrlLoading(view, pay));
            Intent out = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(pay, out.getDataString());
        }
        assertTrue(web.isFinishing());
    }
}
