package com.rallemex.bottlelilibrary.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rallemex.bottlelilibrary.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Puts the page layout (bindingView) under a title bar, with loading, error and content states.
 * The page starts in the loading state.
 */
public class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {

    protected SV bindingView;
    private View titleBar;
    private TextView title;
    private View back;
    private PageStates states;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void setContentView(int layoutResID) {
        View base = getLayoutInflater().inflate(R.layout.activity_base, null);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        getWindow().setContentView(base);

        titleBar = base.findViewById(R.id.base_title_bar);
        title = (TextView) base.findViewById(R.id.base_title);
        back = base.findViewById(R.id.base_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        states = new PageStates(base, bindingView.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    /** Sets the title; showBack shows the back arrow, which closes the screen. */
    public void setMidTitle(String text, boolean showBack) {
        titleBar.setVisibility(View.VISIBLE);
        title.setText(text);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
    }

    /** null hides the title bar; any other text becomes the title. */
    @Override
    public void setTitle(CharSequence text) {
        super.setTitle(text);
        if (text == null) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            title.setText(text);
        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
