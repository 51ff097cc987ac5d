package com.galdelia.pulze247.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;

import com.galdelia.pulze247.R;

/**
 * Modal dialog with a spinner and a message, shown while a request is in flight. The context is
 * always an Activity. The dialog is built on the first show and reused afterwards.
 */
public class CustomProgressBar {
    private Activity mActivity;
    private Dialog mDialog;

    public CustomProgressBar(Context context) {
        // Throws ClassCastException when the context is not an Activity.
        this.mActivity = (Activity) context;
    }

    public void showCustomDialog() {
        // Built only once, so a message or cancelable flag set earlier carries over to later
        // shows.
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.custom_progress_bar);
        }
        mDialog.show();
    }

    /**
     * Callers set this after showCustomDialog, so it changes the dialog that is showing.
     */
    public void setCustomCancelable(boolean cancelable) {
        // Throws before the first show, while mDialog is still null.
        mDialog.setCancelable(cancelable);
    }

    /**
     * Callers set this after showCustomDialog, so it changes the text of the dialog that is showing.
     */
    public void setCustomMessage(String message) {
        ((TextView) mDialog.findViewById(R.id.custom_progress_message)).setText(message);
    }

    /**
     * False before the first show.
     */
    public boolean isProgressBarShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Does nothing when no dialog is showing, so a second call in a row is harmless. Once the
     * activity is destroyed its windows are already gone, and a dismiss would throw.
     */
    public void closeCustomDialog() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        // isDestroyed exists only from API 17; older devices skip this check and dismiss.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed()) {
            return;
        }
        mDialog.dismiss();
    }
}
