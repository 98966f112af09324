/*
 * Wallet row bean holding two amounts, backBalance and waitBill, as MoneyYuanBean objects, plus a
 * ViewActionListener for actions on the row. Each amount can be set as a ready object or as a
 * money string through the Num setters. It binds to the wallet layout through the item variable.
 */
package com.ralrotix.savemoney.my.bean;

import com.ralrotix.base.bean.MoneyYuanBean;
import com.ralrotix.base.bean.SdhBaseItem;
import com.ralrotix.savemoney.BR;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.my.listener.ViewActionListener;

/**
 * 钱包条目
 */
public class WalletItem extends SdhBaseItem {
    private ViewActionListener listener;
    private MoneyYuanBean backBalance;
    private MoneyYuanBean waitBill;

    public MoneyYuanBean getBackBalance() {
        return backBalance;
    }

    public ViewActionListener getListener() {
        return listener;
    }

    public MoneyYuanBean getWaitBill() {
        return waitBill;
    }

    public void setBackBalance(MoneyYuanBean backBalance) {
        this.backBalance = backBalance;
    }

    /**
     * Each call wraps the string in a new MoneyYuanBean and replaces the previous object instead
     * of changing it.
     */
    public void setBackBalanceNum(String money){
        this.setBackBalance(new MoneyYuanBean(money));
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    public void setWaitBill(MoneyYuanBean waitBill) {
        this.waitBill = waitBill;
    }

    /**
     * Works like setBackBalanceNum, but for the waitBill amount.
     */
    public void setWaitBillNum(String money){
        this.setWaitBill(new MoneyYuanBean(money));
    }

    @Override
    public int getType() {
        return R.layout.mine_recycler_wallet_item;
    }

    @Override
    public int getVariableId() {
        return BR.item;
    }
}
