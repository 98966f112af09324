/*
 * Keeps one bound activity, one callback and the request code of the single request in flight.
 * request checks first, then either reports onGranted at once or hands the permissions to the
 * system. onRequestPermissionsResult later matches the code, clears it and sorts the results into
 * granted and denied. The callback must be set before request, since both paths read it when they
 * report. Only one request is tracked: a second request replaces the pending code, so results for
 * the first are then dropped.
 */
package com.ralrotix.base.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrotix.base.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for an activity and reports the outcome to a PermissionCallback:
 * onGranted when all were granted, onDenied with the refused ones otherwise. The activity's
 * onRequestPermissionsResult must be passed on to {@link #onRequestPermissionsResult}.
 */
public class PermissionHelper {
    private Activity activity;
    private PermissionCallback callback;
    /**
     * -1 means no request is pending, and a result whose code does not match is dropped.
     */
    private int pendingRequestCode = -1;

    public PermissionHelper with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionHelper attach(Activity activity) {
        return with(activity);
    }

    public PermissionHelper bindActivity(Activity activity) {
        return with(activity);
    }

    public PermissionHelper setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionHelper setPermissionCallback(PermissionCallback callback) {
        return setCallback(callback);
    }

    /**
     * True when every permission is granted; a null context means the bound activity (or the app).
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // Falls back from the argument to the bound activity, then to the application context in
        // ContextUtil, which must have been initialised if both are null. An empty permission list
        // skips the loop and gives true.
        Context c = context != null ? context : activity != null ? activity : ContextUtil.get().getContext();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports onGranted at once when all are granted already; otherwise asks the user.
     */
    public void request(Activity activity, int requestCode, String... permissions) {
        // Rebinds the helper to this activity, so a later showTipDialog shows over it.
        this.activity = activity;
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // Stored before asking, so the result that comes back through the activity can be matched
        // to this request.
        pendingRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void requestPermission(Activity activity, int requestCode, String permission) {
        request(activity, requestCode, permission);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != pendingRequestCode) {
            return;
        }
        // Cleared before reporting, so a second delivery with the same code is ignored.
        pendingRequestCode = -1;
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied; for example, three permissions with two
            // results mark the third as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (callback == null) {
            return;
        }
        // When the system returns empty arrays for an interrupted request, nothing is marked
        // denied, yet the length check sends onDenied with an empty array rather than onGranted.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * Shows the permission tip dialog over the bound activity.
     */
    public void showTipDialog(String message, PermissionDialog.PermissionDialogListener listener) {
        // Returns without a dialog when no activity is bound or it is closing, so nothing is shown
        // over a screen that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setMessage(message);
        dialog.setListener(listener);
        dialog.show();
    }
}
