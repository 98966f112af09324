/*
 * Declares a BaseFragment subclass created through newInstance, holding fields for an
 * SDHHomeViewModel, a pager adapter, an async multi-type adapter, a ClassifyBean list and a
 * position.
 */
package com.ralrotix.savemoney.home;

import com.ralrotix.base.base.BaseFragment;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.home.adapter.MyPagerAdapter;
import com.ralrotix.savemoney.home.bean.ClassifyBean;

import java.util.List;

public class SDHHomeFragment extends BaseFragment  {

    public static SDHHomeFragment newInstance() {
        return new SDHHomeFragment();
    }

    private SDHHomeViewModel viewModel;
    private MyPagerAdapter pagerAdapter;
    private MultiTypeAsyncAdapter asyncAdapter;
    private List<ClassifyBean> classifyList;
    private int position;

}
