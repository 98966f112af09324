/*
 * Shows a list of reopen coupons. A coupon can be claimed, or, once it is at its receive limit,
 * used to jump to the box it applies to. onCreate inflates the layout, wires the close button and
 * list, then loads the coupons, giving each item this dialog as its click listener and its list
 * index as position. Clicking an item below its limit sends a claim request and reloads the list
 * on success; clicking one at or above its limit posts its box id on the selected_box event
 * channel and dismisses. Each load also stores the box ids of coupons at their limit through
 * AppUtils.
 */
package com.ralrotix.savemoney.home.box;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.utils.Utils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.DialogReopencardCouponBinding;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ReopenCardDialog extends BaseDialog implements ItemClickListener {
    DialogReopencardCouponBinding binding;
    private CloseListener closeListener;
    MultiTypeAsyncAdapter adapter;
    /**
     * Reused across loads: it is cleared and refilled on each successful load, then handed to the
     * adapter whole.
     */
    private List<MultiTypeAsyncAdapter.Item> items = new ArrayList<>();

    private MainRemoteDataSource dataSource;

    public ReopenCardDialog(Context context) {
        super(context);
    }

    private void setupView() {
        // The close button notifies closeListener, when one is set, before logging and dismissing.
        binding.closeButton.setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.close();
            }
            StatManager.getInstance().logEventDouble("click", "to_close",
                    "mlbox_recomm_take_reopen_modal", -1, null, null);// 盲盒-领取补开券弹窗
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are matched by equals, and contents always count as changed. loadReopenCards fills
        // the adapter with setItems followed by notifyDataSetChanged, which rebinds every row.
        adapter = new MultiTypeAsyncAdapter(new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.Item>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.Item oldItem, MultiTypeAsyncAdapter.Item newItem) {
                return false;
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Fetches the coupon list. A null result is ignored, a null list stores an empty box-id
     * string, and a failure only shows a toast.
     */
    private void loadReopenCards() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_reopencard_list_data");
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String errorMsg) {
                ThreadUtils.runInUIThread(() -> ToastUtils.showSysToast(errorMsg));
            }

            @Override
            public void onLoadingSuccess(Object object) {
                if (object != null) {
                    ReopenCardBean data = (ReopenCardBean) object;
                    List<ReopenCardBean.ReopenCardListItem> reopenCardList = data.getReopenCardList();
                    if (reopenCardList != null) {
                        items.clear();
                        ThreadUtils.runInUIThread(() -> {
                            StringBuffer ids = new StringBuffer();
                            // Collects the box ids of coupons whose count has reached
                            // receiveLimit, each followed by a comma: for box ids 5 (at limit), 7
                            // (below) and 9 (at limit) the buffer holds "5,9,".
                            for (int j = 0; j < reopenCardList.size(); j++) {
                                reopenCardList.get(j).setListener(ReopenCardDialog.this);
                                reopenCardList.get(j).setPosition(j);
                                // 已达领取上限的补开券，记录其盲盒id
                                if (reopenCardList.get(j).getCount() >= reopenCardList.get(j).getReceiveLimit()) {
                                    ids.append(reopenCardList.get(j).getBoxIdCondition());
                                    ids.append(",");
                                }
                            }
                            items.addAll(reopenCardList);
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            // The trailing comma is dropped before storing, giving "5,9". When no
                            // coupon is at its limit, nothing is stored, and the earlier stored
                            // value is left as it was.
                            if (ids.length() > 0) {
                                ids.deleteCharAt(ids.length() - 1);
                                AppUtils.saveReOpenCardBoxIds(ids.toString());
                            }
                        });
                    } else {
                        AppUtils.saveReOpenCardBoxIds("");
                    }
                }
            }
        });
    }

    /**
     * Claims one coupon by id. The response body is read and parsed as JSON on the UI thread, and
     * its errMsg is shown whether or not success is true. Only a successful claim reloads the
     * list, which refreshes counts and the stored at-limit box ids.
     */
    private void receiveReopenCard(int reopenCardId) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("reopenCardId", reopenCardId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_receive_reopencard");
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String errorMsg) {
                ThreadUtils.runInUIThread(() -> ToastUtils.showSysToast(errorMsg));
            }

            @Override
            public void onLoadingSuccess(Object object) {
                ResponseBody data = (ResponseBody) object;
                ThreadUtils.runInUIThread(() -> {
                    try {
                        String json = data.string();
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.optBoolean("success")) {
                            ToastUtils.showSysToast(jsonObject.optString("errMsg"));
                            loadReopenCards();
                        } else {
                            ToastUtils.showSysToast(jsonObject.optString("errMsg"));
                        }
                    } catch (Exception e) {
                        // Reading the body or parsing the JSON can throw; the error is only
                        // printed, with no toast and no reload.
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_reopencard_coupon, null, false);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        // Created before loadReopenCards, which uses it at once.
        dataSource = new MainRemoteDataSource();
        setupView();
        loadReopenCards();

        StatManager.getInstance().logEventDouble("view", null,
                "mlbox_recomm_take_reopen_modal", -1, null, null);// 盲盒-领取补开券弹窗

    }

    /**
     * Called by the close button before the dialog dismisses; an item click that dismisses the
     * dialog does not call it.
     */
    public interface CloseListener {
        void close();
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.Item adapterItem) {
        // The click goes on only when Utils.isFastClick() returns true; any other call is dropped
        // before the cast.
        if (!Utils.isFastClick()) {
            return;
        }
        // loadReopenCards registers this dialog as listener only on ReopenCardListItem instances,
        // so the cast matches the items that call back here.
        ReopenCardBean.ReopenCardListItem item = (ReopenCardBean.ReopenCardListItem) adapterItem;

        if (item.getCount() < item.getReceiveLimit()) {
            receiveReopenCard(item.getId());
            StatManager.getInstance().logEventDouble("click", "to_take",
                    "mlbox_recomm_take_reopen_modal", item.getPosition(), String.valueOf(item.getBoxIdCondition()), item.getTitle());// 盲盒-补开券领取
        } else {
            // Publishes the coupon's box id on the selected_box channel for any observer, then
            // closes this dialog.
            LiveEventBus.get().with("selected_box").postValue(item.getBoxIdCondition());
            StatManager.getInstance().logEventDouble("click", "to_go",
                    "mlbox_recomm_take_reopen_modal", item.getPosition(), String.valueOf(item.getBoxIdCondition()), item.getTitle());// 盲盒-补开券跳转
            dismiss();
        }
    }
}
