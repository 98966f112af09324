/*
 * Shows a confirm-or-cancel dialog and reports the choice to an optional ExitListener.
 * onCreateView inflates the layout, makes this fragment the click handler for the close, cancel
 * and confirm views, and rounds the window background. onClick then calls the matching listener
 * method and always dismisses.
 */
package com.ralrotix.savemoney.my.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrotix.base.base.BaseDialogFragment;
import com.ralrotix.savemoney.R;

/**
 * 退出确认登录对话框
 */
public class ExitDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final int ACTION_CONFIRM = 1;
    public static final int ACTION_CANCEL = 0;
    private ImageView closeIcon;
    /**
     * May stay null; clicks then only dismiss the dialog.
     */
    private ExitListener listener;

    public ExitListener getListener() {
        return listener;
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close only dismisses; the listener is not told.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_cacel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs after every branch, so cancel and confirm close the dialog right after their
        // callback.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_dialog, container);
        closeIcon = view.findViewById(R.id.iv_close);
        view.findViewById(R.id.tv_cacel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        // The dialog's window can be null, so the background is only set when it exists.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_fill_round_rect_two);
        }
        return view;
    }

    public interface ExitListener {
        void onConfirm();

        void onCancel();
    }
}
