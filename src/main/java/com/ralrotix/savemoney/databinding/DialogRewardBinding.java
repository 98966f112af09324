/*
 * Declares the view handles for the reward dialog layout and the ways to obtain them. The inflate
 * overloads all end in inflateInternal with R.layout.dialog_reward and the default component,
 * while bind wraps a view that is already inflated. The layout declares no variables, so callers
 * fill the close button, texts and OK button themselves after getting the binding.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;

/**
 * Base binding for dialog_reward. The coupon a try-play rewards.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView expireText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView okButton;

    /**
     * _localFieldCount is forwarded unchanged; the implementation passes 0 because no field is
     * observed.
     */
    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView titleText, TextView expireText, TextView descText, TextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.expireText = expireText;
        this.descText = descText;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is never attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view must come from dialog_reward.
        return (DialogRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reward);
    }
}
