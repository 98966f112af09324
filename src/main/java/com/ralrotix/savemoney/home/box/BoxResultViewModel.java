/*
 * Loads box data through the shared repository and publishes each answer on its own LiveData for
 * the result page. Each load builds a Task with a loading-type key and, where needed, a Bundle
 * holding the id, and its callback switches to the UI thread before setValue. Failures post null
 * on the detail, order and demo data, which the observers treat as an error, while a failed reopen
 * shows its message as a toast and posts null. The getters create the LiveData fields lazily, so
 * they must run, as observeViewModel does, before any load delivers.
 */
package com.ralrotix.savemoney.home.box;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.ThreadUtils;
import com.ralrotix.base.utils.ToastUtils;
import com.ralrotix.savemoney.home.bean.BoxDetailBean;
import com.ralrotix.savemoney.home.bean.BoxOrderBean;

public class BoxResultViewModel extends BaseViewModel {
    private MutableLiveData<BoxOrderBean> orderLiveData;
    private MutableLiveData<BoxDetailBean> detailLiveData;
    private MutableLiveData<BoxOrderBean.ItemListBean> itemLiveData;
    private MutableLiveData<Object> demoLiveData;
    /**
     * Plain public fields read by the layout; they change only through the setters below, and the
     * activity rebinds to show new values.
     */
    public int boxType;
    public boolean canUseReopenCard;
    public boolean pendingReopen;

    public BoxResultViewModel(@NonNull Application application, TasksRepository boxDetailRepository) {
        super(application,boxDetailRepository);
    }

    /**
     * Sends boxId under "boxId"; the success answer is cast to BoxDetailBean and delivered to
     * detailLiveData.
     */
    public void loadBoxDetail(String boxId) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("boxId",boxId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_box_detail_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        detailLiveData.setValue(null);
                    }
                });
            }

            @Override
            public void onLoadingSuccess(Object object) {
                BoxDetailBean boxBean = (BoxDetailBean) object;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        detailLiveData.setValue(boxBean);
                    }
                });
            }
        }, 1);
    }

    /**
     * Created on first call; the same instance is returned afterward.
     */
    public MutableLiveData<BoxDetailBean> getDetailLiveData() {
        if (detailLiveData == null) {
            detailLiveData = new MutableLiveData<>();
        }
        return detailLiveData;
    }

    public MutableLiveData<BoxOrderBean> getOrderLiveData() {
        if (orderLiveData == null) {
            orderLiveData = new MutableLiveData<>();
        }
        return orderLiveData;
    }

    public MutableLiveData<Object> getDemoLiveData() {
        if (demoLiveData == null) {
            demoLiveData = new MutableLiveData<>();
        }
        return demoLiveData;
    }

    /**
     * Sends orderId under "orderId"; both the first load and the reload after a reopen deliver
     * here.
     */
    public void loadBoxOrder(String orderId) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putString("orderId",orderId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_get_box_order_detail");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        orderLiveData.setValue(null);
                    }
                });
            }

            @Override
            public void onLoadingSuccess(Object object) {
                BoxOrderBean boxBean = (BoxOrderBean) object;
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        orderLiveData.setValue(boxBean);
                    }
                });
            }
        }, 1);
    }

    public MutableLiveData<BoxOrderBean.ItemListBean> getItemLiveData() {
        if (itemLiveData == null) {
            itemLiveData = new MutableLiveData<>();
        }
        return itemLiveData;
    }

    /**
     * The id goes in as an int under "orderItemId". A failure toasts the message and posts null; a
     * success whose object is null posts nothing.
     */
    public void useReopenCard(int orderItemId) {
        Task task = new Task();
        Bundle bundle = new Bundle();
        bundle.putInt("orderItemId",orderItemId);
        task.setObject(bundle);
        task.setLoadingType("mainhome_fragment_use_reopencard");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSysToast(message);
                        itemLiveData.setValue(null);
                    }
                });
            }

            @Override
            public void onLoadingSuccess(Object object) {
                if(object != null) {
                    BoxOrderBean.ItemListBean boxBean = (BoxOrderBean.ItemListBean) object;
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            itemLiveData.setValue(boxBean);
                        }
                    });
                }
            }
        }, 1);
    }

    /**
     * The activity calls this on each order answer and then rebinds.
     */
    public void setCanUseReopenCard(boolean canUseReopenCard) {
        this.canUseReopenCard = canUseReopenCard;
    }

    /**
     * True puts the type 5 layout into slot selection mode; the activity clears it on cancel and
     * after a reopen.
     */
    public void setPendingReopen(boolean pendingReopen) {
        this.pendingReopen = pendingReopen;
    }

    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    /**
     * Sends no Bundle and passes the raw answer object unchanged to demoLiveData; the activity
     * converts it with Gson.
     */
    public void loadDemoData() {
        Task task = new Task();
        task.setLoadingType("mainhome_fragment_get_box_order_demo_data");
        repository.loadingData(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingFailed(String message) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        demoLiveData.setValue(null);
                    }
                });
            }

            @Override
            public void onLoadingSuccess(Object object) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        demoLiveData.setValue(object);
                    }
                });
            }
        }, 1);
    }

}
