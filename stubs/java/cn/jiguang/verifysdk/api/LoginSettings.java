// Stand-in for JVerification (cn.jiguang.sdk:jverification): not served, so this plain stand-in
// carries only the members the app calls. It is a sign-in service and is not rebuilt.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    AuthPageEventListener authPageEventListener;

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        this.authPageEventListener = listener;
    }

    /**
     * Ignored here, while the SDK closes its auth page by itself after login when this is true.
     */
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }
}
