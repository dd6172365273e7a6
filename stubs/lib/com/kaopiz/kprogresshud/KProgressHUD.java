// Replacement for KProgressHUD (com.kaopiz.kprogresshud): a small dialog with a spinning progress bar.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class KProgressHUD {

    private final Context mContext;
    private Dialog mDialog;
    private boolean mCancellable = true;

    public KProgressHUD(Context context) {
        mContext = context;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mCancellable = cancellable;
        if (mDialog != null) mDialog.setCancelable(cancellable);
        return this;
    }

    /** Shows the dialog, unless it is showing or its activity is finishing. */
    public KProgressHUD show() {
        if (isShowing() || mContext instanceof Activity && ((Activity) mContext).isFinishing()) return this;
        if (mDialog == null) mDialog = newDialog();
        mDialog.setCancelable(mCancellable);
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) mDialog.dismiss();
    }

    /**
     * The dialog is always a bare spinner in a dark rounded box; the library's HUD can also show a
     * label, detail text or other styles, which this stub never draws.
     */
    private Dialog newDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC000000);
        box.setCornerRadius(padding / 2f);
        ProgressBar bar = new ProgressBar(mContext);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackground(box);
        dialog.setContentView(bar);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }
}
