/*
 * Plays an opening video from the app assets, then shows the result of a box draw: one item for
 * type 1 or -1, five items for type 5. onCreate starts the video at once and asks the view model
 * for data 100 ms later: box detail plus demo data for type -1, otherwise the order for orderId.
 * Four LiveData observers fill the shared items and coupons fields, which the playback-finished
 * path and the click handler later read. While the video plays, a timer polls the player, reveals
 * the open-box button past 9 s and keeps the clip looping until that button is tapped. Confirming
 * a reopen card replays the video, and its end sends useReopenCard, whose answer replaces one
 * item.
 */
package com.ralrotix.savemoney.home.box;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralrotix.base.base.BaseActivity;
import com.ralrotix.base.bus.LiveDataBus;
import com.ralrotix.base.stat.StatManager;
import com.ralrotix.base.utils.StatusBarUtil;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.ViewModelFactory;
import com.ralrotix.savemoney.databinding.ActivityBoxResultBinding;
import com.ralrotix.savemoney.home.adapter.ViewBindingAdapters;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;
import com.ralrotix.savemoney.home.bean.ProductViewListItem;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盲盒结果页
 */
@Route(path = "/main/boxResultPage")
public class BoxResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by ActivityHandler through its weak reference as well as by the activity itself.
     */
    public ActivityBoxResultBinding mBinding;
    /**
     * Index 0 to 4 of the checked slot among the five radio buttons, or -1 when none is checked;
     * only selectBox sets it, and it serves as the items index for a type 5 reopen.
     */
    public int selectedPosition = -1;
    private boolean initialLoad = true; // 仅首次加载订单时展示结果
    private BoxResultViewModel viewModel;
    /**
     * Result items shared by the observers, the dialogs and onPlaybackFinished; null until the
     * first order or detail answer arrives.
     */
    List<BoxOrderBean.ItemListBean> items;
    /**
     * Coupons from the first order answer, shown in a CouponDialog when playback ends without a
     * reopen.
     */
    private List<BoxOrderBean.CouponBean> coupons;
    /**
     * Polls playback every 10 ms; onPrepared creates it, and either its own task or stop() cancels
     * it, both while holding the activity lock.
     */
    Timer timer;
    /**
     * Player for the opening video; stop() sets it to null, which the surface callback and the
     * timer task check before using it.
     */
    MediaPlayer mediaPlayer;

    @Autowired
    public String orderId;// 盲盒订单id

    @Autowired
    public String boxId;

    /**
     * Box mode given by the caller; the code branches on -1, 1 and 5, and the value also goes to
     * the view model, the dialogs and the stat events.
     */
    @Autowired
    public int type;
    /**
     * Set when a reopen dialog is confirmed; it decides which branch onPlaybackFinished takes.
     */
    private boolean reopenUsed = false;
    private Observer<BoxOrderBean> orderObserver;

    /**
     * 从接口获取抽盒子结果
     */
    private void loadBoxData() {
        showLoadingNoData();
        // Type -1 requests both the box detail and the demo data: the detail observer builds the
        // single result, and the demo observer may show a reward dialog.
        if (type == -1) {
            viewModel.loadBoxDetail(boxId);

            viewModel.loadDemoData();
        } else {
            // Other types fetch the order, whose answer reaches orderObserver.
            viewModel.loadBoxOrder(orderId);
        }
    }

    /**
     * tvTitle is null for the five-slot layout, whose slots have no title views.
     */
    private void bindItem(BoxOrderBean.ItemListBean item, ImageView ivIcon, ImageView ivLable, TextView tvTitle) {
        ViewBindingAdapters.bindBoxImageUrlAnim(ivIcon, item.getIcon());
        ViewBindingAdapters.bindLocalLabelTxt(ivLable, item.getLabel());
        if (tvTitle != null) {
            tvTitle.setText(item.getTitle());
        }
    }

    /**
     * Type 1 and -1 bind the first item to the single box. Type 5 needs at least five items and
     * binds the first five, so a shorter list leaves the views as they were.
     */
    private void showResultItems(List<BoxOrderBean.ItemListBean> items) {
        if ((type == 1 || type == -1) && items.size() > 0) {
            BoxOrderBean.ItemListBean item = items.get(0);
            bindItem(item, mBinding.boxPic, mBinding.boxLable, mBinding.boxTitle);
        }
        else if (type == 5 && items.size() >= 5) {
            ImageView[] ivIcons = new ImageView[]{
                    mBinding.boxPic1, mBinding.boxPic2, mBinding.boxPic3, mBinding.boxPic4, mBinding.boxPic5
            };
            ImageView[] ivLables = new ImageView[]{
                    mBinding.boxLable1, mBinding.boxLable2, mBinding.boxLable3, mBinding.boxLable4, mBinding.boxLable5
            };
            for (int i = 0; i < items.size() && i < 5; i++) {
                ViewBindingAdapters.bindBoxImageUrlAnim(ivIcons[i], items.get(i).getIcon());
                ViewBindingAdapters.bindLocalLabelTxt(ivLables[i], items.get(i).getLabel());
            }
        }
    }

    /**
     * Runs the entrance animation on the same views showResultItems bound, under the same size
     * checks; it is called when playback ends without a reopen.
     */
    private void playResultAnimation() {
        if (items == null) {
            return;
        }
        if ((type == 1 || type == -1) && items.size() > 0) {
            mBinding.boxPic.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_activate_in));
        } else if (type == 5 && items.size() >= 5) {
            ImageView[] ivIcons = new ImageView[]{
                    mBinding.boxPic1, mBinding.boxPic2, mBinding.boxPic3, mBinding.boxPic4, mBinding.boxPic5
            };

            for (int i = 0; i < 5; i++) {
                ivIcons[i].startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_activate_in));
            }
        }
    }

    /**
     * Set by the first tap on openBox; once it is true, the timer task stops looping, the clip
     * plays to its end and the completion listener fires. startVideo resets it.
     */
    private boolean boxClicked = false;

    /**
     * Turns messages from the timer thread into a UI change on the handler's looper; the weak
     * reference keeps a queued message from holding on to a finished activity.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            BoxResultActivity activity = (BoxResultActivity) activityRef.get();
            if (activity != null) {
                // Messages arrive every 10 ms once playback passes 9 s, so the view is only
                // changed while it is still hidden.
                if (activity.mBinding.openBox.getVisibility() == View.GONE) {
                    activity.mBinding.openBox.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private final ActivityHandler handler = new ActivityHandler(this);

    /**
     * Opens a ReopenDialog for items[which]. Confirming marks the reopen and replays the video,
     * whose end spends the card. Cancelling in type 5 leaves selection mode.
     */
    private void showReopenDialog(int which) {
        ReopenDialog dialog = new ReopenDialog(activity);
        dialog.setItem(items.get(which));
        dialog.setPosition(type);
        dialog.setSource(boxId);
        dialog.setListener(new ReopenDialog.ReopenListener() {
            @Override
            public void onConfirm() {
                reopenUsed = true;
                startVideo();
            }

            @Override
            public void cancel() {
                if (type == 5) {
                    selectBox(-1, null);
                    viewModel.setPendingReopen(false);
                    // Rebinding makes the layout read pendingReopen again after the plain field
                    // changed.
                    mBinding.setViewModel(viewModel);
                }
            }
        });
        dialog.show();
    }

    /**
     * Reached from the completion listener or the skip button. It releases the player, removes the
     * video surface and hides the overlay buttons, then either spends the reopen card or shows the
     * result animation and any coupons.
     */
    private void onPlaybackFinished() {
        stop();
        mBinding.videoLayout.setVisibility(View.GONE);
        mBinding.videoLayout.removeAllViews();
        mBinding.openBox.setVisibility(View.GONE);
        mBinding.jump.setVisibility(View.GONE);
        if (reopenUsed) {
            BoxOrderBean.ItemListBean item = null;
            // Type 1 reopens its only item and type 5 the checked slot; for other types item stays
            // null and no request is sent.
            if (type == 1) {
                item = items.get(0);
            } else if (type == 5) {
                item = items.get(selectedPosition);
            }
            if (item != null) {
                showLoadingNoData();
                viewModel.useReopenCard(item.getId());
                // Posts null on the reopenCardRefresh channel so its observers can refresh.
                LiveDataBus.get().with("reopenCardRefresh").postValue(null);
            }
        } else {
            playResultAnimation();
            if (coupons != null) {
                CouponDialog dialog = new CouponDialog(this);
                dialog.setCoupons(coupons);
                dialog.show();
            }
        }
    }

    /**
     * Unchecks all five radio buttons before checking the given one, so at most one stays checked;
     * selected -1 with a null radio clears the choice.
     */
    private void selectBox(int selected, RadioButton radio) {
        RadioButton[] RadioBtns = new RadioButton[]{
                mBinding.boxCheckbox1, mBinding.boxCheckbox2, mBinding.boxCheckbox3, mBinding.boxCheckbox4, mBinding.boxCheckbox5
        };
        for (int i = 0; i < 5; i++) {
            RadioBtns[i].setChecked(false);
        }
        if (radio != null) {
            radio.setChecked(true);
        }
        selectedPosition = selected;
    }

    /**
     * Scoped to the activity through the shared factory, so repeated calls on one activity return
     * the same instance.
     */
    public static BoxResultViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(BoxResultViewModel.class);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the video is playing, including the 9 to 11.8 s loop.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Holds the same activity lock as the timer task, so the task never reads mediaPlayer while it
     * is being released. pause or stop can throw when the player is in the wrong state. The
     * finally block still releases the player, and setting it to null tells later callers and
     * callbacks that playback is over.
     */
    private synchronized void stop() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Logs a click event under the given label together with type and boxId.
     */
    private void trackClickEvent(String ext1) {
        StatManager.getInstance()
                .logEventDouble(
                        "click",
                        ext1,
                        "mlbox_detail_openbox_model",
                        type,
                        boxId, null);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Handles every view wired in bindClickListeners except back, which has its own listener.
        switch (view.getId()) {
            case R.id.jump: // 跳过动画
                onPlaybackFinished();
                trackClickEvent("to_skip_btn");
                break;
            case R.id.box_checkbox1:
                selectBox(0, mBinding.boxCheckbox1);
                break;
            case R.id.box_checkbox2:
                selectBox(1, mBinding.boxCheckbox2);
                break;
            case R.id.box_checkbox3:
                selectBox(2, mBinding.boxCheckbox3);
                break;
            case R.id.box_checkbox4:
                selectBox(3, mBinding.boxCheckbox4);
                break;
            case R.id.box_checkbox5:
                selectBox(4, mBinding.boxCheckbox5);
                break;
            case R.id.tv_reopen:
                // 打开弹窗
                if (type == 5) {
                    viewModel.setPendingReopen(true);
                    mBinding.setViewModel(viewModel);
                } else if (type == 1) {
                    if (items != null && items.size() > 0) {
                        showReopenDialog(0);
                    }
                }
                trackClickEvent("to_use_reopen");
                break;
            case R.id.tv_cancel:
                selectBox(-1,null);
                viewModel.setPendingReopen(false);
                mBinding.setViewModel(viewModel);
                break;
            case R.id.tv_recovery:
                if(this.items == null) {
                    break;
                }
                // Passes all items and the order id of the first item. On confirm it opens the
                // recycle success page with the returned amount and closes this page.
                RecoveryDialog recoveryDialog = new RecoveryDialog(this);
                recoveryDialog.addItems(this.items);
                recoveryDialog.setOrderId(this.items.get(0).getBoxOrderId());
                recoveryDialog.setPosition(this.type);
                recoveryDialog.setSource(boxId);
                recoveryDialog.setListener(recoveryAmount -> {
                    ARouter.getInstance().build("/main/boxRecycleSuccessPage")
                            .withString("stone_nums", recoveryAmount)
                            .withInt("type", type)
                            .withString("boxId",boxId)
                            .navigation(this);
                    finish();
                });
                recoveryDialog.show();
                trackClickEvent("to_recover_btn");
                break;
            case R.id.tv_submit:
                // -1 means no slot is checked, so the user gets a toast instead of a dialog.
                if (selectedPosition == -1) {
                    ToastUtils.showSysToast("请选择一款商品");
                    break;
                }
                // The bound check keeps the index inside items when fewer than five were loaded.
                if (items != null && selectedPosition < items.size()) {
                    showReopenDialog(selectedPosition);
                }
                break;
            case R.id.tv_again:
                trackClickEvent("to_again_btn");
                finish();
                break;
            case R.id.tv_reallyTry:
                trackClickEvent("to_truetry_btn");
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before type and boxId are read below.
        ARouter.getInstance().inject(this);
        StatusBarUtil.setTranslate(this, true);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_box_result);

        viewModel = obtainViewModel(this);
        viewModel.setBoxType(type);
        mBinding.setViewModel(viewModel);

        // The no-data view retries through loadBoxData.
        bindNoDataView(mBinding.noDataView, 2, this::loadBoxData);
        // The video starts at once, while the data request is deferred 100 ms below.
        startVideo();

        bindClickListeners();
        // Observers are attached before any request is sent, so the first answer reaches them.
        observeViewModel();

        ThreadUtils.runInUIThreadDelay(this::loadBoxData, 100);

        StatManager.getInstance()
                .logEventDouble(
                        "view",
                        null,
                        "mlbox_detail_openbox_model",
                        type,
                        boxId, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and cancels the timer; the line after it drops messages the timer
        // already queued.
        stop();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        mBinding.jump.setOnClickListener(this);
        mBinding.back.setOnClickListener(view -> {
            trackClickEvent("to_back_btn");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mBinding.tvSubmit.setOnClickListener(this);
        mBinding.tvAgain.setOnClickListener(this);
        mBinding.tvReallyTry.setOnClickListener(this);
        mBinding.tvReopen.setOnClickListener(this);
        mBinding.tvRecovery.setOnClickListener(this);
        mBinding.boxCheckbox1.setOnClickListener(this);
        mBinding.boxCheckbox2.setOnClickListener(this);
        mBinding.boxCheckbox3.setOnClickListener(this);
        mBinding.boxCheckbox4.setOnClickListener(this);
        mBinding.boxCheckbox5.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
    }

    /**
     * Builds a new SurfaceView and player on each call, so a replay after a reopen starts fresh.
     * Preparing waits for surfaceCreated, playback starts in onPrepared, and the end of the clip
     * calls onPlaybackFinished.
     */
    private void startVideo() {
        boxClicked = false;
        mBinding.videoLayout.setVisibility(View.VISIBLE);
        mBinding.videoLayout.removeAllViews();
        // A click listener makes the layout clickable, so taps on the video do not fall through to
        // the views under it.
        mBinding.videoLayout.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        SurfaceView surfaceView = new SurfaceView(BoxResultActivity.this);
        surfaceView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.videoLayout.addView(surfaceView);

        // Type -1 gets no skip button.
        mBinding.jump.setVisibility(type == -1 ? View.GONE : View.VISIBLE);

        // Only the first tap counts; it hides the button and ends the loop through boxClicked.
        mBinding.openBox.setOnClickListener(view -> {
            if (!boxClicked) {
                boxClicked = true;
                mBinding.openBox.setVisibility(View.GONE);
                trackClickEvent("to_box");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor assetFd = BoxResultActivity.this.getAssets().openFd("openbox.mp4");
            // Offset and length are needed because the asset sits inside the package file rather
            // than in a file of its own.
            mediaPlayer.setDataSource(assetFd.getFileDescriptor(),
                    assetFd.getStartOffset(),
                    assetFd.getLength());
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The surface can be created after stop() has already set the player to null.
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.setDisplay(holder);
                    try {
                        // Prepares synchronously; onPrepared below runs once it succeeds.
                        mediaPlayer.prepare();
                    } catch (IOException | IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // Same lock as stop(), so the player cannot be released between the
                            // null check and the calls below.
                            synchronized (BoxResultActivity.this) {
                            if (mediaPlayer == null || boxClicked) {
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                return;
                            }
                            // Example: at 9.5 s a message shows openBox; at 11.81 s the player
                            // also seeks back to 9 s, and this repeats until openBox is tapped.
                            if (!boxClicked && mediaPlayer.getCurrentPosition() > 9000) {
                                handler.sendEmptyMessage(0);

                                // 超过11.8秒时回到9秒处循环播放
                                if (mediaPlayer.getCurrentPosition() > 11800) {
                                    // SEEK_CLOSEST, available from API 26, lands on the exact
                                    // frame; older versions use plain seekTo.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                        mediaPlayer.seekTo(9000, MediaPlayer.SEEK_CLOSEST);
                                    } else {
                                        mediaPlayer.seekTo(9000);
                                    }
                                }
                            }
                            }
                        }
                    };
                    // No initial delay, then every 10 ms on the timer's own thread.
                    timer.schedule(task, 0, 10);
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackFinished());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeViewModel() {
        // 获取订单详情响应
        orderObserver = orderBean -> {
            if (orderBean == null) {
                showNoDataError();
            } else {
                hideNoData();
                viewModel.setCanUseReopenCard(orderBean.isCanUseReopenCard());
                mBinding.setViewModel(viewModel);

                if (initialLoad) {
                    items = orderBean.getItemList();
                    if (items == null) {
                        return;
                    }
                    showResultItems(items);
                    coupons = orderBean.getCoupon();
                }
            }
        };

        // A RewardDialog appears only when the answer has a "coupon" object.
        Observer<Object> demoObserver = object -> {
            if (object != null) {
                try {
                    // The answer is a Gson map, whose toString() is not JSON: it is written back as JSON.
                    JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(object));
                    JSONObject couponJson = jsonObject.optJSONObject("coupon");
                    if (couponJson != null) {
                        RewardDialog dialog = new RewardDialog(this);
                        dialog.setRewardJson(couponJson.toString());
                        dialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Builds a one-item result from a product picked at random; for example, with 4 products,
        // nextInt(4) returns 0 to 3.
        Observer<BoxDetailBean> detailObserver = detailBean -> {
            if (detailBean == null) {
                showNoDataError();
            } else {
                hideNoData();
                List<ProductViewListItem> productViewList = detailBean.getProductList();
                if (productViewList != null) {
                    Random random = new Random();
                    int randomInt = random.nextInt(productViewList.size());

                    items = new ArrayList<>();
                    BoxOrderBean.ItemListBean ret = new BoxOrderBean.ItemListBean();
                    ret.setIcon(productViewList.get(randomInt).getIcon());
                    ret.setLabel(productViewList.get(randomInt).getLabel());
                    ret.setTitle(productViewList.get(randomInt).getTitle());
                    items.add(ret);
                    showResultItems(items);

                }
            }
        };

        // Handles the reopened item. Type 1 replaces the single item. Otherwise the item
        // replaces the one at the selected slot, and the views are looked up by name from position + 1, so
        // selectedPosition 2 binds box_pic3 and box_lable3.
        Observer<BoxOrderBean.ItemListBean> itemObserver = item -> {
            hideNoData();
            if (item != null) {
                if (type == 1) {
                    items.clear();
                    items.add(item);
                    bindItem(item, mBinding.boxPic, mBinding.boxLable, mBinding.boxTitle);
                } else {
                    items.set(selectedPosition, item);
                    int itemPos = selectedPosition + 1;
                    int itemIcon = getResources().getIdentifier("box_pic" + itemPos, "id", getPackageName());
                    int itemLabel = getResources().getIdentifier("box_lable" + itemPos, "id", getPackageName());
                    bindItem(item, findViewById(itemIcon), findViewById(itemLabel), null);
                }
                selectBox(-1, null);
                viewModel.setPendingReopen(false);
                mBinding.setViewModel(viewModel);
                // Clearing initialLoad before reloading keeps the reloaded order from replacing
                // items; only the reopen-card flag is refreshed.
                initialLoad = false;
                viewModel.loadBoxOrder(orderId);
            }
        };

        // All four are tied to the activity lifecycle, so updates stop once it is destroyed.
        viewModel.getOrderLiveData().observe(this, orderObserver);
        viewModel.getDemoLiveData().observe(this, demoObserver);
        viewModel.getDetailLiveData().observe(this, detailObserver);
        viewModel.getItemLiveData().observe(this, itemObserver);
    }
}
