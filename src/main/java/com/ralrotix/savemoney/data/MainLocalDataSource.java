/*
 * Serves locally cached or built-in data for tasks keyed by a loading-type string, and stores
 * responses under matching shared-preference keys so later reads can find them. beginTask
 * dispatches on the task's loading type and answers through the LoadDataCallback, reading JSON
 * from preferences and turning it into beans with GsonUtil. saveData writes the task's object, as
 * a string, under the key that beginTask later reads. Most cached branches therefore return data
 * only after a matching saveData call. The tab list instead falls back to built-in JSON, and the
 * menu rows and app version come from code and AppConfigInfo.
 */
package com.ralrotix.savemoney.data;

import android.text.TextUtils;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.AppConfigInfo;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.base.data.local.LocalDataSource;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.base.utils.TestUtil;
import com.ralrotix.savemoney.classification.item.CategoryGridItem;
import com.ralrotix.savemoney.classification.item.ClassificationLists;
import com.ralrotix.savemoney.classification.item.CategoryLeftItem;
import com.ralrotix.savemoney.classification.item.CategoryRightItem;
import com.ralrotix.savemoney.home.bean.ClassifyBean;
import com.ralrotix.savemoney.main.bean.AdScreenBean;
import com.ralrotix.savemoney.main.bean.MainTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so each call reads preferences afresh and concurrent tasks share state only
 * through the preference store.
 */
public class MainLocalDataSource implements LocalDataSource {
    /**
     * 初始化测试数据
     */
    private ClassificationLists initTestCategoryData(){
        // Builds a fixed in-memory category tree: 14 identical left entries, then 14 right
        // entries, each carrying 10 grid children, so 140 grid items in all.
        List<MultiTypeAsyncAdapter.AdapterItem> listLeft = new ArrayList<>();
        for (int i = 0;i<14;i++){
            CategoryLeftItem leftItem = new CategoryLeftItem();
            leftItem.setName("衣服");
            listLeft.add(leftItem);
        }


        // Right items are built in a separate loop from the left ones; the two lists have equal
        // length (14) only because both loops use the same bound, and nothing else links an entry
        // to its partner by index.
        List<MultiTypeAsyncAdapter.AdapterItem> listRight = new ArrayList<>();

        for (int i = 0;i<14;i++){
            CategoryRightItem rightItem = new CategoryRightItem();
            rightItem.setName("衣服");
            List<MultiTypeAsyncAdapter.AdapterItem> children = new ArrayList<>();
            // A new children list is created per right item, so the 14 entries never share one
            // list and changing one entry's grid leaves the others alone.
            for (int a = 0;a<10;a++){
                CategoryGridItem grid = new CategoryGridItem();
                grid.setTitle("大衣");
                // The subtitle field is given an image address here rather than text.
                grid.setSubtitle("https://img.cdn-two.example/Allround/my_01.png");
                children.add(grid);
            }
            rightItem.setChildren(children);
            listRight.add(rightItem);
        }
        // Both lists go into one ClassificationLists so a caller receives the left and right
        // columns together.
        ClassificationLists lists = new ClassificationLists();
        lists.setLeftItems(listLeft);
        lists.setRightItems(listRight);
        return lists;
    }


