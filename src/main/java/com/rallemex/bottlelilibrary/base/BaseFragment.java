package com.rallemex.bottlelilibrary.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rallemex.bottlelilibrary.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the layout of setContent() (bindingView) into fragment_base, with loading, error and
 * content states. The views are ready by onActivityCreated; the page starts in the loading state.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {

    protected SV bindingView;
    private PageStates states;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View base = inflater.inflate(R.layout.fragment_base, parent, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        states = new PageStates(base, bindingView.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        return base;
    }

    public void showContentView() {
        states.showContent();
    }

    /** Shows the message in the error view; a tap on it calls onRefresh. */
    public void showError(String msg) {
        states.showError(msg);
    }

    /** Shows the loading state; screens call super and then reload. */
    protected void onRefresh() {
        states.showLoading();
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
