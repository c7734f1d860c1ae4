/*
 * Checks the server for a newer version and, when one exists, shows a dialog whose confirm button
 * opens the download link. update compares versionCode values on the main thread and hands the
 * answer to showDialog. showDialog reuses the dialog_pay layout through BaseDialog: it hides its
 * content, shows a hint with the new versionName and relabels one text as the update action.
 */
package com.rallemex.xinglesong.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.http.RisHttp;
import com.rallemex.bottlelilibrary.util.ToastUtils;
import com.rallemex.xinglesong.R;
import com.rallemex.xinglesong.api.RetrofitUpdateBean;
import com.rallemex.xinglesong.api.WaiMCubeApi;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUpdate {

    /**
     * Asks the server for the latest version and offers it when it is newer than the installed
     * one. showToast also reports "already latest" and failures.
     */
    public static void update(final boolean showToast, final Activity activity) {
        RisHttp.createApi(WaiMCubeApi.class)
                .update()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RetrofitUpdateBean>() {
                    @Override
                    public void onNext(RetrofitUpdateBean bean) {
                        // Stays 0 if the lookup fails, so any server versionCode above 0 then
                        // counts as newer; for example, server 12 against installed 11 opens the
                        // dialog, while 11 against 11 only toasts when showToast is set.
                        int versionCode = 0;
                        try {
                            versionCode = activity.getPackageManager()
                                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            // Can't happen for the app's own package.
                        }
                        if (bean.getVersionCode() > versionCode) {
                            showDialog(activity, bean);
                        } else if (showToast) {
                            ToastUtils.showShortToast("当前已是最新版本");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors both end here and stay silent unless
                        // showToast is set.
                        if (showToast) {
                            ToastUtils.showShortToast("检查更新失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private static void showDialog(final Activity activity, final RetrofitUpdateBean bean) {
        // Clicks on close, commit and cancel all reach the listener; false keeps a touch outside
        // from cancelling the dialog.
        BaseDialog dialog = new BaseDialog(activity, R.layout.dialog_pay, new int[]{R.id.close, R.id.commit, R.id.cancel}, false);
        ((TextView) dialog.getmView().findViewById(R.id.dialogTime)).setText("发现新版本");
        // The payment content is hidden and the hint shown instead, so the same layout can carry
        // the version text.
        dialog.getmView().findViewById(R.id.content).setVisibility(View.GONE);
        TextView hint = (TextView) dialog.getmView().findViewById(R.id.hint);
        hint.setVisibility(View.VISIBLE);
        hint.setText("新版本：" + bean.getVersionName());
        ((TextView) dialog.getmView().findViewById(R.id.seventhRowText)).setText("更新");
        dialog.setOnCenterItemClickListener(new BaseDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(BaseDialog dialog, View view) {
                // Only commit opens the link through ACTION_VIEW; every click, commit included,
                // then dismisses the dialog.
                if (view.getId() == R.id.commit) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getDownloadUrl())));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
