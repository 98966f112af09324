/*
 * When ARouter injects into a ThirdWebActivity, this copies the launching intent's "action" string
 * extra into its action field; any other target type fails the cast.
 */
package com.ralrotix.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ThirdWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThirdWebActivity substitute = (ThirdWebActivity)target;
    substitute.action = substitute.getIntent().getStringExtra("action");
  }
}
