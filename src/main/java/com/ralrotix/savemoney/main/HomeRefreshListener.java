/*
 * Callback contract for passing pull-to-refresh state changes from SmartRefreshLayout, an integer
 * purpose value and a bottom theme bean to whoever listens on the home screen.
 */
package com.ralrotix.savemoney.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.ralrotix.savemoney.home.bean.HomeBotThemeBean;

public interface HomeRefreshListener {

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    void onPurposeListener(int mPurpose);

    void onThemeStyle(HomeBotThemeBean themeBean);
}
