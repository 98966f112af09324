/*
 * Groups string keys and integer codes as interface constants, which are implicitly public static
 * final. MainServiceImpl passes MinePageKeys.USER_INFO and MainActivityKeys.APP_CONFIG to
 * Task.setLoadingType, so these strings act as the loading type that a task carries into the data
 * sources. Most nested groups build their keys from a shared PREFIX, so equal suffixes in
 * different groups still give distinct strings.
 */
package com.ralrotix.savemoney;

public interface LoadingKeys {
    /**
     * These numeric ids are stored as String values, so they must be compared with equals, not ==.
     */
    String SUB_CATEGORY_ID = "1006";
    String CATEGORY_ID = "38";

    /**
     * The values are declared out of numeric order and skip 9 to 11 and 17 to 20. Each name
     * carries its own number, so a value and its name must change together.
     */
    interface StatusCodes {
        int STATE_1 = 1;
        int STATE_4 = 4;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_5 = 5;
        int STATE_6 = 6;
        int STATE_7 = 7;
        int STATE_8 = 8;
        int STATE_12 = 12;
        int STATE_13 = 13;
        int STATE_14 = 14;
        int STATE_15 = 15;
        int STATE_16 = 16;
        int STATE_21 = 21;
        int STATE_22 = 22;
    }

    /**
     * Each key is PREFIX plus a suffix; for example, APP_CONFIG resolves to
     * "main_activity_get_app_config". Changing PREFIX renames every key in this group at once.
     */
    interface MainActivityKeys {
        //前缀
        String PREFIX = "main_activity_";

        //Loading数据
        String LOADING_DATA = PREFIX + "loading_data";

        //Tab图标
        String TAB_ICON = PREFIX + "get_tab_icon";

        //Tab我的图标
        String TAB_MY_ICON = PREFIX + "get_tab_my_icon";

        //登录方式
        String LOGIN_WAY = PREFIX + "get_login_way";

        //App配置信息
        String APP_CONFIG = PREFIX + "get_app_config";

        //获取app版本信息
        String APP_VERSION = PREFIX + "get_app_version";

        String HOME_FLOAT = PREFIX + "get_home_float";

        String HOME_ADVER_GUIDE = PREFIX + "get_home_adver_guide";

        //启动广告信息
        String START_ADVER = PREFIX + "get_start_adver";

        //首页热词信息
        String HOME_HOTWORD = PREFIX + "get_home_hotword";

        String HOME_EXPORT = PREFIX + "get_home_export";

        //首页主题
        String HOME_THEME = PREFIX + "homeTheme";

        /**
         * The suffixes here mix snake_case and camel case (homeTheme, SecondFloor), so the exact
         * spelling matters when keys are matched.
         */
        String SECOND_FLOOR = PREFIX + "SecondFloor";

        //首页购物车
        String HOME_FLOAT_CART = PREFIX + "get_home_float_cart";

        //获取新版本信息
        String NEW_VERSION = PREFIX + "get_new_version";
    }

    interface LoginActivityKeys {
        //前缀
        String PREFIX = "login_activity_";
        //登录方式
        String LOGIN_TYPE_KEY = PREFIX + "login_type";
    }

    /**
     * CategoryFragmentKeys, SubClassifyFragmentKeys and ClassifyFragmentKeys all define
     * LOADING_DATA. Only their prefixes keep the three values distinct, as in
     * "category_fragment_loading_data".
     */
    interface CategoryFragmentKeys{
        //前缀
        String PREFIX = "category_fragment_";

        //Loading数据
        String LOADING_DATA = PREFIX + "loading_data";
    }
    interface SubClassifyFragmentKeys{
        //前缀
        String PREFIX = "sub_classify_fragment_";

        //Loading数据
        String LOADING_DATA = PREFIX + "loading_data";
    }

    interface ClassifyFragmentKeys {
        //前缀
        String PREFIX = "classify_fragment_";

        //Loading数据
        String LOADING_DATA = PREFIX + "loading_data";
    }

