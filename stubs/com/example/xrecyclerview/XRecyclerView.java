// Stand-in for the XRecyclerView library: a RecyclerView with pull-to-refresh (a downward drag of
// more than 60dp while the list is at its top); no refresh header is drawn and the adapter is kept as set.
package com.example.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    private static final float PULL_DP = 60;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private LoadingListener loadingListener;
    private float downY;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)
                && pullRefreshEnabled && !refreshing && !canScrollVertically(-1)
                && ev.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density) {
            refreshing = true;
            if (loadingListener != null) {
                loadingListener.onRefresh();
            }
        }
        // Keeps the gesture even when no child takes it, so a pull on an empty list still arrives.
        return super.dispatchTouchEvent(ev) || pullRefreshEnabled;
    }
}
