// Stand-in for JPush (cn.jiguang.sdk:jpush): not served, so this plain stand-in carries only the
// members the app calls. The result of an SDK command; the stand-in sends none.
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
