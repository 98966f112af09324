// Stand-in for an ad network SDK: the app's ad SDKs are not served and ad services are not rebuilt.
// It fills every slot with a plain view and reports loaded, exposed, clicked, reward and close the
// way an ad SDK does, on the main thread.
package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PlainAd {

    public interface Listener {
        void onLoaded();

        void onExposed();

        void onClicked();

        /** A rewarded video has played to its end: the reward is granted. */
        void onReward();

        void onClose();

        void onError(int code, String msg);
    }

    /** How long the rewarded video "plays" before the reward and the close. */
    public static final long PLAY_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String slotId;
    private Listener listener;
    private View adView;
    private boolean destroyed;

    public PlainAd(String slotId) {
        this.slotId = slotId;
    }

    public void load(Listener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (!destroyed) listener.onLoaded();
        });
    }

    /**
     * Shows the ad in container (a card of widthDp x heightDp, 0 = fill / wrap), or, with no
     * container, as a full-screen rewarded video over the activity that rewards and closes after
     * PLAY_MILLIS.
     */
    public void show(Activity activity, ViewGroup container, int widthDp, int heightDp) {
        if (destroyed || listener == null) return;
        if (activity == null || activity.isFinishing()) {
            listener.onError(1001, "no activity to show the ad on");
            return;
        }
        boolean fullScreen = container == null;
        ViewGroup parent = fullScreen ? (ViewGroup) activity.findViewById(android.R.id.content) : container;
        TextView view = new TextView(activity);
        view.setText(fullScreen ? "AD VIDEO " + slotId : "AD " + slotId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(fullScreen ? Color.BLACK : Color.LTGRAY);
        view.setTextColor(fullScreen ? Color.WHITE : Color.DKGRAY);
        view.setOnClickListener(v -> listener.onClicked());
        float density = activity.getResources().getDisplayMetrics().density;
        int w = fullScreen || widthDp <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (widthDp * density);
        int h = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT
                : heightDp <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (heightDp * density);
        parent.addView(view, new ViewGroup.LayoutParams(w, h));
        adView = view;
        listener.onExposed();
        if (fullScreen) {
            handler.postDelayed(() -> {
                if (destroyed) return;
                listener.onReward();
                removeView();
                listener.onClose();
            }, PLAY_MILLIS);
        }
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        removeView();
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
