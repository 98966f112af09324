package com.ralrotix.savemoney.home.classification;

import com.ralrotix.base.base.BaseFragment;

/**
 * 说明：首页「分类」模块
 */
public class SelectClassifyFragment extends BaseFragment {
}
