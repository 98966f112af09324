/*
 * Hosts the classification fragment in a bare activity and checks what it shows: how many rows the
 * left list has, the names in the right list, and the product grid nested in the first right row.
 * The single test runs the same check twice. The first pass runs against the live BackendServer.
 * The second runs after stopping it, so it can only pass on what the fragment kept from the first
 * pass. The server is restarted in a finally block so later tests still reach it.
 */
package com.ralrotix.savemoney.classification;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The category page over shop_core/classify/all/1, and its local copy when the server is down. */
@RunWith(RobolectricTestRunner.class)
public class SDHClassificationFragmentTest {

    /**
     * commitNow attaches the fragment synchronously, so its views exist when show returns. Each
     * call builds a fresh activity and fragment, so nothing on screen carries over between passes.
     */
    private static AppCompatActivity show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SDHClassificationFragment.newInstance()).commitNow();
        return host;
    }

    /**
     * Returns null instead of failing while the row at that position is not bound yet, which lets
     * Await.until poll it until the data arrives.
     */
    private static String rightRow(AppCompatActivity host, int position, int id) {
        RecyclerView right = host.findViewById(R.id.right_recycler_view);
        RecyclerView.ViewHolder row = right.findViewHolderForAdapterPosition(position);
        return row == null ? null : String.valueOf(((TextView) row.itemView.findViewById(id)).getText());
    }

    private static void assertShowsTheServedCategories(AppCompatActivity host) {
        // The wait ends only once position 1 is bound with the expected name, so the data has
        // loaded before any count or name below is read.
        Await.until(() -> "数码".equals(rightRow(host, 1, R.id.category_right_name)));
        RecyclerView left = host.findViewById(R.id.left_recycler_view);
        assertEquals(2, left.getAdapter().getItemCount());
        assertEquals("潮玩", rightRow(host, 0, R.id.category_right_name));
        // The grid is a RecyclerView nested inside the first right row's item view, with its own
        // adapter whose count is checked separately.
        RecyclerView grid = ((RecyclerView) host.findViewById(R.id.right_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_right_grid);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void showsTheServedCategoriesAndWithTheServerDownTheSavedCopy() {
        assertShowsTheServedCategories(show());
        // With the server stopped, the fresh fragment in the next call has no network answer to
        // use.
        BackendServer.stop();
        try {
            assertShowsTheServedCategories(show());
        } finally {
            // Restarting in finally keeps the server up for later tests even when the offline
            // assertions fail.
            BackendServer.start();
        }
    }
}
