/*
 * Holds the close button and the Banner view of the dialog_walfare_couon layout, and provides
 * inflate and bind entry points. All of them resolve that layout through the default component. No
 * variables are declared, so whoever shows the dialog sets the banner pages and the close action
 * directly on these fields.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.youth.banner.Banner;

/**
 * Base binding for dialog_walfare_couon. Coupons an order brought, one per banner page.
 */
public abstract class DialogWalfareCouonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Banner banner;

    /**
     * The two views arrive already found and cast by the implementation; they are stored once and,
     * being final, never replaced.
     */
    protected DialogWalfareCouonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.banner = banner;
    }

    @NonNull
    public static DialogWalfareCouonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWalfareCouonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWalfareCouonBinding>inflateInternal(inflater, R.layout.dialog_walfare_couon, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWalfareCouonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and attachToRoot false, so the root comes back unattached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWalfareCouonBinding bind(@NonNull View view) {
        return (DialogWalfareCouonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_walfare_couon);
    }
}
