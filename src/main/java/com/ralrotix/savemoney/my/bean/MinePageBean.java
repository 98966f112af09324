/*
 * Data holder for the page: wallet balance info, member description info, a list of icon items and
 * a list of modules. It has plain getters and setters with no checks, and every field stays null
 * until it is set.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.base.bean.SdhModulesBean;
import com.ralrotix.base.bean.UserBalanceInfo;

import java.util.List;

public class MinePageBean {
    private UserBalanceInfo user_balance_info;//钱包 余额
    private MemberDescInfoBean member_desc_info;//省钱储蓄
    /**
     * Holds adapter items of mixed types directly, so they can go into a multi-type adapter
     * without conversion.
     */
    private List<MultiTypeAsyncAdapter.AdapterItem> mineItems;//我的消息图标
    /**
     * Typed as the base module bean, so callers must check the concrete type before using anything
     * beyond SdhModulesBean.
     */
    private List<SdhModulesBean> modules;//生活权益 特权

    public MemberDescInfoBean getMember_desc_info() {
        return member_desc_info;
    }

    public List<MultiTypeAsyncAdapter.AdapterItem> getMineItems() {
        return mineItems;
    }

    public List<SdhModulesBean> getModules() {
        return modules;
    }

    public UserBalanceInfo getUser_balance_info() {
        return user_balance_info;
    }

    public void setMember_desc_info(MemberDescInfoBean member_desc_info) {
        this.member_desc_info = member_desc_info;
    }

    public void setMineItems(List<MultiTypeAsyncAdapter.AdapterItem> mineItems) {
        this.mineItems = mineItems;
    }

    public void setModules(List<SdhModulesBean> modules) {
        this.modules = modules;
    }

    public void setUser_balance_info(UserBalanceInfo user_balance_info) {
        this.user_balance_info = user_balance_info;
    }

    /**
     * Groups the member module with the amount saved; it is static so it can be created without an
     * outer MinePageBean.
     */
    public static class MemberDescInfoBean {

        private SdhBaseBean member_module;//会员模块
        /**
         * Kept as a String, so any number parsing or formatting is left to the caller and a
         * missing value stays null.
         */
        private String save_money_amount; // 省钱额度

        public SdhBaseBean getMember_module() {
            return member_module;
        }

        public String getSave_money_amount() {
            return save_money_amount;
        }

        public void setMember_module(SdhBaseBean member_module) {
            this.member_module = member_module;
        }

        public void setSave_money_amount(String save_money_amount) {
            this.save_money_amount = save_money_amount;
        }
    }
}
