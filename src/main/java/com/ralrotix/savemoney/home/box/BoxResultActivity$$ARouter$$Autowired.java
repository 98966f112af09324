/*
 * Copies the launching intent's extras into BoxResultActivity's fields when inject is called. The
 * keys orderId, boxId and type are the ones BoxOpenDialog sends after a confirmed payment, and
 * type keeps the field's current value when the extra is absent.
 */
package com.ralrotix.savemoney.home.box;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoxResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoxResultActivity substitute = (BoxResultActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.boxId = substitute.getIntent().getStringExtra("boxId");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