    /**
     * SELECT_DATA and LOADING_DATA differ only in suffix after the shared "sdm_fragment_" prefix.
     */
    interface SdmFragmentKeys {

        // 前缀
        String PREFIX = "sdm_fragment_";

        // loading数据
        String LOADING_DATA = PREFIX + "loading_data";

        // select数据
        String SELECT_DATA = PREFIX + "select_data";

    }

    /**
     * TAB_ICON_KEY becomes "mainhome_fragment_get_box_tab_icon", which is distinct from
     * MainActivityKeys.TAB_ICON even though both names mention a tab icon.
     */
    interface MainHomeFragmentKeys {

        String PREFIX = "mainhome_fragment_";

        //获取Tab图标
        String TAB_ICON_KEY = PREFIX + "get_box_tab_icon";

        //获取盲盒列表数据
        String BOX_LIST_DATA = PREFIX + "box_list_data";

        //获取盲盒详情数据
        String BOX_DETAIL_DATA = PREFIX + "box_detail_data";

        //提交盲盒订单数据
        String SUBMIT_BOX_ORDER = PREFIX + "submit_box_order";

        //优惠券列表数据
        String COUPON_LIST_DATA = PREFIX + "coupon_list_data";

        //查询订单状态
        String QUERY_ORDER_STATUS = PREFIX + "query_order_status";

        //盲盒订单详情
        String BOX_ORDER_DETAIL = PREFIX + "get_box_order_detail";

        //盲盒回收数据
        String BOX_RECYCLE_DATA = PREFIX + "get_box_recycle_data";

        //提交盲盒回收订单数据
        String SUBMIT_BOX_RECYCLE = PREFIX + "submit_box_recycle";

        //订单样例数据
        String BOX_ORDER_DEMO_DATA = PREFIX + "get_box_order_demo_data";

        //获取复开卡列表数据
        String REOPENCARD_LIST_DATA = PREFIX + "reopencard_list_data";

        //领取复开卡
        String RECEIVE_REOPENCARD = PREFIX + "receive_reopencard";

        //使用复开卡
        String USE_REOPENCARD = PREFIX + "use_reopencard";

        //获取盲盒活动的优惠券
        String BOX_ACTIVITY_COUPON_DATA = PREFIX + "get_box_activity_coupon_data";

        //领取优惠券
        String RECEIVE_COUPON = PREFIX + "receive_coupon";

        //获取首页视频数据
        String HOME_VIDEO = PREFIX + "get_home_video";
    }

    /**
     * Unlike the other groups, these keys have no shared prefix, so each literal must be kept
     * unique by hand. MainServiceImpl.refreshUserInfo uses USER_INFO as a task loading type.
     */
    interface MinePageKeys {

        String USER_INFO = "loading_user_info"; //用户信息
        String MINE_ITEM = "loading_mine_item"; //我的页item
        String MY_PAGE = "loading_my_page";     //我的页信息
        String MAGIC_STONE_INFO = "loading_maginstone_info"; //魔法石信息
        String MY_PAGE_ORDER = "my_page_order";              //我的页订单信息
        String MAGIC_COIN = "loading_magic_coin";           //魔法币信息
        String WAITING_PICK_UP_ORDER_NUM = "loading_waiting_for_pick_up_order_num";  //等待取货订单数量信息
        String WALLET_BALANCE = "loading_wallet_balance";   //钱包余额
        /**
         * The cash-wallet and order keys use bare camelCase names, while most keys in this group
         * start with "loading_".
         */
        String EXCLUDE_BALANCE = "excludeBalance";          //现金钱包 不带总金额的列表
        String EXCLUDE_DETAIL = "excludeDetail";            //现金钱包 不带明细的总金额
        String ORDER_STATUS = "orderStatus";                //订单状态
        String ORDER_TYPE = "orderType";                    //订单类型
        String ACCOUNT_INFO = "loading_account_info";                    //账户信息
        String CARD_COIN = "loading_card_coin";
    }
}
