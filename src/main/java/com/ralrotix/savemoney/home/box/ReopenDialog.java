/*
 * Asks the user to confirm using a reopen card for one item, and binds that item into the layout.
 * Confirm and cancel each notify the listener, log a click event with the position, source and
 * item title, and then dismiss. Close only dismisses. The item must be set before onCreate,
 * because the view event and both button events read its title.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.DialogReopenBinding;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;

/**
 * 重开卡弹框
 */
public class ReopenDialog extends BaseDialog {
    private String source;
    private BoxOrderBean.ItemListBean item;
    private int position;
    private ReopenListener listener;
    DialogReopenBinding binding;

    public ReopenDialog(Context context) {
        super(context);
    }

    public void setItem(BoxOrderBean.ItemListBean item) {
        this.item = item;
    }

    public void setSource(String source){
        this.source = source;
    }
    public void setListener(ReopenListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_reopen, null, false);
        // The item is bound before setContentView, so setItem must come before the dialog is
        // shown.
        binding.setItem(item);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        binding.confirmButton.setOnClickListener(v->{
            // The listener is optional, and without one the buttons still log and dismiss.
            if(listener != null){
                listener.onConfirm();
            }
            StatManager.getInstance().logEvent("click", "to_comfirm_btn", "mlbox_recomm_comfirm_use_reopen_modal", position, source, item.getTitle());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.cancelButton.setOnClickListener(v->{
            if(listener != null){
                listener.cancel();
            }
            StatManager.getInstance().logEvent("click", "to_cancel_btn", "mlbox_recomm_comfirm_use_reopen_modal", position, source, item.getTitle());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Close calls neither listener method and logs no event, so the caller is not told the
        // dialog went away.
        binding.closeButton.setOnClickListener(v->{
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //埋点
        StatManager.getInstance().logEvent("view", null, "mlbox_recomm_comfirm_use_reopen_modal", position, source, item.getTitle());
    }


    /**
     * Each method is called before the dialog dismisses, from the matching button.
     */
    public interface ReopenListener{
        void onConfirm();
        void cancel();
    }
}
