/*
 * Shows the user's delivery code as a Code 128 barcode image. The code arrives as the "content"
 * extra, goes into the query of a remote barcode-rendering request, and Glide loads the returned
 * image into the view. A missing or empty code shows the error state instead. Its retry path,
 * onRefresh, reads the code from the stored user info and opens login when that code is empty.
 */
package com.rallemex.xinglesong.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.rallemex.bottlelilibrary.base.BaseActivity;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.databinding.ActivityQrCodeBinding;
import com.rallemex.xinglesong.util.UserUtil;
import com.bumptech.glide.Glide;

// 二维码页面
public class QRCodeActivity extends BaseActivity<ActivityQrCodeBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        String content = getIntent().getStringExtra("content");
        setMidTitle("我的配送编码", true);
        initView(content);
    }

    private void initView(String content) {
        // A null or empty code never reaches the request; tapping the error view leads to
        // onRefresh.
        if (content != null && content.length() > 0) {
            // The size and format are fixed in the query: code128, 400 wide and 150 high.
            String url = "https://open.delivery-service.example/api/barcode/generate?content=" + content
                    + "&type=code128&height=150&width=400";
            Glide.with(this).load(url).into(bindingView.ivQRCode);
            showContentView();
        } else {
            showError("加载失败，点击重试");
        }
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        String orderben = UserUtil.getUserInfo().getOrderben();
        // isEmpty already covers zero length. A non-empty code reruns initView; otherwise login
        // opens and this page keeps its error view.
        if (!TextUtils.isEmpty(orderben) && orderben.length() != 0) {
            initView(orderben);
        }else {
            LoginActivity.start(this);
        }
    }
}
