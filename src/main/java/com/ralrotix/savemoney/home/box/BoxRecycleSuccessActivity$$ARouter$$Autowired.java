/*
 * Copies the launching intent's extras into BoxRecycleSuccessActivity's fields when inject is
 * called on it. stone_nums and boxId are read as strings and become null if they are absent; type
 * is read as an int and keeps the field's current value when the extra is missing.
 */
package com.ralrotix.savemoney.home.box;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoxRecycleSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoxRecycleSuccessActivity substitute = (BoxRecycleSuccessActivity)target;
    substitute.stone_nums = substitute.getIntent().getStringExtra("stone_nums");
    substitute.boxId = substitute.getIntent().getStringExtra("boxId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
