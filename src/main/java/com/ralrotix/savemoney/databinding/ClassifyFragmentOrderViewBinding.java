/*
 * Holds the filter and order bar of the classification page and the ClassifyOrderItem that
 * configures it. It offers inflate and bind for classify_fragment_order_view. The subclass
 * implements setItem and passes the item's titles, listener and show type to the bar.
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
import com.ralrotix.savemoney.home.bean.ClassifyOrderItem;

/**
 * Base binding for classify_fragment_order_view. The order filter bar row (titles, listener, show type).
 */
public abstract class ClassifyFragmentOrderViewBinding extends ViewDataBinding {
    @NonNull
    public final com.ralrotix.base.widge.FilterOrderView filterOrderView;

    @Bindable
    protected ClassifyOrderItem mItem;

    protected ClassifyFragmentOrderViewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ralrotix.base.widge.FilterOrderView filterOrderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterOrderView = filterOrderView;
    }

    public abstract void setItem(@Nullable ClassifyOrderItem item);

    @Nullable
    public ClassifyOrderItem getItem() {
        return mItem;
    }

    @NonNull
    public static ClassifyFragmentOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This class has a single inflate overload, and it always uses the default binding
        // component.
        return ViewDataBinding.<ClassifyFragmentOrderViewBinding>inflateInternal(inflater, R.layout.classify_fragment_order_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ClassifyFragmentOrderViewBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ClassifyFragmentOrderViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.classify_fragment_order_view);
    }
}
