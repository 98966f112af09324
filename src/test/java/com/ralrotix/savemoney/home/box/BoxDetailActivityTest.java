/*
 * Logs in, opens BoxDetailActivity for box 101 through its boxId extra, and waits for its product
 * list to hold four items. It then checks the first product title and a grade rate label. Finally
 * it clicks the one-shot button and waits for a BoxOpenDialog that is showing.
 */
package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.LoginFirst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The box detail page (/main/boxDetailPage) shows the box's products and 1x opens the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class BoxDetailActivityTest {

    @Test
    public void showsTheBoxProductsAndOneShotOpensTheBuyDialog() {
        LoginFirst.as("13800000805");
        // The box id goes in as the String "101", the same id the other box tests use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxDetailActivity.class).putExtra("boxId", "101");
        BoxDetailActivity activity = Robolectric.buildActivity(BoxDetailActivity.class, intent).setup().get();
        // Polls until exactly four products are in the list, so the title and rate are read only
        // after the load.
        Await.until(() -> activity.mBinding.rvProducts.getAdapter().getItemCount() == 4);
        assertEquals("小熊摆件", activity.mBinding.tvProductTitle.getText().toString());
        assertEquals("5%", activity.mBinding.tvLabelOneRate.getText().toString()); // the SSR grade's chance

        activity.mBinding.btnOneShot.performClick();
        // The dialog may appear only after a request, so the check polls rather than asserting
        // right after the click.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof BoxOpenDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
