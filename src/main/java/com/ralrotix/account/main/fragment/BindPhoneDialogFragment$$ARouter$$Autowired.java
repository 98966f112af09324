/*
 * Copies routing arguments into a BindPhoneDialogFragment when ARouter injects it: the mall
 * service is looked up from the router by interface, and five flags are read by key from the
 * fragment's argument bundle.
 */
package com.ralrotix.account.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IMallService;

public class BindPhoneDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindPhoneDialogFragment substitute = (BindPhoneDialogFragment)target;
    substitute.mallService = ARouter.getInstance().navigation(IMallService.class);
    // The arguments bundle must be set before inject, because getArguments() is dereferenced
    // directly. An absent key reads as false, null or 0, so when showGender is missing, its true
    // initializer is replaced by false.
    substitute.forceLoginPhone = substitute.getArguments().getBoolean("forceLoginPhone");
    substitute.forceLogin = substitute.getArguments().getBoolean("forceLogin");
    substitute.showGender = substitute.getArguments().getBoolean("showGender");
    substitute.entryType = substitute.getArguments().getString("entryType");
    substitute.clickType = substitute.getArguments().getInt("clickType");
  }
}
