/*
 * Declares what a screen hosting a web page must provide: reloading and closing, loading dialogs
 * and pages, pull-to-refresh, title, background and action-button styling, message registration,
 * and device actions such as QR scanning, location, saving pictures and payment. Implementations
 * also hand out their Activity and a path id. They accept boolean switches that turn host
 * behaviours such as back-press handling or reload on login on and off.
 */
package com.ralrotix.web;

import android.app.Activity;
import android.view.View;

import com.ralrotix.base.callback.LoginCallback;

public interface HostBridge {
     void reload();

     void close();

     void spiderWeb(int type, LoginCallback webCall);

     void gotoTab(final String paramJson);


     void hideLoadingDialog();

     /**
      * Returns nothing despite its name; the height is passed in by the caller rather than read
      * back.
      */
     void getHtmlHeight(int height);

     void showLoadingDialog();

     void addRightButton(String style, final String src, String srcEnd, String color, final View.OnClickListener listener);

     void addCalendarEvent(final String info);

     void showLoadingPage();

     void hideLoadingPage();

     void setActionButtons(final String buttons);

     void setTitleStyle(final String tintColor, String themeColor, String title, String align, boolean immersive);

     void onRefreshComplete();

     void pullToRefresh();

     String getWebviewTitle();

     void addFeedAdLayout(String json);

     void enableOnResumeOnPause(boolean enable);

     void openScanQr();

     void openLocationNotiy();

     void openGdLocation();

     void savePicture(final String url);

     void setBackGround(int theme, String bgColor);

     void showAnswerGdtDialog(String dialogData);

     void loadAd(final String dialogData);

     void sendMessage(String type, String content);

     //注册消息
     void registerMessage(String msg);

     //取消消息类型
     void unregisterMessage(String msg);

     Activity getActivity();

     void enableReloadWhenLogin(boolean b);

     void payByAlipay(String payInfo);

     void enableOnBackPressed(boolean b);

     void enablePullToRefresh(boolean b);

     void enableTaobaoMonitor(boolean b);

     String getPathId();
}