    /**
     * Each handled type answers through exactly one callback call, either onLoadingSuccess or
     * onLoadingFailed. A type that matches no branch returns without calling the callback, so
     * callers must not wait on unknown types.
     */
    @Override
    public void beginTask(Task task, LoadDataCallback callback) {
        String type = task.getLoadingType();
        // A null type is rejected before any equals call, since the branches below call
        // type.equals and would throw on null.
        if (type == null){
            callback.onLoadingFailed("请设置task请求类型");
            return;
        }
        if (type.equals("classify_fragment_loading_data")){
            // nothing is loaded locally for this type
        }else if (type.equals("main_activity_get_tab_icon")){
            /**
             * 获取主页面tab数据
             */
            String tabString = PreferencesManager
                    .getDefaultSharedPreference(ContextUtil.get().getContext()).getString("main_activity_get_tab_icon", "");
            // An empty string means no tab list has been saved yet, for example on first launch,
            // so a built-in two-tab JSON array is used instead. The chosen list is then parsed
            // exactly like a saved one.
            if (TextUtils.isEmpty(tabString)){
                // The fallback is picked by TestUtil.isTestAddress(): the first array is used when
                // it returns true and the second otherwise. Both arrays hold two tabs with the
                // same titles but different ids and order numbers.
                if (TestUtil.isTestAddress()){
                  tabString = "[{\"id\":3260,\"title\":\"首页\",\"name\":\"首页\",\"orderNum\":1,\"openType\":4,\"content\":\"首页\",\"extra\":\"\",\"type\":2,\"action\":{\"launch\":\"launch_main_tab\",\"secondLaunch\":\"shengdianhua://com.tuanzi.savemoney/tab/mainPage\",\"launchParams\":{\"tab\":\"web\",\"title\":\"\",\"titleUrl\":\"\",\"htmlUrl\":\"https://wx.recharge.example/customization/appEntry\",\"withHead\":true,\"showToolbar\":false,\"clearTop\":false,\"canBlockNetworkImg\":true,\"reloadWhenLogin\":true,\"reloadWhenAddCoin\":true,\"takeOverBackPressed\":false,\"callbackWhenResumeAndPause\":false,\"isTitleBarImmerse\":false,\"showTitle\":true,\"injectCss\":false,\"injectJs\":false,\"mustWechatAuth\":false},\"launch_processor\":null,\"must_login\":false,\"must_wechat_auth\":false,\"must_bind_phone\":false},\"titleUrl\":\"https://img.cdn-one.example/shop-management/cbe9ed0c-01f5-4268-ab84-d2374e29d462.png\",\"badge\":{\"status\":2,\"text\":\"新功能哦!!!!!\",\"resident\":2,\"picture\":\"http://img.cdn-one.example/shop-management/a229710b-b1b8-48fc-bffb-bc39524f42ed.png\",\"timestamp\":1594264225579,\"location\":3},\"remark\":\"陈明-0124\",\"lineSort\":null,\"columnSort\":null,\"imgurl\":\"https://img.cdn-one.example/shop-management/d7884157-fae0-45a9-8c8f-f1c491cf8774.png\",\"after_click_img_url\":\"https://img.cdn-one.example/shop-management/cbe9ed0c-01f5-4268-ab84-d2374e29d462.png\",\"render_img_url\":null,\"must_login\":false,\"must_bind_phone\":false,\"must_wechat_auth\":false,\"is_big\":0,\"is_member\":0,\"action_json_str\":\"{\\\"launch\\\":\\\"launch_main_tab\\\",\\\"secondLaunch\\\":\\\"shengdianhua://com.tuanzi.savemoney/tab/mainPage\\\",\\\"launchParams\\\":{\\\"tab\\\":\\\"web\\\",\\\"title\\\":\\\"\\\",\\\"titleUrl\\\":\\\"\\\",\\\"htmlUrl\\\":\\\"https://wx.recharge.example/customization/appEntry\\\",\\\"withHead\\\":true,\\\"showToolbar\\\":false,\\\"clearTop\\\":false,\\\"canBlockNetworkImg\\\":true,\\\"reloadWhenLogin\\\":true,\\\"reloadWhenAddCoin\\\":true,\\\"takeOverBackPressed\\\":false,\\\"callbackWhenResumeAndPause\\\":false,\\\"isTitleBarImmerse\\\":false,\\\"showTitle\\\":true,\\\"injectCss\\\":false,\\\"injectJs\\\":false,\\\"mustWechatAuth\\\":false},\\\"launch_processor\\\":null,\\\"must_login\\\":false,\\\"must_wechat_auth\\\":false,\\\"must_bind_phone\\\":false}\",\"display_limit_time\":-1,\"display_limit_time_duration\":-1,\"page_tone\":0,\"search_box_color\":\"\",\"search_box_font_color\":\"\"},{\"id\":3263,\"title\":\"我的\",\"name\":\"我的\",\"orderNum\":4,\"openType\":4,\"content\":\"我的\",\"extra\":\"\",\"type\":2,\"action\":{\"launch\":\"launch_main_tab\",\"secondLaunch\":\"shengdianhua://com.tuanzi.savemoney/tab/myPage\",\"launchParams\":{\"tab\":\"web\",\"title\":\"shengdianhua://com.tuanzi.savemoney/tab/myPage\",\"titleUrl\":\"https://test.card.example/frontend_service/common?appid=3&funid=146&type=1&catalogue_id=919001&isapp=1\",\"htmlUrl\":\"\",\"withHead\":true,\"showToolbar\":false,\"clearTop\":false,\"canBlockNetworkImg\":true,\"reloadWhenLogin\":true,\"reloadWhenAddCoin\":false,\"takeOverBackPressed\":false,\"callbackWhenResumeAndPause\":false,\"isTitleBarImmerse\":false,\"showTitle\":true,\"injectCss\":false,\"injectJs\":false,\"mustWechatAuth\":false,\"mustRelationRecord\":false},\"launch_processor\":null,\"must_login\":false,\"must_wechat_auth\":false,\"must_bind_phone\":false},\"titleUrl\":\"https://img.cdn-one.example/shop-management/837869f6-7a40-4c82-8a03-7b12dbb47a25.png\",\"badge\":{\"status\":1,\"text\":\"测试\",\"resident\":1,\"picture\":\"http://img.cdn-one.example/shop-management/ad62c3a7-745c-41d2-a5f0-1bb87f59e899.png\",\"timestamp\":1593423954574,\"location\":null},\"remark\":\"陈明-0124\",\"lineSort\":null,\"columnSort\":null,\"imgurl\":\"https://img.cdn-one.example/shop-management/9ff9001c-0315-4175-b37e-8bdd06c5eff3.png\",\"after_click_img_url\":\"https://img.cdn-one.example/shop-management/837869f6-7a40-4c82-8a03-7b12dbb47a25.png\",\"render_img_url\":null,\"must_login\":false,\"must_bind_phone\":false,\"must_wechat_auth\":false,\"is_big\":0,\"is_member\":0,\"action_json_str\":\"{\\\"launch\\\":\\\"launch_main_tab\\\",\\\"secondLaunch\\\":\\\"shengdianhua://com.tuanzi.savemoney/tab/myPage\\\",\\\"launchParams\\\":{\\\"tab\\\":\\\"web\\\",\\\"title\\\":\\\"shengdianhua://com.tuanzi.savemoney/tab/myPage\\\",\\\"titleUrl\\\":\\\"https://test.card.example/frontend_service/common?appid=3&funid=146&type=1&catalogue_id=919001&isapp=1\\\",\\\"htmlUrl\\\":\\\"\\\",\\\"withHead\\\":true,\\\"showToolbar\\\":false,\\\"clearTop\\\":false,\\\"canBlockNetworkImg\\\":true,\\\"reloadWhenLogin\\\":true,\\\"reloadWhenAddCoin\\\":false,\\\"takeOverBackPressed\\\":false,\\\"callbackWhenResumeAndPause\\\":false,\\\"isTitleBarImmerse\\\":false,\\\"showTitle\\\":true,\\\"injectCss\\\":false,\\\"injectJs\\\":false,\\\"mustWechatAuth\\\":false,\\\"mustRelationRecord\\\":false},\\\"launch_processor\\\":null,\\\"must_login\\\":false,\\\"must_wechat_auth\\\":false,\\\"must_bind_phone\\\":false}\",\"display_limit_time\":-1,\"display_limit_time_duration\":-1,\"page_tone\":0,\"search_box_color\":\"\",\"search_box_font_color\":\"\"}]";
                }else {
                    tabString = "[{\"id\":391,\"title\":\"首页\",\"name\":\"首页\",\"orderNum\":1,\"openType\":4,\"content\":\"首页\",\"extra\":\"\",\"type\":2,\"action\":{\"launch\":\"launch_main_tab\",\"secondLaunch\":\"shengdianhua://com.tuanzi.savemoney/tab/mainPage\",\"launchParams\":{\"tab\":\"web\",\"title\":\"\",\"titleUrl\":\"\",\"htmlUrl\":\"\",\"withHead\":true,\"showToolbar\":false,\"clearTop\":false,\"canBlockNetworkImg\":true,\"reloadWhenLogin\":true,\"reloadWhenAddCoin\":false,\"takeOverBackPressed\":false,\"callbackWhenResumeAndPause\":false,\"isTitleBarImmerse\":false,\"showTitle\":true,\"injectCss\":false,\"injectJs\":false,\"mustWechatAuth\":false},\"launch_processor\":null,\"must_login\":false,\"must_wechat_auth\":false,\"must_bind_phone\":false},\"titleUrl\":\"https://img.cdn-one.example/shop-management/6d300fdd-fb94-48e7-9f4a-e0835c46a50c.png\",\"badge\":{\"status\":null,\"text\":\"\",\"resident\":null,\"picture\":null,\"timestamp\":null,\"location\":null},\"remark\":\"陈明-0124\",\"lineSort\":null,\"columnSort\":null,\"imgurl\":\"https://img.cdn-one.example/shop-management/1b2da993-25dd-466a-95de-29891fb61466.png\",\"after_click_img_url\":\"https://img.cdn-one.example/shop-management/6d300fdd-fb94-48e7-9f4a-e0835c46a50c.png\",\"render_img_url\":null,\"must_login\":false,\"must_bind_phone\":false,\"must_wechat_auth\":false,\"is_big\":0,\"is_member\":0,\"action_json_str\":\"{\\\"launch\\\":\\\"launch_main_tab\\\",\\\"secondLaunch\\\":\\\"shengdianhua://com.tuanzi.savemoney/tab/mainPage\\\",\\\"launchParams\\\":{\\\"tab\\\":\\\"web\\\",\\\"title\\\":\\\"\\\",\\\"titleUrl\\\":\\\"\\\",\\\"htmlUrl\\\":\\\"\\\",\\\"withHead\\\":true,\\\"showToolbar\\\":false,\\\"clearTop\\\":false,\\\"canBlockNetworkImg\\\":true,\\\"reloadWhenLogin\\\":true,\\\"reloadWhenAddCoin\\\":false,\\\"takeOverBackPressed\\\":false,\\\"callbackWhenResumeAndPause\\\":false,\\\"isTitleBarImmerse\\\":false,\\\"showTitle\\\":true,\\\"injectCss\\\":false,\\\"injectJs\\\":false,\\\"mustWechatAuth\\\":false},\\\"launch_processor\\\":null,\\\"must_login\\\":false,\\\"must_wechat_auth\\\":false,\\\"must_bind_phone\\\":false}\",\"display_limit_time\":0,\"display_limit_time_duration\":-1,\"page_tone\":0,\"search_box_color\":\"\",\"search_box_font_color\":\"\"},{\"id\":395,\"title\":\"我的\",\"name\":\"我的\",\"orderNum\":6,\"openType\":4,\"content\":\"我的\",\"extra\":\"\",\"type\":2,\"action\":{\"launch\":\"launch_main_tab\",\"secondLaunch\":\"shengdianhua://com.tuanzi.savemoney/tab/myPage\",\"launchParams\":{\"tab\":\"web\",\"title\":\"\",\"titleUrl\":\"\",\"htmlUrl\":\"\",\"withHead\":true,\"showToolbar\":false,\"clearTop\":false,\"canBlockNetworkImg\":true,\"reloadWhenLogin\":true,\"reloadWhenAddCoin\":false,\"takeOverBackPressed\":false,\"callbackWhenResumeAndPause\":false,\"isTitleBarImmerse\":false,\"showTitle\":true,\"injectCss\":false,\"injectJs\":false,\"mustWechatAuth\":false},\"launch_processor\":null,\"must_login\":false,\"must_wechat_auth\":false,\"must_bind_phone\":false},\"titleUrl\":\"https://img.cdn-one.example/shop-management/ed41450c-baf4-4368-a670-324fca944e0f.png\",\"badge\":{\"status\":null,\"text\":\"\",\"resident\":null,\"picture\":null,\"timestamp\":null,\"location\":null},\"remark\":\"陈明-0124\",\"lineSort\":null,\"columnSort\":null,\"imgurl\":\"https://img.cdn-one.example/shop-management/6516b2ae-20ef-4604-a7f1-cb0d8c4aa7a5.png\",\"after_click_img_url\":\"https://img.cdn-one.example/shop-management/ed41450c-baf4-4368-a670-324fca944e0f.png\",\"render_img_url\":null,\"must_login\":false,\"must_bind_phone\":false,\"must_wechat_auth\":false,\"is_big\":0,\"is_member\":0,\"action_json_str\":\"{\\\"launch\\\":\\\"launch_main_tab\\\",\\\"secondLaunch\\\":\\\"shengdianhua://com.tuanzi.savemoney/tab/myPage\\\",\\\"launchParams\\\":{\\\"tab\\\":\\\"web\\\",\\\"title\\\":\\\"\\\",\\\"titleUrl\\\":\\\"\\\",\\\"htmlUrl\\\":\\\"\\\",\\\"withHead\\\":true,\\\"showToolbar\\\":false,\\\"clearTop\\\":false,\\\"canBlockNetworkImg\\\":true,\\\"reloadWhenLogin\\\":true,\\\"reloadWhenAddCoin\\\":false,\\\"takeOverBackPressed\\\":false,\\\"callbackWhenResumeAndPause\\\":false,\\\"isTitleBarImmerse\\\":false,\\\"showTitle\\\":true,\\\"injectCss\\\":false,\\\"injectJs\\\":false,\\\"mustWechatAuth\\\":false},\\\"launch_processor\\\":null,\\\"must_login\\\":false,\\\"must_wechat_auth\\\":false,\\\"must_bind_phone\\\":false}\",\"display_limit_time\":0,\"display_limit_time_duration\":-1,\"page_tone\":0,\"search_box_color\":\"\",\"search_box_font_color\":\"\"}]";
                }
            }
            // Either the saved string or the fallback is parsed into MainTab objects here.
            // Malformed saved JSON is the only route to a null result, because the fallback is
            // always non-empty.
            List<MainTab> mainTabs = GsonUtil.fromJsonArray(tabString,MainTab.class);
            // A null parse result becomes a failure, while a parsed but empty list is still passed
            // on as success.
            if (mainTabs != null){
               callback.onLoadingSuccess(mainTabs);
            }else {
                callback.onLoadingFailed("data 为空");
            }
        }else if (type.equals("main_activity_get_start_adver")){
            // The ad is read only from the cache that saveData fills under the same key. No
            // default exists, so before the first save the string is empty.
            String string = PreferencesManager
                    .getDefaultSharedPreference(ContextUtil.get()
                            .getContext()).getString("main_activity_get_start_adver", "");
            // Parsing an empty string is expected to yield null, which the check below turns into
            // the "data 为空" failure rather than passing a null ad on.
            AdScreenBean mainStartAdver = GsonUtil.fromJson(string, AdScreenBean.class);
            if (mainStartAdver!=null){
                callback.onLoadingSuccess(mainStartAdver);
            }else {
                callback.onLoadingFailed("data 为空");
            }
        }else if (type.equals("category_fragment_loading_data")){
            // This type reads the key that saveData writes for the "sdm_fragment_loading_data"
            // task type, not a key named after its own type. Category data therefore appears only
            // after a task of that other type has been saved.
            List<ClassifyBean> beans =
                    GsonUtil.fromJsonArray(PreferencesManager
                                    .getDefaultSharedPreference(ContextUtil.get()
                                            .getContext()).getString("sdm_fragment_loading_data", ""),
                            ClassifyBean.class);
            // As with the tabs, only a null list fails; an empty JSON array reaches the callback
            // as an empty success.
            if (beans != null){
                callback.onLoadingSuccess(beans);
            }else {
                callback.onLoadingFailed("data 为空");
            }

        }else if (type.equals("loading_user_info")){
            // User info lives in the account-private preference file, not the default one used by
            // the other branches. Nothing in saveData writes it, so it must be stored elsewhere.
            String s = PreferencesManager
                    .getAccountPrivatePreference(ContextUtil.get().getContext())
                    .getString("user_info", "");
            // An empty stored value fails with an empty message, so callers cannot tell it from
            // other failures by the text alone.
            if (s.isEmpty()){
                callback.onLoadingFailed("");
            }else {
                // The parsed result goes straight to onLoadingSuccess without a null check, unlike
                // the other cached branches.
                UserInfo userInfo = GsonUtil.fromJson(s,UserInfo.class);
                callback.onLoadingSuccess(userInfo);
            }
        }else if (type.equals("loading_mine_item")){

            // The "mine" menu is built in code on each call instead of being read from storage.
            // Rows appear in the order they are added: the shopping-guide row, then messages, then
            // settings.
            List<com.ralrotix.savemoney.my.bean.MineBean> mineBeans = new ArrayList<>();

            // Only this first row has a hint title and showRed set to true; the other two leave
            // the hint empty and the flag false. Every row's action is an empty string.
            com.ralrotix.savemoney.my.bean.MineBean mineBean_1 = new com.ralrotix.savemoney.my.bean.MineBean();
            mineBean_1.action="";
            mineBean_1.hintTitle="查看淘宝省钱攻略";
            mineBean_1.title="你的淘宝买贵了";
            mineBean_1.showRed=true;
            mineBean_1.iconUrl="https://img.cdn-two.example/app/img/%E5%8A%9F%E8%83%BD%E6%8C%89%E9%92%AE%EF%BC%8F%E6%90%9C%E7%B4%A2%20%282%29.png";
            mineBeans.add(mineBean_1);


            com.ralrotix.savemoney.my.bean.MineBean mineBean_2 = new com.ralrotix.savemoney.my.bean.MineBean();
            mineBean_2.action="";
            mineBean_2.hintTitle="";
            mineBean_2.title="我的消息";
            mineBean_2.showRed=false;
            mineBean_2.iconUrl="https://img.cdn-two.example/app/img/%E5%8A%9F%E8%83%BD%E6%8C%89%E9%92%AE%EF%BC%8F%E6%90%9C%E7%B4%A2%20%281%29.png";
            mineBeans.add(mineBean_2);


            com.ralrotix.savemoney.my.bean.MineBean mineBean_3 = new com.ralrotix.savemoney.my.bean.MineBean();
            mineBean_3.action="";
            mineBean_3.hintTitle="";
            mineBean_3.title="设置";
            mineBean_3.showRed=false;
            mineBean_3.iconUrl="https://img.cdn-two.example/app/img/%E5%8A%9F%E8%83%BD%E6%8C%89%E9%92%AE%EF%BC%8F%E6%90%9C%E7%B4%A2.png";
            mineBeans.add(mineBean_3);
            // The list always holds exactly three rows, so this branch never reports failure.
            callback.onLoadingSuccess(mineBeans);

        }else if (type.equals("main_activity_get_app_version")){
            // The version data comes from the shared AppConfigInfo singleton rather than
            // preferences, so it reflects whatever config that object holds at call time.
            ConfigBean configBean = AppConfigInfo.getIntance().getConfig();
            if (configBean != null){
                // Only the project part of the config is handed on, not the whole ConfigBean.
                callback.onLoadingSuccess(configBean.getProject());
            }else {
                // A missing config still counts as success, with a null payload, so callers of
                // this type must handle a null result instead of waiting for onLoadingFailed.
                callback.onLoadingSuccess(null);
            }
        }
    }

