/*
 * Jump action with a launch target, a second target and a nested LaunchParamsBean. secondLaunch
 * has only a getter, and the params object has only setters, carrying the url, title and page
 * flags.
 */
package com.ralrotix.base.bean;

/**
 * A jump action as the server and the pages exchange it: {"launch", "secondLaunch",
 * "launchParams": {...}}. launchParams is later parsed into ConfigParams by the web pages.
 */
public class Action {
    private String launch;
    private String secondLaunch;
    /**
     * Null until set, so getLaunchParams can return null.
     */
    private LaunchParamsBean launchParams;

    public String getLaunch() {
        return launch;
    }

    public void setLaunch(String launch) {
        this.launch = launch;
    }

    public String getSecondLaunch() {
        return secondLaunch;
    }

    public LaunchParamsBean getLaunchParams() {
        return launchParams;
    }

    public void setLaunchParams(LaunchParamsBean launchParams) {
        this.launchParams = launchParams;
    }

    public static class LaunchParamsBean {
        private String htmlUrl;
        private String title;
        /**
         * withHead and usePost start false while showToolbar starts true, so a jump that never
         * sets the toolbar flag still shows the toolbar.
         */
        private boolean withHead;
        // Same key as ConfigParams.usePost, which reads these params.
        private boolean usePost;
        // Pages show their toolbar unless a jump turns it off (the coupon pages do).
        private boolean showToolbar = true;

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWithHead(boolean withHead) {
            this.withHead = withHead;
        }

        /**
         * This setter is the only way code sets usePost.
         */
        public void setUserPost(boolean usePost) {
            this.usePost = usePost;
        }

        public void setShowToolbar(boolean showToolbar) {
            this.showToolbar = showToolbar;
        }
    }
}
