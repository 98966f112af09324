// Stand-in for JVerification (cn.jiguang.sdk:jverification): not served, so this plain stand-in
// carries only the members the app calls. It is a sign-in service and is not rebuilt.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
