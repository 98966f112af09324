/*
 * Drives a multi-type list whose view types are layout ids and adds three behaviours on top of
 * plain binding. A java.util.Timer sends an empty message each second to tickHandler, which counts
 * remainingSeconds down in the bound flash-sale countdown view. At zero it stops the timer and
 * refetches flash-sale data, and a successful fetch rebinds the flash-sale item and restarts the
 * timer. Web view rows get an InternalWebViewDelegate cached per position, plus a touch listener
 * that blocks parent interception during horizontal swipes and posts flags on the "viewPageEvent"
 * bus channel.
 */
package com.ralrotix.savemoney.classification.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.ralrotix.base.base.adapter.BaseAdapter;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.ConfigParams;
import com.ralrotix.base.bus.MessageBus;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.widge.CountDownTimerView;
import com.ralrotix.savemoney.data.request.MainPageService;
import com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleLayoutBinding;
import com.ralrotix.savemoney.databinding.FragmentSelectgridLayoutBinding;
import com.ralrotix.savemoney.databinding.MainWebviewItemBinding;
import com.ralrotix.savemoney.home.bean.FlashRefreshBean;
import com.ralrotix.savemoney.home.bean.MainWebViewItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleBean;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleInnerItem;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;
import com.ralrotix.savemoney.home.listener.ItemClickListener;
import com.ralrotix.web.delegate.InternalWebViewDelegate;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import common.util.log.Logger;

public class SelectMultiTypeAsyncAdapter extends BaseAdapter<MultiTypeAsyncAdapter.AdapterItem, SelectMultiTypeAsyncAdapter.BindingHolder> {
    /**
     * countDownView and flashSaleBinding point to the most recently bound flash-sale row. They
     * stay null until one is bound, and both the tick and the fetch callback skip their view
     * updates while they are null.
     */
    private CountDownTimerView countDownView;
    private RecyclerView recyclerView;
    private ViewDataBinding currentBinding;
    private Activity activity;
    private FragmentSelectFlashsaleLayoutBinding flashSaleBinding;
    /**
     * Maps an adapter position to an Object[] of {delegate, url, root view}.
     */
    private SparseArray delegates = new SparseArray();
    public ItemClickListener listener;

    public SelectMultiTypeAsyncAdapter(Activity activity, DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem> callback) {
        super(callback);
        this.activity = activity;
        startTimer();

    }

    public View viewPager;

    private Timer timer;
    /**
     * -2 means not yet set. The first flash-sale bind seeds it from the item, later binds leave it
     * alone, and fetchFlashSale overwrites it after each refresh.
     */
    private long remainingSeconds = -2;

