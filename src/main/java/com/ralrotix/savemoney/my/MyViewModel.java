/*
 * Loads the data behind the "my" tab and the settings page through the repository. Each request is
 * a Task named by its loading type, and each result is posted to its own LiveData, null standing
 * for a failed or unreadable load. Most loads are skipped while logged out and then post nothing,
 * so observers keep their last value. loadMyPage turns the server list into adapter rows and
 * attaches the listeners current when the result arrives, so the fragment must set them before
 * loading. The eye state lives in the default shared preferences and masks the card coin.
 */
package com.ralrotix.savemoney.my;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.base.BaseViewModel;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AccountInfoBean;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.base.bean.UserInfoBean;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.TasksRepository;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.my.bean.IconInnerItem;
import com.ralrotix.savemoney.my.bean.MineComPowerItem;
import com.ralrotix.savemoney.my.bean.MineIconItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerItem;
import com.ralrotix.savemoney.my.bean.MinePageBean;
import com.ralrotix.savemoney.my.bean.MinePushItem;
import com.ralrotix.savemoney.my.bean.WalletItem;
import com.ralrotix.savemoney.my.listener.ItemClickListener;
import com.ralrotix.savemoney.my.listener.PowerItemListener;
import com.ralrotix.savemoney.my.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data of the "my" tab and the settings page: user and account info, the server-driven my_page
 * list, the balances (magic stones, wallet, card coin, orders waiting for pick-up), the app
 * version, and whether the amounts are shown ("eyes").
 */
public class MyViewModel extends BaseViewModel {

    /**
     * Preference key of the eye state; a missing entry reads as open, because isEyesOpen defaults
     * to true.
     */
    private static final String EYES_KEY = "mine_eyes_open";

    /** The push-settings row is added to the list while notifications are off. */
    public boolean displayGetuiConfig;
    /** Set by the fragment when its layout has the eye toggle. */
    public boolean hasEyesIcon;
    /**
     * Set directly by the fragment; given to life-privilege inner rows and to every
     * MineComPowerItem.
     */
    public PowerItemListener lifePowerListener;

    /**
     * Given to the push row and to wallet rows.
     */
    private ViewActionListener pushListener;
    /**
     * Given to icon rows, which include banner and text rows, and to life-privilege inner rows.
     */
    private ItemClickListener iconListener;

    /**
     * All of these are filled with postValue from load callbacks, so a value may come from any
     * thread and arrives later on the main thread.
     */
    private final MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<AccountInfoBean> accountInfoLiveData = new MutableLiveData<>();
    private final MutableLiveData<MinePageBean> minePageLiveData = new MutableLiveData<>();
    /**
     * Magic stone count from loadMaginstoneInfo, as a number; null after a failure or a result
     * toNumber can't read.
     */
    private final MutableLiveData<Double> balanceTextLiveData = new MutableLiveData<>();
    /**
     * Card coin as ready-to-show text: digits, the server's raw text, or "****" while the eyes are
     * closed.
     */
    private final MutableLiveData<String> cardCoinLiveData = new MutableLiveData<>();
    private final MutableLiveData<Double> pickUpOrderNumLiveData = new MutableLiveData<>();
    private final MutableLiveData<Double> walletBalanceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> openEyesLiveData = new MutableLiveData<>();
    private final MutableLiveData<ConfigBean.ProjectBean> projectLiveData = new MutableLiveData<>();

    public MyViewModel(@NonNull Application application, TasksRepository repository) {
        super(application, repository);
    }

    private boolean loggedIn() {
        return AccountManager.getInstance().isLoggedIn();
    }

    /**
     * Builds a Task of the given loading type, attaches body only when one is given, and hands it
     * to the repository with the callback.
     */
    private void load(String type, Object body, LoadDataCallback<Object> callback) {
        Task task = new Task();
        task.setLoadingType(type);
        if (body != null) {
            task.setObject(body);
        }
        repository.loadingData(task, callback, 1);
    }

