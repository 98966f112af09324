/*
 * Shows a dialog that loads one group of coupons from the remote data source, lists them, and lets
 * the user claim one or all of them. onCreate inflates the layout, wires the buttons and list in
 * initViews, then calls loadCoupons, whose callback fills the shared coupons list on the UI thread
 * and registers this dialog as each item's click listener. Claims go through receiveCoupons, which
 * reloads the list after a successful reply so claim counts are refreshed. An item whose count has
 * reached its receive limit instead posts its box condition on the "selected_box" bus and closes
 * the dialog.
 */
package com.ralrotix.savemoney.home.box;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ralrotix.base.base.BaseDialog;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bus.LiveEventBus;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.base.widge.ImageLoader;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.data.MainRemoteDataSource;
import com.ralrotix.savemoney.databinding.DialogCouponBinding;
import com.ralrotix.savemoney.home.bean.CouponBean;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 优惠券领取弹窗
 */
public class CouponDialog2 extends BaseDialog implements ItemClickListener {

    DialogCouponBinding binding;
    /**
     * Notified only from the close icon, just before dismissing; the dismiss in onItemClick does
     * not call it.
     */
    private ReopenCardDialog.CloseListener closeListener;
    private MainRemoteDataSource dataSource;
    MultiTypeAsyncAdapter adapter;
    /**
     * Shared between loadCoupons, which replaces its contents, and the take-all button, which
     * casts each entry back to CouponViewListItem; only such items are ever added.
     */
    private List<MultiTypeAsyncAdapter.Item> coupons = new ArrayList<>();
    /**
     * Title of the loaded coupon group, attached to the analytics events; null until the first
     * load succeeds.
     */
    private String title;

    public CouponDialog2(@NonNull Context context) {
        super(context);
    }

