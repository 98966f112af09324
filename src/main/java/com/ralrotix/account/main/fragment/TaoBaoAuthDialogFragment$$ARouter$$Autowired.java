/*
 * Fills in the dependency fields of a TaoBaoAuthDialogFragment when ARouter injection runs on it.
 * The mall service is looked up by its interface, and forceLogin is read from the fragment's
 * arguments bundle.
 */
package com.ralrotix.account.main.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.base.provider.IMallService;

public class TaoBaoAuthDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaoBaoAuthDialogFragment substitute = (TaoBaoAuthDialogFragment)target;
    substitute.mallService = ARouter.getInstance().navigation(IMallService.class);
    // Throws if the fragment has no arguments bundle at all. A bundle without the "forceLogin" key
    // yields false.
    substitute.forceLogin = substitute.getArguments().getBoolean("forceLogin");
  }
}
