/*
 * Puts SelectMultiTypeAsyncAdapter in a one-column vertical staggered grid and gives it a single
 * flash-sale item whose countdown is almost over. It then waits for the row's nested product list
 * to fill and checks the first product's title. The flash-sale row's binding is reached through
 * getCurrentBinding, and the adapter's timer is stopped in finally so it does not keep ticking
 * after the test ends.
 */
package com.ralrotix.savemoney.classification.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrotix.base.base.adapter.MultiTypeAsyncAdapter;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.databinding.FragmentSelectFlashsaleLayoutBinding;
import com.ralrotix.savemoney.home.bean.SelectFlashSaleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The flash-sale row: when its countdown ends it loads the next round (shop_core/save/home/refresh/fastbuy). */
@RunWith(RobolectricTestRunner.class)
public class SelectMultiTypeAsyncAdapterTest {

    @Test
    public void theEndedCountdownShowsTheServedNextRound() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        host.setContentView(list);
        // Both callbacks answer false, so the diff treats every submitted item as new and never
        // keeps an old row.
        SelectMultiTypeAsyncAdapter adapter = new SelectMultiTypeAsyncAdapter(host, new DiffUtil.ItemCallback<MultiTypeAsyncAdapter.AdapterItem>() {
            @Override
            public boolean areItemsTheSame(MultiTypeAsyncAdapter.AdapterItem a, MultiTypeAsyncAdapter.AdapterItem b) {
                return false;
            }

            @Override
            public boolean areContentsTheSame(MultiTypeAsyncAdapter.AdapterItem a, MultiTypeAsyncAdapter.AdapterItem b) {
                return false;
            }
        });
        list.setAdapter(adapter);
        SelectFlashSaleItem sale = new SelectFlashSaleItem();
        // With the countdown so short, the test does not wait a full round before the next-round
        // request is made.
        sale.setMillsTime(1); // one second left of this round
        adapter.setData(Collections.singletonList(sale));
        // getCurrentBinding stays null until the flash-sale row has been bound, so its nested list
        // can't be reached any earlier.
        Await.until(() -> adapter.getCurrentBinding() != null);
        RecyclerView products = ((FragmentSelectFlashsaleLayoutBinding) adapter.getCurrentBinding()).flashSaleList;
        try {
            // Waits for a bound row at position 1, so position 0 is read only after the list holds
            // at least two products.
            Await.until(() -> products.findViewHolderForAdapterPosition(1) != null);
            TextView title = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
            assertEquals("潮玩盲盒", String.valueOf(title.getText()));
        } finally {
            // In finally, so the countdown timer is stopped whether or not the assertion holds.
            adapter.stopTimer();
        }
    }
}
