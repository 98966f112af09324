/*
 * A list row for MultiTypeAsyncAdapter that Gson fills from a JSON object, taking its banner from
 * the "banner" key and its grid entries from "data". The inner adapter rows and the click listener
 * are set on the object afterwards through setters, and getType hands the adapter this row's
 * layout resource.
 */
package com.ralrotix.savemoney.home.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.base.bean.SdhBaseBean;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.listener.ItemClickListener;

import java.util.List;

public class SelectSudokuItem implements MultiTypeAsyncAdapter.MultiTypeItem {
    @SerializedName("banner")
    private SdhBaseBean bannerBean;

    @SerializedName("data")
    private List<SelectSudokuInnerItem> sudokuBeanList;

    /**
     * Public and unannotated, so Gson fills it only from a key spelled innerList; otherwise it
     * stays null until setInnerList is called.
     */
    public List<MultiTypeAsyncAdapter.AdapterItem> innerList;

    private ItemClickListener listener;

    public SdhBaseBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(SdhBaseBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    /**
     * Returns the list parsed from "data", or null when that key was absent; setSudokuBeanList is
     * its matching setter.
     */
    public List<SelectSudokuInnerItem> getSudokuList() {
        return sudokuBeanList;
    }

    public List<MultiTypeAsyncAdapter.AdapterItem> getInnerList() {
        return innerList;
    }

    public void setInnerList(List<MultiTypeAsyncAdapter.AdapterItem> innerList) {
        this.innerList = innerList;
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSudokuBeanList(List<SelectSudokuInnerItem> sudokuBeanList) {
        this.sudokuBeanList = sudokuBeanList;
    }

    @Override
    public int getType() {
        return R.layout.fragment_select_sudoku_item;
    }

    @Override
    public int getVariableId() {
        // Binding variable id the adapter uses for this row; all three items here return BR.item,
        // so the layout must declare its variable under that same id.
        return BR.item;
    }

}
