/*
 * Shows the result page after a box is recycled: ARouter fills stone_nums, boxId and type from the
 * launch extras, and the page shows the credited amount. It replaces the description with the view
 * model's result text when that text is non-empty, and logs a view event on create and a click
 * event on the done button.
 */
package com.ralrotix.savemoney.home.box;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.ActivityBoxRecycleSuccessBinding;

@Route(path = "/main/boxRecycleSuccessPage")
public class BoxRecycleSuccessActivity extends BaseActivity {

    private ActivityBoxRecycleSuccessBinding binding;

    @Autowired
    public String stone_nums;

    @Autowired
    public String boxId;

    @Autowired
    public int type;

    private BoxRecycleSuccessViewModel viewModel;

    /**
     * Scoped to the activity through ViewModelProviders, so repeated calls for the same activity
     * return the same instance.
     */
    public static BoxRecycleSuccessViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(
                activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(BoxRecycleSuccessViewModel.class);
    }

    private void observeData() {
        // Null or empty text is ignored, so the layout's default description stays.
        Observer<String> boxOpenObserver = temp -> {
            if (!TextUtils.isEmpty(temp)) {
                binding.tvResultDesc.setText(temp);
            }
        };

        viewModel.getResultText().observe(this, boxOpenObserver);

    }

    private void initViews() {
        // Appends a fixed suffix to stone_nums; a missing extra shows as "null".
        binding.tvStoneNums.setText(String.format("%s已入账", stone_nums));
        binding.btnDone.setOnClickListener(v -> {
            StatManager.getInstance().logEvent("click", "to_done_btn", "mlbox_recomm_recover_success_model", type, boxId, null);
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Closing finishes the page without logging, unlike the done button.
        binding.ivClose.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initViews and the view event, which both read the injected fields.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslate(this, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_box_recycle_success);
        viewModel = obtainViewModel(this);
        observeData();
        initViews();
        StatManager.getInstance().logEvent("view", null, "mlbox_recomm_recover_success_model", type, boxId, null);
    }
}