    /**
     * Stores a task's payload for later beginTask reads. Only three types are kept, and each one's
     * object must be a String, because every branch casts it with (String), which throws
     * ClassCastException for any other type.
     */
    @Override
    public void saveData(Task task) {
        String type = task.getLoadingType();
        // The payload is read before the type is checked, so a task with a null object is ignored
        // whatever its type.
        Object object = task.getObject();
        // Returning on null keeps the earlier cached value instead of overwriting it, so a failed
        // fetch does not wipe the last good data.
        if (object == null){
            return;
        }
        // The key equals the type string, so the tab-icon branch of beginTask reads back exactly
        // this value. Saving here replaces the built-in fallback on later reads.
        if (type.equals("main_activity_get_tab_icon")){
            PreferencesManager preference = PreferencesManager
                    .getDefaultSharedPreference(ContextUtil.get().getContext());
            preference.putString("main_activity_get_tab_icon", (String) object);
            // The new value is put and then committed, so a later beginTask reads it instead of
            // the previous entry.
            preference.commit();
        }else  if (type.equals( "sdm_fragment_loading_data")){
            // This key is what the "category_fragment_loading_data" branch of beginTask reads, so
            // saving under this type is what supplies the category list.
            PreferencesManager preference = PreferencesManager
                    .getDefaultSharedPreference(ContextUtil.get().getContext());
            preference.putString("sdm_fragment_loading_data", (String) object);
            preference.commit();
        }else if (type.equals("main_activity_get_start_adver")){
            // The start-ad cache written here is the only source for the
            // "main_activity_get_start_adver" read; until this runs, that read reports failure.
            PreferencesManager preference = PreferencesManager
                    .getDefaultSharedPreference(ContextUtil.get().getContext());
            preference.putString("main_activity_get_start_adver", (String) object);
            preference.commit();
        }
    }
}