    public void setCloseListener(ReopenCardDialog.CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    private void initViews() {
        binding.ivClose.setOnClickListener(v -> {
            StatManager.getInstance().logEventDouble("click", "to_close", "mlbox_recomm_take_coupon_modal", -1, null, null, null, null,null,title);
            if (closeListener != null) {
                closeListener.close();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.btnTakeAll.setOnClickListener(v -> {
            // Nothing has been loaded yet, so there is nothing to claim.
            if (coupons.isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            StatManager.getInstance().logEventDouble("click", "to_all_take", "mlbox_recomm_take_coupon_modal", -1, null, null, null, null,null,title);
            StringBuffer couponIds = new StringBuffer();
            CouponBean.CouponListBean.CouponViewListItem item;
            // Collects the ids of items still below their receive limit, each followed by a comma.
            // For example, ids 5, 7 and 9 with count/limit 0/1, 1/1 and 2/3 give "5,9,".
            for (int i = 0; i < coupons.size(); i++) {
                item = (CouponBean.CouponListBean.CouponViewListItem) coupons.get(i);
                if (item.getCount() < item.getReceiveLimit()) {
                    couponIds.append(item.getId()).append(",");
                }
            }
            // Every item has reached its limit, so no request is sent.
            if (TextUtils.isEmpty(couponIds)) {
                ToastUtils.showSysToast("没有可领取的优惠券");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (couponIds.length() > 0) {
                // Drops the trailing comma, turning "5,9," into "5,9".
                couponIds.deleteCharAt(couponIds.length() - 1);
            }
            receiveCoupons(couponIds.toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Items are matched by equals, and their contents always compare unequal, so every matched
        // item is rebound.
        adapter = new MultiTypeAsyncAdapter( new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return oldItem.equals(newItem);
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.AdapterItem oldItem, @NonNull MultiTypeAsyncAdapter.AdapterItem newItem) {
                return false;
            }
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadCoupons() {
        // Builds a request carrying type HOME_PAGE for the coupon data.
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("type", "HOME_PAGE");
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_get_box_activity_coupon_data");
        dataSource.beginTask(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String message) {
                // The toast is posted to the UI thread because the callback may arrive on another
                // thread.
                ThreadUtils.runInUIThread(() -> ToastUtils.showSysToast(message));
            }

            @Override
            public void onLoadingSuccess(Object data) {
                // A null result leaves the current list unchanged.
                if (Objects.isNull(data)) {
                    return;
                }
                ThreadUtils.runInUIThread(()->{
                    CouponBean couponBean = (CouponBean) data;
                    List<CouponBean.CouponListBean> origin = couponBean.getCouponList();
                    // Only the first coupon group is used; its banner, title and items fill the
                    // dialog.
                    if (origin == null || origin.isEmpty()) {
                        return;
                    }
                    String banner = origin.get(0).getBanner();
                    title = origin.get(0).getTitle();
                    if (!TextUtils.isEmpty(banner)) {
                        ImageLoader.loadImage(binding.ivBanner, banner);
                    }
                    List<CouponBean.CouponListBean.CouponViewListItem> list = origin.get(0).getCouponViewList();
                    // Clearing first makes a reload after a successful claim replace the old items
                    // instead of appending to them.
                    coupons.clear();
                    for (int i = 0; i < list.size(); i++) {
                        // Each item calls back into onItemClick and carries its index for the
                        // analytics event.
                        list.get(i).setListener(CouponDialog2.this);
                        list.get(i).setPosition(i);
                    }
                    coupons.addAll(list);

                    adapter.setItems(coupons);
                    adapter.notifyDataSetChanged();
                });
            }
        });
    }

    /**
     * Claims either one id or a comma-separated list of ids in a single request.
     */
    private void receiveCoupons(String couponIds) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("couponIds",couponIds);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_receive_coupon");
        dataSource.beginTask(task, new LoadDataCallback() {

            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(() -> ToastUtils.showSysToast(message));
            }

            @Override
            public void onLoadingSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                ThreadUtils.runInUIThread(()->{
                    try {
                        String result = responseBody.string();
                        JSONObject obj = new JSONObject(result);
                        // The server message is shown either way; only on success does loadCoupons
                        // run, so the counts reflect the claim.
                        if (obj.optBoolean("success")) {
                            ToastUtils.showSysToast(obj.optString("errMsg"));
                            loadCoupons();
                        } else {
                            ToastUtils.showSysToast(obj.optString("errMsg"));
                        }
                    } catch (Exception e) {
                        // A body that cannot be read or parsed is only logged, and the user sees
                        // no message.
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_coupon, null, false);
        setContentView(binding.getRoot());
        setCancelableAndOutside(false);
        dataSource = new MainRemoteDataSource();
        initViews();
        // Must follow initViews, because the load callback writes to the adapter created there.
        loadCoupons();
        StatManager.getInstance().logEventDouble("view", null, "mlbox_recomm_take_coupon_modal", -1, null, null, null, null,null,title);
    }

    @Override
    public void onItemClick(MultiTypeAsyncAdapter.Item data) {
        CouponBean.CouponListBean.CouponViewListItem item = (CouponBean.CouponListBean.CouponViewListItem) data;

        // Same test as the take-all button: a count below the receive limit means the coupon can
        // still be claimed.
        if (item.getCount() < item.getReceiveLimit()) {
            receiveCoupons(String.valueOf(item.getId()));
            StatManager.getInstance().logEventDouble("click", "to_take",
                    "mlbox_recomm_take_coupon_modal",item.getPosition(),item.getBoxIdCondition(),
                    item.getTitle(),null,null,null,title);
        } else {
            // Otherwise the item's boxIdCondition goes to whoever observes "selected_box", and the
            // dialog closes without calling closeListener.
            LiveEventBus.get()
                    .with("selected_box")
                    .postValue(item.getBoxIdCondition());
            StatManager.getInstance().logEventDouble("click", "to_go",
                    "mlbox_recomm_take_coupon_modal",item.getPosition(),item.getBoxIdCondition(),
                    item.getTitle(),null,null,null,title);
            dismiss();
        }
    }
}
