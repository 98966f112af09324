/*
 * Shows a bottom-anchored dialog that lists an order's items for recovery, fetches the recycle
 * amount for the order, and submits the recovery when the user confirms. The caller sets the order
 * id, items, position, source and listener before showing it. onCreate configures the window,
 * creates its own MainRemoteDataSource, fills the list, and only then asks for the amount. After a
 * non-null submit success, the listener receives the amount text currently on screen and the
 * dialog closes. Click and view events are logged with the position and source.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.Utils;
import com.ralrotix.base.utils.ViewUtil;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.DialogRecoveryBinding;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecoveryDialog extends BaseDialog {
    private String source;
    private String orderId;
    /**
     * Used only as a value in the logged analytics events.
     */
    private int position;
    private RecoveryListener listener;
    DialogRecoveryBinding binding;
    /**
     * Grows with every addItems call and is never cleared, so adding twice shows both batches.
     */
    private List<MultiTypeAsyncAdapter.Item> items = new ArrayList<>();
    MultiTypeAsyncAdapter adapter;
    private MainRemoteDataSource dataSource;
    public RecoveryDialog(Context context) {
        super(context);
    }


    /**
     * With more than three items, the list height is set to ViewUtil.dip2px(360) so the list
     * scrolls inside the dialog, while three or fewer keep the layout's own height. For example,
     * five items show "共5件商品" in a list of that fixed height.
     */
    private void showItems(){
        if(items != null){
            if(items.size() > 3){
                ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
                params.height = ViewUtil.dip2px(360);
                binding.recyclerView.setLayoutParams(params);
            }
            adapter.setItems(items);
            binding.countText.setText(String.format("共%d件商品", items.size()));
            // The amount request starts after the items are shown, even for an empty list, and
            // uses whatever orderId was set.
            loadRecycleAmount();
        }
    }
    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Items match only when they are equal, and their contents never count as the same, so
        // each matching item is rebound on every setItems.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void configWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Color 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialogCalcuAnim);
    }

    /**
     * Parses the result's string form as JSON and shows recycleAmount, which defaults to 0 when
     * the key is missing. For example, {"recycleAmount":120} shows "120". A parse failure leaves
     * the amount text unchanged, and a request failure shows the error in a toast.
     */
    private void loadRecycleAmount(){
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_get_box_recycle_data");
        dataSource.beginTask(task,  new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(()->{
                    ToastUtils.showSysToast(error);
                });
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                if (obj != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(obj.toString());
                        int amount = jsonObject.optInt("recycleAmount", 0);
                        ThreadUtils.runInUIThread(()->{
                            binding.amountText.setText(String.valueOf(amount));
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void submitRecycle(){
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_submit_box_recycle");
        dataSource.beginTask(task,  new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(()->{
                    ToastUtils.showSysToast(error);
                });
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                if (obj != null) {
                   ThreadUtils.runInUIThread(()->{
                       // The listener gets the amount text as it is displayed, not a value from
                       // this response, and only then does the dialog close.
                       if(listener != null) listener.onRecovered(binding.amountText.getText().toString());
                       dismiss();
                   });
                }
            }
        });
    }

    public void setSource(String source){
        this.source = source;
    }

    public void setListener(RecoveryListener listener) {
        this.listener = listener;
    }

    /**
     * Beans are stored directly as adapter items. Call this before the dialog is created, because
     * showItems reads the list only once, in onCreate.
     */
    public void addItems(List<BoxOrderBean.ItemListBean> beans) {
        items.addAll(beans);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_recovery, null, false);
        setContentView(binding.getRoot());
        configWindow();
        setCancelableAndOutside(false);
        // Must exist before showItems runs, since showItems starts the amount request through it.
        dataSource = new MainRemoteDataSource();
        initRecycler();
        showItems();
        binding.confirmButton.setOnClickListener(v->{
            // The submit and its logged event run only when Utils.isFastClick returns true, while
            // the Sensors click tracking runs either way.
            boolean isFastClick = Utils.isFastClick();
            if(isFastClick){
                submitRecycle();
                //埋点
                StatManager.getInstance().logEvent("click", "to_recover_confirm_btn", "mlbox_recomm_recover_model", position, source, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.closeButton.setOnClickListener(v->{
            //埋点
            StatManager.getInstance().logEvent("click", "to_close_btn", "mlbox_recomm_recover_model", position, source, null);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //埋点
        StatManager.getInstance().logEvent("view", null, "mlbox_recomm_recover_model", position, source, null);
    }

    /**
     * Receives the amount text that was on screen when the submit succeeded.
     */
    public interface RecoveryListener{
        void onRecovered(String recoveryAmount);
    }
}
