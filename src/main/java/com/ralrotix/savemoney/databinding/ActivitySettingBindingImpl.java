/*
 * Concrete settings binding that collects the layout's views into an array and hands them to the
 * parent constructor. A static table assigns each view id a slot from 1 to 34. mapBindings fills
 * an array indexed by those slots, with slot 0 holding the root LinearLayout, and the private
 * constructor casts each slot into its parameter position. The layout has no variables or
 * expressions. Its dirty-flag bookkeeping therefore only records that a rebind was requested, and
 * executeBindings just clears that record.
 */
package com.ralrotix.savemoney.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * Null because this layout pulls in no included layouts for mapBindings to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 has no entry because it is
        // the root. Every slot must be unique and smaller than the count passed to mapBindings, or
        // the view has nowhere to land.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.setting_headImg, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
        sViewsWithIds.put(R.id.setting_nick_name, 4);
        sViewsWithIds.put(R.id.setting_bind_phone_rl, 5);
        sViewsWithIds.put(R.id.setting_bind_phone, 6);
        sViewsWithIds.put(R.id.rl_cache, 7);
        sViewsWithIds.put(R.id.tv_cache, 8);
        sViewsWithIds.put(R.id.rl_version, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.set_user_agreen, 11);
        sViewsWithIds.put(R.id.set_policy, 12);
        sViewsWithIds.put(R.id.set_privacy, 13);
        sViewsWithIds.put(R.id.set_account_security, 14);
        sViewsWithIds.put(R.id.setting_user_name_rl, 15);
        sViewsWithIds.put(R.id.setting_user_name, 16);
        sViewsWithIds.put(R.id.rl_gender_setting, 17);
        sViewsWithIds.put(R.id.tv_gender, 18);
        sViewsWithIds.put(R.id.setting_register_time_rl, 19);
        sViewsWithIds.put(R.id.setting_register_time, 20);
        sViewsWithIds.put(R.id.setting_bind_taobao_rl, 21);
        sViewsWithIds.put(R.id.setting_bind_taobao, 22);
        sViewsWithIds.put(R.id.rl_switch_server, 23);
        sViewsWithIds.put(R.id.rl_switch_message, 24);
        sViewsWithIds.put(R.id.ed_msg, 25);
        sViewsWithIds.put(R.id.tv_msg, 26);
        sViewsWithIds.put(R.id.rl_switch_client, 27);
        sViewsWithIds.put(R.id.et_client, 28);
        sViewsWithIds.put(R.id.tv_login_button, 29);
        sViewsWithIds.put(R.id.rl_developer, 30);
        sViewsWithIds.put(R.id.rl_ad_config, 31);
        sViewsWithIds.put(R.id.tv_ad_config, 32);
        sViewsWithIds.put(R.id.rl_debug_info, 33);
        sViewsWithIds.put(R.id.android_id_text, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Java requires the super call to come first, so the array from mapBindings is built as an
     * argument to this(...) and the private constructor can then index it many times.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 35 has to cover the highest slot (34) plus the root slot; lower it and
        // mapBindings cannot hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must equal the slot given to that view's id in sViewsWithIds. For example,
     * R.id.ed_msg maps to 25, so edMsg receives (EditText) bindings[25]. A mismatched index either
     * throws ClassCastException or silently assigns the wrong view.
     */
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange always returning false: there are no
        // observable fields to track.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.joooonho.SelectableRoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.ralrotix.base.widge.CommonNorToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view does not keep it as
        // stray state.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so later lookups on that view, such as
        // DataBindingUtil.getBinding, find this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x1 and asks ViewDataBinding to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings resets the flags to zero. The read is
     * synchronized like every other access to mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declares no variables, so the id and value are ignored and the call still reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields, returning false means no outside change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. The only effect is resetting the flags so
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
