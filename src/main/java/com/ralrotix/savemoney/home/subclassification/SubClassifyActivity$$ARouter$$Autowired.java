/*
 * Fills SubClassifyActivity's autowired fields from the intent that launched it. It runs when the
 * activity calls ARouter's inject in onCreate, before those fields are first read.
 */
package com.ralrotix.savemoney.home.subclassification;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the four string extras from the target's intent into its fields. Missing extras leave
 * the fields null.
 */
public class SubClassifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubClassifyActivity substitute = (SubClassifyActivity)target;
    // Each key is the field's own name; selectCategoryName's key is also given explicitly in its
    // annotation.
    substitute.action = substitute.getIntent().getStringExtra("action");
    substitute.categoryName = substitute.getIntent().getStringExtra("categoryName");
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
    substitute.selectCategoryName = substitute.getIntent().getStringExtra("selectCategoryName");
  }
}
