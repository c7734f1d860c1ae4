package com.rallemex.xinglesong.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing one layout. A click on any of the given ids goes to the
 * OnCenterItemClickListener; the dialog stays open until someone dismisses it.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    private final View mView;
    private OnCenterItemClickListener listener;

    /**
     * @param ids                  views whose clicks are reported, or null
     * @param cancelOnTouchOutside whether a touch outside the dialog cancels it
     */
    public BaseDialog(Context context, int layoutId, int[] ids, boolean cancelOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(mView);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (ids != null) {
            for (int id : ids) {
                mView.findViewById(id).setOnClickListener(this);
            }
        }
    }

    public View getmView() {
        return mView;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(BaseDialog dialog, View view);
    }
}
