/*
 * Gives typed access to third_category_item_layout: one TextView field and the item variable.
 * inflate and bind hand the layout id to ViewDataBinding. setItem is implemented by the subclass,
 * which stores the item in mItem; a later pass copies its name, selection state and click handling
 * onto the views. getItem returns whatever was last set.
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
import com.ralrotix.savemoney.home.bean.ThirdCategoryItem;

/**
 * Base binding for third_category_item_layout. One category chip: its name, bold while selected; a tap reports the item.
 */
public abstract class ThirdCategoryItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView name;

    @Bindable
    protected ThirdCategoryItem mItem;

    protected ThirdCategoryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }

    public abstract void setItem(@Nullable ThirdCategoryItem item);

    @Nullable
    public ThirdCategoryItem getItem() {
        return mItem;
    }

    /**
     * Only the three-argument inflate exists here; passing the RecyclerView parent with
     * attachToRoot false gives the row the right layout params.
     */
    @NonNull
    public static ThirdCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ThirdCategoryItemLayoutBinding>inflateInternal(inflater, R.layout.third_category_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThirdCategoryItemLayoutBinding bind(@NonNull View view) {
        return (ThirdCategoryItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.third_category_item_layout);
    }
}
