/*
 * Shows exactly one of three sibling views (loading, error, or the page's container) by switching
 * their visibility. BaseActivity and BaseFragment each keep one instance and forward showContent,
 * showError and onRefresh to it.
 */
package com.rallemex.bottlelilibrary.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.R;

/**
 * The loading, error and content states of a page put into a base layout's base_container; a tap
 * on the error view goes to onErrorTap. Starts in the loading state.
 */
class PageStates {
    private final View loading;
    private final View error;
    private final TextView errorText;
    private final View container;

    PageStates(View base, View page, View.OnClickListener onErrorTap) {
        // The page is added to base_container at full size, so hiding the container hides the
        // whole page.
        ViewGroup content = (ViewGroup) base.findViewById(R.id.base_container);
        content.addView(page, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = content;
        loading = base.findViewById(R.id.base_loading);
        error = base.findViewById(R.id.base_error);
        errorText = (TextView) base.findViewById(R.id.base_error_text);
        error.setOnClickListener(onErrorTap);
        showLoading();
    }

    void showLoading() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    void showContent() {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * The text is set first, and the error view keeps it until the next showError call replaces
     * it.
     */
    void showError(String msg) {
        errorText.setText(msg);
        loading.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }
}
