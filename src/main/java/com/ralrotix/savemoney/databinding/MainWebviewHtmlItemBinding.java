/*
 * Declares the typed surface the implementation fills: the webContainer FrameLayout, a bindable
 * WebViewHtmlItem, and static factories tied to R.layout.main_webview_html_item. The subclass
 * stores the item in mItem and schedules the rebind, and getItem just reads that field back.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.bean.WebViewHtmlItem;

/**
 * Base binding for main_webview_html_item. A home row hosting a web page from its HTML address.
 */
public abstract class MainWebviewHtmlItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout webContainer;

    /**
     * Written by the subclass's setItem. It is protected so the implementation can read it during
     * executeBindings.
     */
    @Bindable
    protected WebViewHtmlItem mItem;

    protected MainWebviewHtmlItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
    }

    public abstract void setItem(@Nullable WebViewHtmlItem item);

    @Nullable
    public WebViewHtmlItem getItem() {
        return mItem;
    }

    @NonNull
    public static MainWebviewHtmlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only this three-argument form exists for this layout, so callers must always pass a
        // parent (or null) and attachToRoot.
        return ViewDataBinding.<MainWebviewHtmlItemBinding>inflateInternal(inflater, R.layout.main_webview_html_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainWebviewHtmlItemBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from main_webview_html_item.
        return (MainWebviewHtmlItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_webview_html_item);
    }
}
