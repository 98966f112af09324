/*
 * Base fragment for paged screens: it keeps the host activity between onAttach and onDetach and
 * offers empty hooks that the pager calls on show, hide and scroll-state changes. Its EventBus
 * subscriber method receives BaseMessage posts only if a subclass registers the fragment on the
 * bus. The no-data helpers act on the one NoDataView bound through bindNoDataView and do nothing
 * until one is bound.
 */
package com.ralrotix.base.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.NoDataView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment of the app's paged screens: the pager tells it when it is shown or hidden and of each
 * scroll state; it drives one NoDataView and keeps its host activity in {@link #hostActivity}.
 */
public class BaseFragment extends Fragment {
    /** Log tag: the fragment's class name. */
    protected final String tag = getClass().getSimpleName();
    protected Activity hostActivity;
    /** Set by subclasses once their page data has been loaded. */
    protected boolean isPausedState;
    /** Set by subclasses that already hold their data. */
    protected boolean hasData;
    private NoDataView noDataView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read after super.onAttach, once the fragment is attached, so getActivity returns the
        // host.
        hostActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; code running after that must check for null before using the host.
        hostActivity = null;
    }

    /** The pager moved onto this page. */
    public void onShown() {
    }

    /** The pager moved away from this page. */
    public void onHidden() {
    }

    /**
     * A scroll state of the pager holding this page, with the item the pager shows now.
     */
    public void onPageScrollStateChanged(int state, int currentItem) {
    }

    /**
     * Receives the app's EventBus messages for the fragments that register themselves on the bus;
     * subclasses override it to handle the ones they care about.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessage message) {
    }

    protected void toastNotImplemented() {
        // Shows a system toast saying the feature is not open yet.
        ToastUtils.showSysToast("功能暂未开放");
    }

    protected void bindNoDataView(NoDataView view, int style, NoDataView.ReloadListener listener) {
        // Stored even when null, which turns the show and hide helpers off again.
        noDataView = view;
        if (view != null) {
            view.setStyle(style);
            view.setmListener(listener);
        }
    }

    protected void showLoadingNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
            // The error tip goes off before the spinner comes on, so the two never show together.
            noDataView.setErrorTipVisible(false);
            noDataView.setLoadingVisible(true);
        }
    }

    protected void showNoDataError() {
        if (noDataView != null) {
            noDataView.setVisibility(View.VISIBLE);
            // Loading is turned off before the error tip appears, so a failed load never shows
            // both.
            noDataView.setLoadingVisible(false);
            noDataView.setErrorTipVisible(true);
        }
    }

    protected void hideNoData() {
        if (noDataView != null) {
            noDataView.setLoadingVisible(false);
            noDataView.setErrorTipVisible(false);
            // The whole view goes away only after both inner parts are off.
            noDataView.setVisibility(View.GONE);
        }
    }
}
