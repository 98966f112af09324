/*
 * Wraps the shared policy dialog in a DialogFragment, so the fragment manager owns showing it and
 * building it again. The host forwards permission results here, and they reach the dialog only
 * after onCreateDialog has built it.
 */
package com.ralrotix.account.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The privacy-policy consent (AgreePolicyDialog: text, links, agree and disagree) hosted in a
 * DialogFragment, as the main screen shows it when a forced login waits for consent.
 */
public class AgreenPolicyFgDialog extends DialogFragment {
    /**
     * Set in onCreateDialog and null before that, so a permission result that arrives earlier is
     * dropped.
     */
    private AgreePolicyDialog policyDialog;

    public AgreenPolicyFgDialog() {
    }

    /**
     * The dialog itself is made against requireActivity() once the fragment is attached.
     */
    public AgreenPolicyFgDialog(Activity activity) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Not cancelable, so back and outside touches cannot dismiss it; only the dialog's own
        // agree or disagree actions can.
        setCancelable(false);
        policyDialog = new AgreePolicyDialog(requireActivity());
        return policyDialog;
    }

    /**
     * Adds the dialog unless it is already added or a fragment with the tag is present; state loss
     * is allowed so a call after onSaveInstanceState does not throw.
     */
    public void showSafely(FragmentManager manager, String tag) {
        // Both checks prevent a double add: isAdded covers this instance, and the tag lookup
        // covers another instance already shown under the same tag.
        if (isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (policyDialog != null) {
            policyDialog.dispatchPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
