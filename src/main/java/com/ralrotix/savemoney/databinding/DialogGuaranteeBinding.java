/*
 * Declares the typed views of dialog_guarantee (close and box images, rule and limit texts, open
 * and cancel buttons) and the boxDetail variable, plus the static inflate and bind entry points.
 * Creation goes through ViewDataBinding with the default component, and the concrete subclass
 * implements setBoxDetail. That subclass writes only tvRule from the stored detail when it binds.
 * The other views are left to the caller to fill or wire through these public fields.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;

/**
 * Base binding for dialog_guarantee. The guarantee rule is written from the box detail.
 */
public abstract class DialogGuaranteeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivBox;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView btnOpen;

    @NonNull
    public final TextView btnCancel;

    /**
     * Holds the detail last passed to setBoxDetail and is null before that. getBoxDetail returns
     * it as is.
     */
    @Bindable
    protected BoxDetailBean mBoxDetail;

    /**
     * Each view argument is stored in a final field, so a binding never switches to a different
     * view after construction.
     */
    protected DialogGuaranteeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, ImageView ivBox, TextView tvRule, TextView tvLimit, TextView btnOpen, TextView btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.ivBox = ivBox;
        this.tvRule = tvRule;
        this.tvLimit = tvLimit;
        this.btnOpen = btnOpen;
        this.btnCancel = btnCancel;
    }

    public abstract void setBoxDetail(@Nullable BoxDetailBean boxDetail);

    @Nullable
    public BoxDetailBean getBoxDetail() {
        return mBoxDetail;
    }

    @NonNull
    public static DialogGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_guarantee by id. With attachToRoot false, the view only takes root's
        // layout params and is not added to it.
        return ViewDataBinding.<DialogGuaranteeBinding>inflateInternal(inflater, R.layout.dialog_guarantee, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGuaranteeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as passing no parent and not attaching.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGuaranteeBinding bind(@NonNull View view) {
        // The cast holds only if view is the root of a dialog_guarantee inflation.
        return (DialogGuaranteeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_guarantee);
    }
}
