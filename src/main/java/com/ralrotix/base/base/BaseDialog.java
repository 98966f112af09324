/*
 * Base dialog that opens on the SdhBaseDialog theme unless another theme is given, finds the
 * Activity behind its context and makes it the owner, and holds a PageListener for subclasses to
 * notify.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.ralrotix.base.R;

/**
 * Dialog of the app: keeps the activity it was opened from in {@link #activity}.
 */
public class BaseDialog extends Dialog {
    /**
     * The activity behind the context given to the constructor, or null when there is none.
     */
    protected Activity activity;
    protected PageListener pageListener;

    public BaseDialog(Context context) {
        this(context, R.style.SdhBaseDialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        Context c = context;
        // Unwraps wrapper contexts until an Activity is found; for an application context the
        // chain ends on a non-wrapper and activity stays null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        activity = c instanceof Activity ? (Activity) c : null;
        // The owner is set only when an activity was found.
        if (activity != null) {
            setOwnerActivity(activity);
        }
    }

    /**
     * Back press and a touch outside close the dialog only when {@code cancelable} is true.
     */
    public void setCancelableAndOutside(boolean cancelable) {
        // Both follow the one flag, so back press and an outside touch always agree.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Hands the dialog state kept by the opener (for example "ExtraData"); subclasses read their
     * keys from it.
     */
    public void onRestore(Bundle bundle) {
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }
}
