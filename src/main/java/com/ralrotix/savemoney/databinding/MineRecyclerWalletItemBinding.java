/*
 * Declares the typed views of mine_recycler_wallet_item: two card Views, a plain guidelineView, a
 * vertical Guideline and four TextViews. The constructor takes them in one fixed order and stores
 * each in a public final field. A WalletItem is bound through setWalletItem, which a subclass
 * implements, and read back with getWalletItem. The factories inflate or bind this layout with the
 * default component.
 */
package com.ralrotix.savemoney.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrotix.savemoney.R;

/**
 * Base binding for mine_recycler_wallet_item: returned balance and bills waiting, each a card.
 */
public abstract class MineRecyclerWalletItemBinding extends ViewDataBinding {
  /**
   * The cards are typed only as View, so callers get sizing, visibility and click handling but no
   * layout-specific methods.
   */
  @NonNull
  public final android.view.View backBalanceCard;

  @NonNull
  public final android.view.View waitBillCard;

  /**
   * A plain View, separate from the Guideline held in verticalline.
   */
  @NonNull
  public final android.view.View guidelineView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline verticalline;

  @NonNull
  public final android.widget.TextView backBalanceValue;

  @NonNull
  public final android.widget.TextView walletBackBalanceTip;

  @NonNull
  public final android.widget.TextView waitBillValue;

  @NonNull
  public final android.widget.TextView walletWaitBillTip;

  /**
   * Named without the m prefix used elsewhere. A subclass must assign exactly this field for
   * getWalletItem to return the value.
   */
  @Bindable
  protected com.ralrotix.savemoney.my.bean.WalletItem walletItem;

  /**
   * The parameter order must match the order in which the subclass passes the mapped slots.
   * Swapping two views of the same type still compiles but binds the wrong view.
   */
  protected MineRecyclerWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backBalanceCard, android.view.View waitBillCard, android.view.View guidelineView, androidx.constraintlayout.widget.Guideline verticalline, android.widget.TextView backBalanceValue, android.widget.TextView walletBackBalanceTip, android.widget.TextView waitBillValue, android.widget.TextView walletWaitBillTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBalanceCard = backBalanceCard;
    this.waitBillCard = waitBillCard;
    this.guidelineView = guidelineView;
    this.verticalline = verticalline;
    this.backBalanceValue = backBalanceValue;
    this.walletBackBalanceTip = walletBackBalanceTip;
    this.waitBillValue = waitBillValue;
    this.walletWaitBillTip = walletWaitBillTip;
  }

  public abstract void setWalletItem(@Nullable com.ralrotix.savemoney.my.bean.WalletItem walletItem);

  @Nullable
  public com.ralrotix.savemoney.my.bean.WalletItem getWalletItem() {
    return walletItem;
  }

  @NonNull
  public static MineRecyclerWalletItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MineRecyclerWalletItemBinding>inflateInternal(inflater, R.layout.mine_recycler_wallet_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineRecyclerWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout parameters.
    return ViewDataBinding.<MineRecyclerWalletItemBinding>inflateInternal(inflater, R.layout.mine_recycler_wallet_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineRecyclerWalletItemBinding bind(@NonNull View view) {
    return (MineRecyclerWalletItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_recycler_wallet_item);
  }
}
