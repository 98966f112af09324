// Stand-in for JPush (cn.jiguang.sdk:jpush): not served, so this plain stand-in carries only the
// members the app calls. A custom (in-app) message as the SDK hands it to JPushMessageReceiver.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String messageId;
    public String title;
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
