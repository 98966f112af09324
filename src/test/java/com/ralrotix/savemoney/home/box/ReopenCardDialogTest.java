/*
 * Checks the reopen card dialog: one card is listed below its limit, a tap on its row's action
 * receives it up to the limit, and a later tap on the same action closes the dialog. card reads
 * the first row from the adapter, and actionOfFirstRow reads it from the recycler view, so the row
 * must be bound before either is used.
 */
package com.ralrotix.savemoney.home.box;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.home.bean.ReopenCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A reopen card is received up to its limit; then its button selects the box and closes. */
@RunWith(RobolectricTestRunner.class)
public class ReopenCardDialogTest {

    /**
     * Returns null while the list is empty, so the wait conditions can call it before the data
     * arrives without an index error.
     */
    private static ReopenCardBean.ReopenCardListItem card(ReopenCardDialog dialog) {
        java.util.List<?> shown = dialog.adapter.getDataList();
        return shown.isEmpty() ? null : (ReopenCardBean.ReopenCardListItem) shown.get(0);
    }

    private static View actionOfFirstRow(ReopenCardDialog dialog) {
        return dialog.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_action);
    }

    @Test
    public void aCardIsReceivedOnceThenItsButtonClosesTheDialog() {
        LoginFirst.as("13800000806");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReopenCardDialog dialog = new ReopenCardDialog(activity);
        dialog.show();
        // Waits for the view holder as well as the count, because the row's action view only
        // exists after the recycler view has laid out position 0.
        Await.until(() -> dialog.adapter.getItemCount() == 1
                && dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertTrue(card(dialog).getCount() < card(dialog).getReceiveLimit());
        actionOfFirstRow(dialog).performClick();
        Await.until(() -> card(dialog) != null && card(dialog).getCount() == card(dialog).getReceiveLimit()
                && dialog.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app drops taps within 500 ms
        actionOfFirstRow(dialog).performClick();
        assertFalse(dialog.isShowing());
    }
}
