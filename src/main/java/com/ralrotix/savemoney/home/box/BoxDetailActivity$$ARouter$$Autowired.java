/*
 * ARouter injector that copies BoxDetailActivity's launch intent extras into its @Autowired
 * fields; the activity runs it through ARouter.getInstance().inject(this) before reading them.
 */
package com.ralrotix.savemoney.home.box;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoxDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoxDetailActivity substitute = (BoxDetailActivity)target;
    // String extras come back null when the caller did not put them.
    substitute.boxId = substitute.getIntent().getStringExtra("boxId");
    // Boolean extras fall back to the field's current value, which is false unless it was set
    // earlier.
    substitute.hasOneCoupon = substitute.getIntent().getBooleanExtra("hasOneCoupon", substitute.hasOneCoupon);
    substitute.hasFiveCoupon = substitute.getIntent().getBooleanExtra("hasFiveCoupon", substitute.hasFiveCoupon);
    substitute.payDesc = substitute.getIntent().getStringExtra("payDesc");
    substitute.boxRate = substitute.getIntent().getStringExtra("boxRate");
  }
}
