/*
 * ARouter provider that opens the search page and clears search history.
 */
package com.ralrotix.base.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 功能描述：搜索服务
 */
public interface ISearchService extends IProvider {

    void openSearchPage();

    void clearHistory();
}
