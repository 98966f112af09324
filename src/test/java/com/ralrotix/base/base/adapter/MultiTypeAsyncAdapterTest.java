/*
 * Checks that MultiTypeAsyncAdapter takes each item's layout as its view type and inflates and
 * binds the matching binding. Two items are built from JSON through GsonUtil, an icon group and a
 * wallet row, and go in together through setDataList. The view types are read first. A holder is
 * then created and bound for each position against a RecyclerView parent, and the item and text
 * views of its binding are checked.
 */
package com.ralrotix.base.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.utils.GsonUtil;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.MineRecyclerIconItemBinding;
import com.ralrotix.savemoney.databinding.MineRecyclerWalletItemBinding;
import com.ralrotix.savemoney.my.bean.IconInnerItem;
import com.ralrotix.savemoney.my.bean.MineIconItem;
import com.ralrotix.savemoney.my.bean.WalletItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The "mine" page's list as MyFragment feeds it: each row gets its own layout and binding. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeAsyncAdapterTest {

    @Test
    public void eachItemGetsItsViewTypeAndBinding() {
        // The diff callback compares items by equals and never reports equal contents. The test
        // reads positions straight after setDataList, so it relies on the new list being visible
        // at once.
        MultiTypeAsyncAdapter<MultiTypeAsyncAdapter.Item> adapter = new MultiTypeAsyncAdapter<>(
                new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.Item>() {
                    @Override
                    public boolean areItemsTheSame(@NonNull MultiTypeAsyncAdapter.Item a, @NonNull MultiTypeAsyncAdapter.Item b) {
                        return a.equals(b);
                    }

                    @Override
                    public boolean areContentsTheSame(@NonNull MultiTypeAsyncAdapter.Item a, @NonNull MultiTypeAsyncAdapter.Item b) {
                        return false;
                    }
                });
        // Only the title field comes from the JSON. The inner list is set afterwards with one bare
        // IconInnerItem.
        MineIconItem icons = GsonUtil.fromJson("{\"title\":\"常用工具\"}", MineIconItem.class);
        icons.setList(Collections.<MultiTypeAsyncAdapter.AdapterItem>singletonList(
                new IconInnerItem()));
        WalletItem wallet = GsonUtil.fromJson("{\"title\":\"钱包\"}", WalletItem.class);
        wallet.setBackBalanceNum("12.34");
        adapter.setDataList(Arrays.asList(icons, wallet));
        // View types are layout resource ids: the icon group at position 0 gives
        // mine_recycler_icon_item and the wallet at position 1 gives mine_recycler_wallet_item.
        assertEquals(R.layout.mine_recycler_icon_item, adapter.getItemViewType(0));
        assertEquals(R.layout.mine_recycler_wallet_item, adapter.getItemViewType(1));

        // The parent supplies the context to inflate with. It needs a layout manager, because
        // RecyclerView asks it for layout params while a child is inflated into it.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        MultiTypeAsyncAdapter.ItemViewHolder first = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        // The holder exposes its binding as a general type. This cast holds only because view type
        // 0 picked the icon layout.
        MineRecyclerIconItemBinding iconBinding = (MineRecyclerIconItemBinding) first.getBinding();
        // assertSame shows the binding holds the very item from the list, and the title view shows
        // that item's title after binding.
        assertSame(icons, iconBinding.getItem());
        assertEquals("常用工具", iconBinding.titleView.getText().toString());

        MultiTypeAsyncAdapter.ItemViewHolder second = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        // The balance is set as a string through setBackBalanceNum and read back from
        // backBalanceValue after binding.
        assertEquals("12.34", ((MineRecyclerWalletItemBinding) second.getBinding()).backBalanceValue.getText().toString());
    }
}
