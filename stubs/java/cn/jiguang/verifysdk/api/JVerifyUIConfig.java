// Stand-in for JVerification (cn.jiguang.sdk:jverification): not served, so this plain stand-in
// carries only the members the app calls. It is a sign-in service and is not rebuilt.
// The auth page is not drawn: the builder accepts the settings and keeps none of them.
package cn.jiguang.verifysdk.api;

import android.widget.ImageView;
import android.view.View;

/**
 * Each Builder setter ignores its arguments and returns the same builder, so the app's chained
 * setup calls still compile and run; build() gives a new, empty config, whereas the JVerification
 * config carries those settings to the sign-in page it draws.
 */
public class JVerifyUIConfig {

    public static class Builder {
        public Builder setNavHidden(boolean b) { return this; }
        public Builder setStatusBarTransparent(boolean b) { return this; }
        public Builder setSloganHidden(boolean b) { return this; }
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean bottom) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnTextBold(boolean b) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setNeedStartAnim(boolean b) { return this; }
        public Builder setNeedCloseAnim(boolean b) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean b) { return this; }
        public Builder setAppPrivacyColor(int base, int highlight) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean b) { return this; }
        public Builder setPrivacyTopOffsetY(int y) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyTextWidth(int w) { return this; }
        public Builder setPrivacyNavTitleTextColor(int color) { return this; }
        public Builder setPrivacyNavColor(int color) { return this; }
        public Builder setPrivacyStatusBarColorWithNav(boolean b) { return this; }
        public Builder setPrivacyNavReturnBtn(ImageView view) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
