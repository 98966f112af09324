/*
 * Project config tree of switches, constants, urls and project version, split into nested holder
 * classes that expose getters only. AppConfigInfo turns it to and from JSON with Gson, so each
 * field name, underscores included, must match its JSON key; renaming a field makes that value
 * read back as its default.
 */
package com.ralrotix.base.bean;

/**
 * Project config from shop_core/project/config/version (and config/load): switches, constants,
 * page urls and the project's latest version.
 */
public class ConfigBean {
    /**
     * Each block is null when the JSON lacks it, so callers such as getServiceLogin check it
     * before reading.
     */
    private ConfigSwitchBean config_switch;
    private ConfigConstantBean config_constant;
    private UrlsBean urls;
    private ProjectBean project;

    public ConfigSwitchBean getConfig_switch() {
        return config_switch;
    }

    public ConfigConstantBean getConfig_constant() {
        return config_constant;
    }

    public UrlsBean getUrls() {
        return urls;
    }

    public ProjectBean getProject() {
        return project;
    }

    public static class ConfigSwitchBean {
        private boolean open_one_click_login;
        private boolean constraint_associate;
        private boolean global_login;
        private boolean mineBindPhone;
        private boolean newPeopleNeedBind;
        // 2: the app may be used without login.
        private int login_type;
        private boolean app_auto_check_in;
        // Delay of the automatic check-in, in milliseconds.
        private int app_delay_check_in_value;

        public boolean isOpen_one_click_login() {
            return open_one_click_login;
        }

        public boolean isConstraint_associate() {
            return constraint_associate;
        }

        public boolean isGlobal_login() {
            return global_login;
        }

        public boolean isMineBindPhone() {
            return mineBindPhone;
        }

        public boolean isNewPeopleNeedBind() {
            return newPeopleNeedBind;
        }

        /**
         * getServiceLogin treats every value other than 2 as login required, including 0 when the
         * key is absent.
         */
        public int getLogin_type() {
            return login_type;
        }

        public boolean isApp_auto_check_in() {
            return app_auto_check_in;
        }

        public int getApp_delay_check_in_value() {
            return app_delay_check_in_value;
        }
    }

    public static class ConfigConstantBean {
        // 3: phone login, 6: one-click login.
        private int loginType;
        private String webBindPhone;

        public int getLoginType() {
            return loginType;
        }

        public String getWebBindPhone() {
            return webBindPhone;
        }
    }

    /**
     * Url and action strings; each is null when the server omits it.
     */
    public static class UrlsBean {
        private String taobao_newer_url;
        private String feedbackAction;
        private String account_security_action;
        private String newPeopleBg;
        private String newPeopleBtnBg;

        public String getTaobao_newer_url() {
            return taobao_newer_url;
        }

        public String getFeedbackAction() {
            return feedbackAction;
        }

        public String getAccount_security_action() {
            return account_security_action;
        }

        public String getNewPeopleBg() {
            return newPeopleBg;
        }

        public String getNewPeopleBtnBg() {
            return newPeopleBtnBg;
        }
    }

    public static class ProjectBean {
        private int version_code;
        private String version_name;

        /**
         * Version code and name stay 0 and null when the project block comes without them.
         */
        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
