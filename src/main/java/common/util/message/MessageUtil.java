/*
 * On the main thread the toast is made at once. From any other thread, show posts itself to the
 * main looper and runs again there, where it takes the first branch.
 */
package common.util.message;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ralrotix.base.utils.ContextUtil;

/**
 * Shows a short toast with the app context, from any thread.
 */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ContextUtil.get().getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // A new Handler is made on each call. The message is final so the lambda can capture
            // it.
            new Handler(Looper.getMainLooper()).post(() -> show(message));
        }
    }
}
