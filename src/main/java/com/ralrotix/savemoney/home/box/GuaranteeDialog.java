/*
 * Shows a confirmation dialog with a one-time-use label, an optional box image and bound box
 * details. The open button calls openListener and then dismisses, while close and cancel only
 * dismiss. The box detail and image URL are read in onCreate, so they take effect only if set
 * before onCreate runs.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GlideApp;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.DialogGuaranteeBinding;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;

public class GuaranteeDialog extends BaseDialog {
    /**
     * May stay null; the open button then only dismisses.
     */
    OpenListener openListener;
    DialogGuaranteeBinding binding;
    BoxDetailBean boxDetail = null;

    private String imageUrl;

    public GuaranteeDialog(@NonNull Context context) {
        super(context);
    }

    public void setBoxDetail(BoxDetailBean boxDetail) {
        this.boxDetail = boxDetail;
    }

    private void initViews() {
        SpannableString spannableString = new SpannableString("仅限1次");
        // Colours the third character, the digit 1, spanning index 2 up to but not including 3.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE545")), 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvLimit.setText(spannableString);
        if (null == imageUrl) {
            return;
        }
        // Loads through a context from ContextUtil rather than the dialog's own, showing the
        // default box image until the load finishes.
        GlideApp.with(ContextUtil.get().getContext())
                .asDrawable()
                .load(imageUrl)
                .placeholder(R.drawable.img_box_default)
                .into(binding.ivBox);
    }

    private void initClickListeners() {
        binding.btnOpen.setOnClickListener(v -> {
            if (openListener != null) {
                openListener.open();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.btnClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.btnCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOpenListener(OpenListener openListener) {
        this.openListener = openListener;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_guarantee, null, false);
        // Skipped when setBoxDetail was not called before the dialog was created.
        if (boxDetail != null) {
            binding.setBoxDetail(boxDetail);
        }
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        initViews();
        initClickListeners();
    }

    /**
     * Implemented by the caller to run the open action when the user confirms.
     */
    public interface OpenListener {
        public void open();
    }
}
