/*
 * Holds typed references to the views of the settings layout and offers static factories that
 * inflate activity_setting or attach to a view tree already built from it. The class only stores
 * views. A concrete subclass finds each view and passes it into the protected constructor, which
 * fills the final fields once. Overloads without a component supply DataBindingUtil's default
 * component and then reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_setting. No field is marked @Bindable, so the binding only looks up views and
 * has no variables to push into them.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.ralrotix.base.widge.CommonNorToolbar;
import com.ralrotix.savemoney.R;

/**
 * Abstract because the step that finds each view belongs to the subclass. Callers get a fully
 * populated instance from inflate or bind and read the public fields directly.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText edMsg;

  @NonNull
  public final EditText etClient;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlGenderSetting;

  @NonNull
  public final RelativeLayout rlSwitchClient;

  @NonNull
  public final RelativeLayout rlSwitchMessage;

  @NonNull
  public final RelativeLayout rlSwitchServer;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout setAccountSecurity;

  @NonNull
  public final RelativeLayout setPolicy;

  @NonNull
  public final RelativeLayout setPrivacy;

  @NonNull
  public final RelativeLayout setUserAgreen;

  @NonNull
  public final TextView settingBindPhone;

  @NonNull
  public final RelativeLayout settingBindPhoneRl;

  @NonNull
  public final TextView settingBindTaobao;

  @NonNull
  public final RelativeLayout settingBindTaobaoRl;

  @NonNull
  public final SelectableRoundedImageView settingHeadImg;

  @NonNull
  public final TextView settingNickName;

  @NonNull
  public final TextView settingRegisterTime;

  @NonNull
  public final RelativeLayout settingRegisterTimeRl;

  @NonNull
  public final TextView settingUserName;

  @NonNull
  public final RelativeLayout settingUserNameRl;

  @NonNull
  public final CommonNorToolbar toolbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLoginButton;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVersion;

  // debug-only rows (shown by SettingActivity when TestUtil.isDebugMode())
  @NonNull
  public final RelativeLayout rlDeveloper;

  @NonNull
  public final RelativeLayout rlAdConfig;

  @NonNull
  public final TextView tvAdConfig;

  @NonNull
  public final RelativeLayout rlDebugInfo;

  @NonNull
  public final TextView androidIdText;

  /**
   * Arguments are matched by position only. Many neighbouring parameters share a type, mostly
   * RelativeLayout and TextView, so swapping two of them still compiles but wires a field to the
   * wrong view. Any reorder here must be mirrored in the subclass's super call. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edMsg, EditText etClient, ImageView ivMore, RelativeLayout rlCache,
      RelativeLayout rlGenderSetting, RelativeLayout rlSwitchClient, RelativeLayout rlSwitchMessage,
      RelativeLayout rlSwitchServer, RelativeLayout rlVersion, RelativeLayout setAccountSecurity,
      RelativeLayout setPolicy, RelativeLayout setPrivacy, RelativeLayout setUserAgreen,
      TextView settingBindPhone, RelativeLayout settingBindPhoneRl, TextView settingBindTaobao,
      RelativeLayout settingBindTaobaoRl, SelectableRoundedImageView settingHeadImg,
      TextView settingNickName, TextView settingRegisterTime, RelativeLayout settingRegisterTimeRl,
      TextView settingUserName, RelativeLayout settingUserNameRl, CommonNorToolbar toolbar,
      TextView tvCache, TextView tvGender, TextView tvLoginButton, TextView tvMsg,
      TextView tvVersion, RelativeLayout rlDeveloper, RelativeLayout rlAdConfig,
      TextView tvAdConfig, RelativeLayout rlDebugInfo, TextView androidIdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMsg = edMsg;
    this.etClient = etClient;
    this.ivMore = ivMore;
    this.rlCache = rlCache;
    this.rlGenderSetting = rlGenderSetting;
    this.rlSwitchClient = rlSwitchClient;
    this.rlSwitchMessage = rlSwitchMessage;
    this.rlSwitchServer = rlSwitchServer;
    this.rlVersion = rlVersion;
    this.setAccountSecurity = setAccountSecurity;
    this.setPolicy = setPolicy;
    this.setPrivacy = setPrivacy;
    this.setUserAgreen = setUserAgreen;
    this.settingBindPhone = settingBindPhone;
    this.settingBindPhoneRl = settingBindPhoneRl;
    this.settingBindTaobao = settingBindTaobao;
    this.settingBindTaobaoRl = settingBindTaobaoRl;
    this.settingHeadImg = settingHeadImg;
    this.settingNickName = settingNickName;
    this.settingRegisterTime = settingRegisterTime;
    this.settingRegisterTimeRl = settingRegisterTimeRl;
    this.settingUserName = settingUserName;
    this.settingUserNameRl = settingUserNameRl;
    this.toolbar = toolbar;
    this.tvCache = tvCache;
    this.tvGender = tvGender;
    this.tvLoginButton = tvLoginButton;
    this.tvMsg = tvMsg;
    this.tvVersion = tvVersion;
    this.rlDeveloper = rlDeveloper;
    this.rlAdConfig = rlAdConfig;
    this.tvAdConfig = tvAdConfig;
    this.rlDebugInfo = rlDebugInfo;
    this.androidIdText = androidIdText;
  }

  /**
   * The shortest entry point. It chains to the two-argument overload with the default component,
   * which inflates with a null parent and attachToRoot false, so the returned root is detached and
   * gets no parent layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies the default component. root provides layout params for the inflated tree, and when
   * attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload in this class ends here or at the next method, both fixing the layout
   * to R.layout.activity_setting.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * The same inflation with the parent fixed to null and attachToRoot fixed to false.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * For a view tree that already exists: view should be the root of a tree inflated from
   * activity_setting. The default component is filled in as with inflate.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the layout id so it builds the binding that matches
    // activity_setting. The result is then cast to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
