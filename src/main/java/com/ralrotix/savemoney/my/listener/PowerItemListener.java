package com.ralrotix.savemoney.my.listener;

import com.ralrotix.savemoney.my.bean.MineBuyInnerItem;
import com.ralrotix.savemoney.my.bean.MineComPowerItem;
import com.ralrotix.savemoney.my.bean.MineLifePowerInnerItem;

/**
 * 点击内部小item监听器
 */
public interface PowerItemListener {
    /**
     * 点击生活权益小item回调
     *
     * @param item
     */
    void onLifePowerClick(MineLifePowerInnerItem item);

    /**
     * 点击我买到的小item回调
     *
     * @param item
     */
    void onBuyItemClick(MineBuyInnerItem item);

    /**
     * 点击公司权益小item回调
     */
    void onComPowerClick(MineComPowerItem item);
}
