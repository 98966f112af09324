/*
 * Holds one tab's display strings, its normal and clicked icon URLs, and its launch action in two
 * forms: the raw action_json_str text and a parsed ActionBean tree. Nested types go from the
 * action down to the launch parameters handed on to the tab's page. Apart from skip and needLoad,
 * every field is read-only, so values come only from deserialization.
 */
package com.ralrotix.savemoney.main.bean;

/**
 * One bottom tab (or box tab) as served by shop_core/export/exports: its names, icon urls and the
 * action that opens its page.
 */
public class MainTab {
    private String id;
    private String title;
    private String name;
    private String content;
    private String imgurl;
    private String after_click_img_url;
    /**
     * The action as raw JSON text, kept next to the parsed action field; nothing here keeps the
     * two in step.
     */
    private String action_json_str;
    private ActionBean action;
    /**
     * Defaults to false and, unlike the served fields, can be changed after parsing through its
     * setter.
     */
    private boolean skip;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getAfter_click_img_url() {
        return after_click_img_url;
    }

    public String getAction_json_str() {
        return action_json_str;
    }

    public ActionBean getAction() {
        return action;
    }

    public boolean isSkip() {
        return skip;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    /**
     * Holds the launch string, the second launch string and the parameter object, all read-only
     * once parsed.
     */
    public static class ActionBean {
        private String launch;
        private String secondLaunch;
        private LaunchParamsBean launchParams;

        public String getLaunch() {
            return launch;
        }

        public String getSecondLaunch() {
            return secondLaunch;
        }

        public LaunchParamsBean getLaunchParams() {
            return launchParams;
        }

        /**
         * Handed to the tab's page as JSON (Gson writes every field), so it keeps what the pages
         * read.
         */
        public static class LaunchParamsBean {
            private String tab;
            private String title;
            private String titleUrl;
            private String htmlUrl;
            private boolean withHead;
            private boolean showToolbar;
            private boolean clearTop;
            private boolean canBlockNetworkImg;
            private boolean reloadWhenLogin;
            private boolean reloadWhenAddCoin;
            private boolean takeOverBackPressed;
            private boolean callbackWhenResumeAndPause;
            private boolean isTitleBarImmerse;
            private boolean showTitle;
            private boolean injectCss;
            private boolean injectJs;
            private boolean mustWechatAuth;
            private boolean mustRelationRecord;
            private boolean needLoad;

            /**
             * The only launch parameter with a setter, so it alone can be changed before the
             * object is written out; every other flag keeps its parsed value, or false if it was
             * absent.
             */
            public void setNeedLoad(boolean needLoad) {
                this.needLoad = needLoad;
            }
        }
    }
}
