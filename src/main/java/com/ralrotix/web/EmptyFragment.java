/*
 * Supplies an empty FrameLayout as the fragment's whole view, so the tab shows nothing.
 */
package com.ralrotix.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.base.BaseFragment;

/**
 * Blank page for a tab whose route has no path.
 */
public class EmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code from the inflater's context rather than inflated, so no layout resource is
        // needed.
        return new FrameLayout(inflater.getContext());
    }
}
