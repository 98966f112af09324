// Stand-in for the Taobao authorization SDK: a sign-in service, not served here and not rebuilt.
// It signs in the Taobao account named by the system property "taobao.account" (its nick; the user
// id and open id derive from it, the avatar is one orange pixel) and fails while that property is
// unset. It answers on the main thread, as a sign-in page does when it closes.
package taobaoauth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TaobaoAuth {
    private static Session session;

    /** How a sign-in ended. */
    public interface Callback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    /** The signed-in Taobao account. */
    public static class Session {
        public String userId;
        public String nick;
        public String avatarUrl;
        public String openId;
    }

    public static void login(final Callback callback) {
        final String account = System.getProperty("taobao.account", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(account)) {
                    session = null;
                    callback.onFailure(1001, "no Taobao account");
                    return;
                }
                Session signedIn = new Session();
                signedIn.userId = "tb_" + account;
                signedIn.nick = account;
                signedIn.openId = "open_" + account;
                signedIn.avatarUrl = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4n8UAAAPVAWrpB1skAAAAAElFTkSuQmCC";
                session = signedIn;
                callback.onSuccess();
            }
        });
    }

    /** The account of the last successful sign-in, or null. */
    public static Session getSession() {
        return session;
    }
}
