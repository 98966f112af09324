/*
 * Loads a box's detail, the box list, home-page coupons and reopen cards through the shared
 * repository, and publishes each result on its own MutableLiveData for observers. Each load builds
 * a Task with a loading type string, adds a Bundle of parameters where the request needs one, and
 * switches to the UI thread in its callback before calling setValue. A failure publishes null,
 * while a success with a null result publishes nothing. The activity reference and the pay
 * description from the box list are kept alongside for the screen to read.
 */
package com.ralrotix.savemoney.home.box;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxListBean;
import com.ralrotix.savemoney.home.bean.CouponBean;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecommendViewModel extends BaseViewModel {
    private MutableLiveData<BoxDetailBean> boxDetail;
    private MutableLiveData<List<CouponBean.CouponListBean.CouponViewListItem>> couponList;
    private MutableLiveData<List<BoxListBean.ListBean>> boxList;
    private MutableLiveData<List<ReopenCardBean.ReopenCardListItem>> reopenCardList;
    /**
     * Assigned on the UI thread right after the box list is published, and null until loadBoxList
     * succeeds with a non-null result.
     */
    private String payDesc;

    /**
     * Held weakly so this view model does not keep the activity alive; setActivity sets it.
     */
    private WeakReference<Activity> activityRef;

    public RecommendViewModel(@NonNull Application application, TasksRepository tasksRepository) {
        super(application, tasksRepository);
    }

    /**
     * Sends the box id in a Bundle under "boxId", and a failure publishes null to clear the
     * detail.
     */
    public void loadBoxDetail(String boxId) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("boxId", boxId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_box_detail_data");
        repository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(()->{
                    boxDetail.setValue(null);
                });
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                // A null result leaves the previous value in place, unlike a failure, which clears
                // it.
                if (obj != null) {
                    ThreadUtils.runInUIThread(()->{
                        BoxDetailBean bean = (BoxDetailBean)obj;
                        boxDetail.setValue(bean);
                    });
                }
            }
        }, 1);
    }

    /**
     * Created lazily here, and the load callbacks set boxDetail directly, so this getter must run
     * before loadBoxDetail reports back.
     */
    public MutableLiveData<BoxDetailBean> getBoxDetail() {
        if (boxDetail == null) {
            boxDetail = new MutableLiveData<BoxDetailBean>();
        }
        return boxDetail;
    }

    public void loadBoxList() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_box_list_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        boxList.setValue(null);
                    }
                });
            }
            @Override
            public void onLoadingSuccess(Object obj) {
                if(obj != null){
                    // The cast happens on the callback thread, and the list and payDesc are then
                    // set together on the UI thread.
                    BoxListBean boxListBean = (BoxListBean) obj;
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            boxList.setValue(boxListBean.getList());
                            payDesc = boxListBean.getPayDesc();
                        }
                    });
                }
            }
        }, 1);
    }

    public MutableLiveData<List<BoxListBean.ListBean>> getBoxList() {
        if (boxList == null) {
            boxList = new MutableLiveData<List<BoxListBean.ListBean>>();
        }
        return boxList;
    }
    public MutableLiveData<List<ReopenCardBean.ReopenCardListItem>> getReopenCardList() {
        if (reopenCardList == null) {
            reopenCardList = new MutableLiveData<>();
        }
        return reopenCardList;
    }

    /**
     * Returns null when setActivity was never called or when the activity has been collected.
     */
    public Activity getActivity() {
        if(activityRef == null) return null;
        return activityRef.get();
    }

    public MutableLiveData<List<CouponBean.CouponListBean.CouponViewListItem>> getCouponList() {
        if (couponList == null) {
            couponList = new MutableLiveData<List<CouponBean.CouponListBean.CouponViewListItem>>();
        }
        return couponList;
    }
    /**
     * Asks for coupons of type "HOME_PAGE" and publishes only the first group's view list, and a
     * null or empty group list publishes null. For example, with three groups, observers get the
     * items of group 0 only.
     */
    public void loadCoupons() {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("type", "HOME_PAGE");
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_get_box_activity_coupon_data");
        repository.loadingData(task, new LoadDataCallback() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(()->{
                    couponList.setValue(null);
                });
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                if (obj != null) {
                    ThreadUtils.runInUIThread(()->{
                        CouponBean bean = (CouponBean)obj;
                        List<CouponBean.CouponListBean> list = bean.getCouponList();
                        if(list != null && list.size() > 0){
                            couponList.setValue(list.get(0).getCouponViewList());
                        }else{
                            couponList.setValue(null);
                        }
                    });
                }
            }
        }, 1);
    }

    public String getPayDesc(){
        return payDesc;
    }

    public void loadReopenCards() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_reopencard_list_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String error) {
                ThreadUtils.runInUIThread(()->{
                    reopenCardList.setValue(null);
                });
            }

            @Override
            public void onLoadingSuccess(Object obj) {
                // Here the bean is read on the callback thread, and only the empty check and
                // setValue run on the UI thread. An empty card list is published as null, the same
                // as a failure.
                if (obj != null) {
                    ReopenCardBean bean = (ReopenCardBean)obj;
                    List<ReopenCardBean.ReopenCardListItem> list = bean.getReopenCardList();
                    ThreadUtils.runInUIThread(()->{
                        if(list != null && list.size() > 0){
                            reopenCardList.setValue(list);
                        }else{
                            reopenCardList.setValue(null);
                        }
                    });
                }
            }
        }, 1);
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        releaseResources();
    }
    void releaseResources() {
    }

    /**
     * Only the first call stores a reference. Later calls are ignored even after the earlier
     * activity has been collected, because the WeakReference object itself stays non-null.
     */
    public void setActivity(Activity activity) {
        if(activityRef == null)
            activityRef = new WeakReference<>(activity);
    }
}
