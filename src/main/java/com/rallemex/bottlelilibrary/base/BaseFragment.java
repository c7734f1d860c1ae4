package com.rallemex.bottlelilibrary.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the layout of setContent() (bindingView) into fragment_base, with loading, error and
 * content states. The views are ready by onActivityCreated; the page starts in the loading state.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    private View loading;
    private View error;
    private TextView errorText;
    private View container;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View base = inflater.inflate(R.layout.fragment_base, parent, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        ViewGroup content = (ViewGroup) base.findViewById(R.id.base_container);
        content.addView(bindingView.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = content;
        loading = base.findViewById(R.id.base_loading);
        error = base.findViewById(R.id.base_error);
        errorText = (TextView) base.findViewById(R.id.base_error_text);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        showLoading();
        return base;
    }

    private void showLoading() {
        loading.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    public void showContentView() {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    /** Shows the message in the error view; a tap on it calls onRefresh. */
    public void showError(String msg) {
        errorText.setText(msg);
        loading.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    /** Shows the loading state; screens call super and then reload. */
    protected void onRefresh() {
        showLoading();
    }

    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    /** Subscriptions belong to the view: they end with it (a pager may create it again later). */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