    private SelectFlashSaleItem flashSaleItem = new SelectFlashSaleItem();
    /**
     * The no-argument Handler runs handleMessage on the looper of the thread that builds the
     * adapter. The Timer thread only sends empty messages, so every read and write of
     * remainingSeconds happens on that looper's thread.
     */
    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Zero is checked before the decrement: from 2 the ticks show 1, then 0, and the next
            // tick starts the fetch. stopTimer runs right after the asynchronous request is
            // started, so the callback's startTimer finds timer null and creates a fresh one.
            if (remainingSeconds == 0) {
                fetchFlashSale();
                stopTimer();
                Logger.i("timer", "倒计时停止；；；");
                return;
            }
            // Without a bound countdown view the count does not move. Example: 3725 becomes 3724,
            // which is split into 1 h, 2 min, 4 s and shown as 01, 02, 04.
            if (countDownView != null) {
                remainingSeconds--;
                long[] timeDurationArray = splitDuration(remainingSeconds);
                countDownView.setTv_hour(formatTwoDigits(timeDurationArray[0]));
                countDownView.setTv_min(formatTwoDigits(timeDurationArray[1]));
                countDownView.setTv_sec(formatTwoDigits(timeDurationArray[2]));
            }

        }
    };

    private String formatTwoDigits(long num) {
        // Pads to at least two digits, so 5 becomes 05, while 100 or more keeps all its digits.
        return String.format("%02d", num);
    }

    // 方向判断，大角度滑动判断
    private int resolveSwipeDirection(float deltaX, float deltaY) {
        // The axis that moved more decides the result. A horizontal move counts as 'r' only above
        // 10 and otherwise as 'l'; a vertical move counts as 'b' above 20 and otherwise as 't'.
        // Examples: dx 8, dy 3 gives 'l', and dx 6, dy 30 gives 'b'. The chars are returned as
        // ints.
        if (Math.abs(deltaX) > Math.abs(deltaY)) {
            return deltaX > 10 ? 'r' : 'l';
        } else {
            return deltaY > 20 ? 'b' : 't';
        }
    }

    private void fetchFlashSale() {
        // Posts an empty JSON body, subscribes on the io scheduler and unwraps the response
        // through ResponseTransformer; the draw_data string in the result is then parsed as a
        // SelectFlashSaleBean.
        NetWorkManager.getInstance().getRetrofit().create(MainPageService.class)
                .getFreshFastBuy(CustomBody.getData(new JsonObject()))
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.<FlashRefreshBean>handleResult())
                .subscribe(new Consumer<FlashRefreshBean>() {
                    @Override
                    public void accept(FlashRefreshBean flashSaleBean) throws Exception {
                        Logger.d("draw_data", flashSaleBean.toString());
                        SelectFlashSaleBean bean = GsonUtil.fromJson(flashSaleBean.getDraw_data(), SelectFlashSaleBean.class);
                        // The next start time divided by 1000 is stored both on the item and in
                        // remainingSeconds, giving the whole-second count that the tick decrements
                        // and splitDuration splits.
                        flashSaleItem.setMillsTime(bean.getNext_start_time_android() / 1000);
                        flashSaleItem.setAction(bean.getAction());
                        remainingSeconds = bean.getNext_start_time_android() / 1000;
                        List<MultiTypeAsyncAdapter.AdapterItem> list = new ArrayList<>();
                        List<SelectFlashSaleBean.ProductsBean> products = bean.getProducts();

                        for (int i = 0; i < products.size(); i++) {
                            SelectFlashSaleBean.ProductsBean productsBean = products.get(i);
                            SelectFlashSaleInnerItem innerItem = new SelectFlashSaleInnerItem();
                            if (productsBean.getUrl() instanceof String) {
                                innerItem.setSkipUrl((String) productsBean.getUrl());
                            }
                            innerItem.setImgUrl(productsBean.getPicture_url());
                            innerItem.setSalePrice(productsBean.getFinal_price());

                            innerItem.setAction(productsBean.getAction());
                            innerItem.setTitle(productsBean.getShop_name());
                            innerItem.setListener(listener);
                            innerItem.setDisPrice(productsBean.getDiscount_price());
                            innerItem.setSaleTotal(productsBean.getDay_sale());
                            // A status of exactly 7 sets saleFinish; any other status clears it.
                            innerItem.setSaleFinish(productsBean.getStatus() == 7);
                            list.add(innerItem);
                        }

                        flashSaleItem.setInnerList(list);
                        // The binding update and the timer restart go through
                        // ThreadUtils.runInUIThread. They happen only if a flash-sale row has been
                        // bound; otherwise the timer stays stopped.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                if (flashSaleBinding != null) {
                                    flashSaleBinding.setItem(flashSaleItem);
                                    startTimer();
                                }
                            }
                        });

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only logged; the tick has already stopped the timer,
                        // so the countdown stays stopped until startTimer is called again.
                        Logger.e(throwable.getMessage());
                    }
                });
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        return differ.getCurrentList().get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the first RecyclerView this adapter is attached to; the web view touch listener
        // uses it to switch parent interception on and off.
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    public long[] splitDuration(long l) {
        // Splits a second count into hours, minutes and seconds, so 3724 gives 1, 2, 4; hours are
        // not capped at 24.
        long hour = l / 3600;
        long remain = l % 3600;
        long minute = remain / 60;
        long second = remain % 60;
        return new long[]{hour, minute, second};
    }

    public ViewDataBinding getCurrentBinding() {
        return currentBinding;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        List<MultiTypeAsyncAdapter.AdapterItem> list = differ.getCurrentList();
        holder.bindItem(list.get(position));
        Logger.log(holder.isRecyclable());
        // These fields keep only the last bound row of each kind, so with several grid or
        // flash-sale rows only the latest is tracked.
        if (holder.getBinding() instanceof FragmentSelectgridLayoutBinding) {
            viewPager = ((FragmentSelectgridLayoutBinding) holder.getBinding()).selectGrid.mViewPager;
        }
        if (holder.getBinding() instanceof FragmentSelectFlashsaleLayoutBinding) {
            countDownView = ((FragmentSelectFlashsaleLayoutBinding) holder.getBinding()).countDownView;
            flashSaleBinding = ((FragmentSelectFlashsaleLayoutBinding) holder.getBinding());
            if (remainingSeconds == -2) {
                // The cast requires the item at a flash-sale layout position to be a
                // SelectFlashSaleItem.
                remainingSeconds = ((SelectFlashSaleItem) list.get(position)).getMillsTime();
            }
        }

        if (holder.getBinding() instanceof MainWebviewItemBinding) {
            final MainWebviewItemBinding bind = (MainWebviewItemBinding) holder.getBinding();
            MultiTypeAsyncAdapter.AdapterItem item = getItems().get(position);
            if (item instanceof MainWebViewItem) {
                // Delegates are keyed by adapter position: a bind creates one, and later binds at
                // that position with the same url and root view reload it.
                Object o = delegates.get(position);
                final String url = ((MainWebViewItem) item).getUrl();
                Object[] entry = o instanceof Object[] ? (Object[]) o : null;
                InternalWebViewDelegate webViewDelegate;
                // A new delegate is built when there is no entry, when the holder's root view
                // differs from the stored one, or when the url changed. TextUtils.equals treats
                // two null urls as equal.
                if (entry == null || entry[2] != bind.getRoot() || !TextUtils.equals((String) entry[1], url)) {
                    ConfigParams params = new ConfigParams();
                    params.setHtmlUrl(url);
                    webViewDelegate = new InternalWebViewDelegate(activity, params);
                    webViewDelegate.setContentView(bind.getRoot(), false);
                    delegates.put(position, new Object[]{webViewDelegate, url, bind.getRoot()});
                } else {
                    webViewDelegate = (InternalWebViewDelegate) entry[0];
                    webViewDelegate.reload();
                }
            }
            // Each bind replaces the previous listener, so the stored down position starts at zero
            // for the rebound row.
            bind.webContainer.setOnTouchListener(new View.OnTouchListener() {
                // 按下时的位置，滑动时据此计算偏移
                private float downX = 0;
                private float downY = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float x = event.getX();
                    float y = event.getY();

                    switch (event.getAction()) {
                        // The down position is the origin for the move offsets, and the bus gets
                        // false before any direction is known.
                        case MotionEvent.ACTION_DOWN:
                            downX = x;
                            downY = y;
                            MessageBus.getInstance().with("viewPageEvent").postValue(false);//禁止viewpager滑动
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float currentX = x - downX;
                            float currentY = y - downY;
                            // Horizontal offsets of 4 pixels or less are ignored. Beyond that,
                            // both 'r' and 'l' stop the RecyclerView from intercepting and post
                            // false, while 'b' and 't' do nothing.
                            if (Math.abs(currentX) > 4) {
                                if (resolveSwipeDirection(currentX, currentY) == 'r') {//向右滑动
                                    recyclerView.requestDisallowInterceptTouchEvent(true);
                                    MessageBus.getInstance().with("viewPageEvent").postValue(false);//禁止viewpager滑动
                                } else if (resolveSwipeDirection(currentX, currentY) == 'l') {//向左滑动
                                    recyclerView.requestDisallowInterceptTouchEvent(true);
                                    MessageBus.getInstance().with("viewPageEvent").postValue(false);//禁止viewpager滑动
                                    break;
                                }
                            }
                            break;


                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Lifting or cancelling the touch restores RecyclerView interception
                            // and posts true, undoing the down and move steps.
                            recyclerView.requestDisallowInterceptTouchEvent(false);
                            MessageBus.getInstance().with("viewPageEvent").postValue(true);
                            break;
                    }
                    // Returning false leaves each event unconsumed, so the container's own touch
                    // handling still runs.
                    return false;

                }

            });

        }
    }

    @Override
    public SelectMultiTypeAsyncAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder holder = BindingHolder.create(parent, viewType);
        currentBinding = holder.getBinding();
        Logger.log("onCreateViewHolder");
        return holder;
    }


    public void startTimer() {
        // The null check means repeated calls start at most one Timer. Ticks begin immediately and
        // repeat every 1000 ms, and because the constructor calls this, ticking starts as soon as
        // the adapter exists.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tickHandler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared to let startTimer
            // create a new one.
            timer.cancel();
            timer = null;
        }
    }

    static class BindingHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static SelectMultiTypeAsyncAdapter.BindingHolder create(ViewGroup parent, int
                viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    viewType, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutLayoutParams = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            return new SelectMultiTypeAsyncAdapter.BindingHolder(binding);
        }

        void bindItem(MultiTypeAsyncAdapter.AdapterItem item) {

            binding.setVariable(item.getVariableId(), item);
            binding.executePendingBindings();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
