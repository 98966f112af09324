/*
 * Dialog fragment base that switches to a no-title style on the SdhBaseDialog theme during
 * onCreate.
 */
package com.ralrotix.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralrotix.base.R;

/**
 * Dialog fragment without a title bar on the app's dialog theme (transparent window); subclasses
 * give the content in onCreateView.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here.
        setStyle(STYLE_NO_TITLE, R.style.SdhBaseDialog);
    }
}
