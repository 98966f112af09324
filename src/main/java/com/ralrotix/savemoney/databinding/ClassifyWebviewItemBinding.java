/*
 * Holds the container that hosts a web page inside a classification row and the
 * ClassifyWebViewItem that drives it. It offers inflate and bind for classify_webview_item. The
 * subclass passes the item's url, parent and view pool on to the container.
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
import com.ralrotix.savemoney.home.bean.ClassifyWebViewItem;

/**
 * Base binding for classify_webview_item. A classification row hosting a web page.
 */
public abstract class ClassifyWebviewItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout webContainer;

    @Bindable
    protected ClassifyWebViewItem mItem;

    protected ClassifyWebviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
    }

    public abstract void setItem(@Nullable ClassifyWebViewItem item);

    @Nullable
    public ClassifyWebViewItem getItem() {
        return mItem;
    }

    @NonNull
    public static ClassifyWebviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The only inflate overload, always using the default binding component.
        return ViewDataBinding.<ClassifyWebviewItemBinding>inflateInternal(inflater, R.layout.classify_webview_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyWebviewItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ClassifyWebviewItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.classify_webview_item);
    }
}