    /** A number from a result that is a number, a numeric string, or an object holding one. */
    private static Double toNumber(Object o) {
        // Examples: 12 gives 12.0, "3.5" gives 3.5, "abc" gives null. A map gives the first of its
        // values, in its own iteration order, that converts; maps inside maps are searched the
        // same way. So {"a":"x","b":7} gives 7.0. Lists, booleans and null give null.
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof String) {
            try {
                return Double.valueOf((String) o);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (o instanceof Map) {
            for (Object value : ((Map<?, ?>) o).values()) {
                Double d = toNumber(value);
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }

    /** Logged out there is no user to fetch: an empty bean stands for the logged-out user. */
    public void refreshUserInfo() {
        // An empty bean rather than null is posted, so observers can tell a logged-out user from a
        // failed load, which posts null.
        if (!loggedIn()) {
            userInfoLiveData.postValue(new UserInfoBean());
            return;
        }
        load("loading_user_info", null, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // The cast relies on the repository answering this loading type with a
                // UserInfoBean; any other type throws here.
                userInfoLiveData.postValue((UserInfoBean) o);
            }

            @Override
            public void onLoadingFailed(String msg) {
                userInfoLiveData.postValue(null);
            }
        });
    }

    public void loadAccountInfo() {
        // Unlike refreshUserInfo, nothing is posted when logged out, so the last account info
        // stays on screen.
        if (!loggedIn()) {
            return;
        }
        load("loading_account_info", null, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // kept in the account store, which the settings page and account switches read
                AccountManager.getInstance().saveAccountInfo((AccountInfoBean) o);
                accountInfoLiveData.postValue((AccountInfoBean) o);
            }

            @Override
            public void onLoadingFailed(String msg) {
                accountInfoLiveData.postValue(null);
            }
        });
    }

    public void loadMyPage() {
        // Not gated by login: the page list loads for logged-out users too, with an empty JSON
        // body.
        load("loading_my_page", new JsonObject(), new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                MinePageBean bean = (MinePageBean) o;
                if (bean != null) {
                    // Order of the rows: the server's mine items first, then one row per module;
                    // buildItems then puts the push row in front. For example, 3 items, 2 modules
                    // and notifications off give 6 rows: push, the 3 items, the 2 modules.
                    List<MultiTypeAsyncAdapter.AdapterItem> rows = new ArrayList<>();
                    if (bean.getMineItems() != null) {
                        rows.addAll(bean.getMineItems());
                    }
                    // each module (the life privileges) is a row of its own
                    if (bean.getModules() != null) {
                        for (SdhModulesBean module : bean.getModules()) {
                            // A JSON round trip through GsonUtil makes the module into a
                            // MineLifePowerItem, so it can be an adapter row.
                            rows.add(GsonUtil.fromJson(GsonUtil.toJson(module), MineLifePowerItem.class));
                        }
                    }
                    // The bean keeps its place but its mine items are replaced by the finished
                    // list, which includes the module rows and the push row.
                    bean.setMineItems(buildItems(rows));
                }
                // A null bean is posted as it is, the same as a failure.
                minePageLiveData.postValue(bean);
            }

            @Override
            public void onLoadingFailed(String msg) {
                minePageLiveData.postValue(null);
            }
        });
    }

    /** The page's rows with this page's listeners attached, the push row first when wanted. */
    private List<MultiTypeAsyncAdapter.AdapterItem> buildItems(List<MultiTypeAsyncAdapter.AdapterItem> rows) {
        List<MultiTypeAsyncAdapter.AdapterItem> items = new ArrayList<>();
        // Read when the result arrives, not when loadMyPage was called, so a later change to the
        // notification setting needs another load.
        if (displayGetuiConfig) {
            MinePushItem pushItem = new MinePushItem();
            pushItem.setLabel("开启消息通知");
            pushItem.setDesc("及时获取开盒与发货消息");
            items.add(pushItem);
        }
        if (rows != null) {
            items.addAll(rows);
        }
        // Listeners are attached after the push row is added, so that row gets one too.
        for (MultiTypeAsyncAdapter.AdapterItem item : items) {
            attachListeners(item);
        }
        return items;
    }

    private void attachListeners(MultiTypeAsyncAdapter.AdapterItem item) {
        // The first matching branch wins. MineLifePowerItem extends MineComPowerItem, and
        // BannerInnerItem and MineInnerItem extend IconInnerItem, so they take their parent's
        // branch. A check for a new subclass that needs other listeners must sit above its
        // parent's branch.
        if (item instanceof MinePushItem) {
            ((MinePushItem) item).setListener(pushListener);
        } else if (item instanceof WalletItem) {
            ((WalletItem) item).setListener(pushListener);
        } else if (item instanceof MineLifePowerInnerItem) {
            ((MineLifePowerInnerItem) item).setPowerlistener(lifePowerListener);
            ((MineLifePowerInnerItem) item).setListener(iconListener);
        } else if (item instanceof IconInnerItem) {
            ((IconInnerItem) item).setListener(iconListener);
        } else if (item instanceof MineComPowerItem) {
            ((MineComPowerItem) item).setListener(lifePowerListener);
            // Goes down into the nested rows, so inner items of a module get their listeners too,
            // at any depth.
            attachAll(((MineComPowerItem) item).getList());
        } else if (item instanceof MineIconItem) {
            attachAll(((MineIconItem) item).getList());
        }
    }

    /**
     * A null inner list is skipped.
     */
    private void attachAll(List<MultiTypeAsyncAdapter.AdapterItem> list) {
        if (list != null) {
            for (MultiTypeAsyncAdapter.AdapterItem inner : list) {
                attachListeners(inner);
            }
        }
    }

    /** Magic stones held (shop_box/box/account/info). */
    public void loadMaginstoneInfo() {
        if (!loggedIn()) {
            return;
        }
        load("loading_maginstone_info", null, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // A result toNumber can't read posts null, the same as a failure.
                balanceTextLiveData.postValue(toNumber(o));
            }

            @Override
            public void onLoadingFailed(String msg) {
                balanceTextLiveData.postValue(null);
            }
        });
    }

    /** Card coin (the "coin" of shop_box/box/reward/balance/cal), shown as the server gives it. */
    public void loadCardCoin() {
        if (!loggedIn()) {
            return;
        }
        load("loading_card_coin", new JsonObject(), new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // From a map only the "coin" entry is used; any other result is read whole.
                // Example: {"coin":"120.7"} reads as 120.7 and, with the eyes open, shows "120",
                // because intValue drops the fraction.
                Double number = toNumber(o instanceof Map ? ((Map<?, ?>) o).get("coin") : o);
                // The eye state is read when the result arrives. toggleEyes does not redo this
                // text, so the card coin has to be loaded again after a toggle.
                if (!isEyesOpen()) {
                    cardCoinLiveData.postValue("****");
                } else if (number != null) {
                    cardCoinLiveData.postValue(String.valueOf(number.intValue()));
                } else {
                    // A result that isn't a number is shown as the server's text, and a null
                    // result posts null.
                    cardCoinLiveData.postValue(o == null ? null : String.valueOf(o));
                }
            }

            // On failure nothing is posted, so the last card coin text stays.
            @Override
            public void onLoadingFailed(String msg) {
            }
        });
    }

    /** Wallet balance (shop_box/box/wallet/queryOrders). */
    public void loadWalletBalance() {
        if (!loggedIn()) {
            return;
        }
        load("loading_wallet_balance", new JsonObject(), new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                walletBalanceLiveData.postValue(toNumber(o));
            }

            @Override
            public void onLoadingFailed(String msg) {
                walletBalanceLiveData.postValue(null);
            }
        });
    }

    /** Orders waiting for pick-up (shop_box/box/order/v2/myPage/orderNum). */
    public void loadPickUpOrderNum() {
        if (!loggedIn()) {
            return;
        }
        load("loading_waiting_for_pick_up_order_num", null, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                // The count is a Double, so observers must convert it before showing a whole
                // number.
                pickUpOrderNumLiveData.postValue(toNumber(o));
            }

            @Override
            public void onLoadingFailed(String msg) {
                pickUpOrderNumLiveData.postValue(null);
            }
        });
    }

    /** The project of shop_core/project/config/load (version code and name). */
    public void loadAppVersion() {
        // Not gated by login. The repository may answer with the whole config or with just its
        // project; any other type posts nothing.
        load("main_activity_get_app_version", null, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object o) {
                if (o instanceof ConfigBean) {
                    projectLiveData.postValue(((ConfigBean) o).getProject());
                } else if (o instanceof ConfigBean.ProjectBean) {
                    projectLiveData.postValue((ConfigBean.ProjectBean) o);
                }
            }

            @Override
            public void onLoadingFailed(String msg) {
                projectLiveData.postValue(null);
            }
        });
    }

    public boolean isEyesOpen() {
        // Read fresh from preferences on each call; nothing is cached in the view model.
        return PreferencesManager.getDefaultSharedPreference(getApplication()).getBoolean(EYES_KEY, true);
    }

    public void toggleEyes() {
        // The new state is stored before the LiveData changes, so an observer calling isEyesOpen
        // already sees it.
        boolean open = !isEyesOpen();
        PreferencesManager preferences = PreferencesManager.getDefaultSharedPreference(getApplication());
        preferences.putBoolean(EYES_KEY, open);
        preferences.commit();
        // setValue, not postValue, so toggleEyes must be called on the main thread.
        openEyesLiveData.setValue(open);
    }

    public ViewActionListener getPushListener() {
        return pushListener;
    }

    public void setPushListener(ViewActionListener pushListener) {
        this.pushListener = pushListener;
    }

    public void setIconListener(ItemClickListener iconListener) {
        this.iconListener = iconListener;
    }

    public MutableLiveData<UserInfoBean> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    public MutableLiveData<AccountInfoBean> getAccountInfoLiveData() {
        return accountInfoLiveData;
    }

    public MutableLiveData<MinePageBean> getMinePageLiveData() {
        return minePageLiveData;
    }

    public MutableLiveData<Double> getBalanceTextLiveData() {
        return balanceTextLiveData;
    }

    public MutableLiveData<String> getCardCoinLiveData() {
        return cardCoinLiveData;
    }

    public MutableLiveData<Double> getPickUpOrderNumLiveData() {
        return pickUpOrderNumLiveData;
    }

    public MutableLiveData<Double> getWalletBalanceLiveData() {
        return walletBalanceLiveData;
    }

    public MutableLiveData<Boolean> getOpenEyesLiveData() {
        return openEyesLiveData;
    }

    public MutableLiveData<ConfigBean.ProjectBean> getProjectLiveData() {
        return projectLiveData;
    }
}
