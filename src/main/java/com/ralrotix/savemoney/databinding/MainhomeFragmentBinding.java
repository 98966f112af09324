/*
 * Declares the typed view fields of mainhome_fragment and the inflate/bind factories that create
 * its implementation. The constructor takes the mapped views in a fixed order, header background
 * through the empty view, and stores each in a public final field for direct use. The view model
 * goes into mViewModel through the subclass's setViewModel and is read back with getViewModel.
 * Every factory ends in inflateInternal or bind with this layout's id.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.base.widge.SdhViewPager;
import com.ralrotix.base.widge.tablayout.TabLayout;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.MainHomeViewModel;

/**
 * Base binding for mainhome_fragment. Head tabs over their pages, the video entrance and the loading / error view; the view model is only held.
 */
public abstract class MainhomeFragmentBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View headerBackground;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView videoEntrance;

    @NonNull
    public final SdhViewPager viewPager;

    @NonNull
    public final NoDataView empty;

    /**
     * Set only through the subclass's setViewModel. It is protected so the implementation can read
     * it.
     */
    @Bindable
    protected MainHomeViewModel mViewModel;

    protected MainhomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerBackground, RelativeLayout headerLayout, RelativeLayout tabContainer, TabLayout tabLayout, ImageView videoEntrance, SdhViewPager viewPager, NoDataView empty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBackground = headerBackground;
        this.headerLayout = headerLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.videoEntrance = videoEntrance;
        this.viewPager = viewPager;
        this.empty = empty;
    }

    public abstract void setViewModel(@Nullable MainHomeViewModel viewModel);

    @Nullable
    public MainHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload with the default component, so every inflation
        // of this layout shares one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes the component as a plain Object, and the other overloads call it with
        // DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<MainhomeFragmentBinding>inflateInternal(inflater, R.layout.mainhome_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MainhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached and has no parent
        // layout parameters.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MainhomeFragmentBinding bind(@NonNull View view) {
        return (MainhomeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mainhome_fragment);
    }
}
