/*
 * ARouter provider with a single initialization call that takes the Application instance.
 */
package com.ralrotix.base.provider;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 功能描述：性能监控服务
 */
public interface IPerformanceService extends IProvider {

    void initPerformance(Application application);
}
