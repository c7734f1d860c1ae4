/*
 * Shows a web page in the layout's WebView, using the "url" and "title" extras that start puts in.
 * The given title goes to the bar. When the title is empty, a WebViewClient is installed that sets
 * the bar to each loaded page's title. That client hands WeChat pay and Alipay links to an outside
 * app and closes this screen, and it cancels loads that hit certificate errors. With a non-empty
 * title, none of this handling is installed.
 */
package com.rallemex.xinglesong.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.databinding.ActivityWebBinding;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        showContentView();
        String title = getIntent().getStringExtra("title");
        setMidTitle(title, true);
        String url = getIntent().getStringExtra("url");
        Log.e("weburl",String.valueOf(url));
        // A null url leaves the WebView blank; the value is logged either way.
        if (url != null) {
            bindingView.baseWebView.loadUrl(url);
        }
        if (TextUtils.isEmpty(title)){
            bindingView.baseWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    String title = view.getTitle();
                    // An empty page title keeps the bar as it was.
                    if (!TextUtils.isEmpty(title)){
                        setMidTitle(title,true);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from loading the scheme itself. If no app
                    // takes the intent, the exception is swallowed and the current page stays
                    // open.
                    if (url.startsWith("weixin://wap/pay?")){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri contentUrl = Uri.parse(url);
                        intent.setData(contentUrl);
                        try {
                            startActivity(intent);
                            finish();
                        }catch (Exception e){

                        }
                        return true;
                    }else if (url.startsWith("alipays:")||url.startsWith("alipay")){

                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                            finish();
                        }catch (Exception e){

                        }

                        return true;
                    }
                    // Every other URL loads inside this WebView.
                    return false;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancelling ends the load rather than going on past the certificate error.
                    handler.cancel();
                }
            });
        }
    }

    /**
     * Either extra may be null; a null or empty title makes onCreate install the client above.
     */
    public static void start(Context context,String url,String title){
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
}
