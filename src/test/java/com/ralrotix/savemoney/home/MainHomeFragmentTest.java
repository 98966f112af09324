package com.ralrotix.savemoney.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.widge.NoDataView;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.home.box.RecommendFragment;
import com.ralrotix.savemoney.home.box.VideoDialog;
import com.ralrotix.savemoney.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainHomeFragmentTest {

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** From the app's main screen: the box tab's RecommendFragment lists the stand-in's two boxes. */
    @Test
    public void homeTabListsTheBoxes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first tabs load 40 ms after start
        // Logging in makes the main screen reload its tabs from the backend: the box tab comes first.
        LoginFirst.as("13800000801");
        Await.until(() -> find(activity.getSupportFragmentManager().getFragments(), RecommendFragment.class) != null
                && find(activity.getSupportFragmentManager().getFragments(), RecommendFragment.class).getView() != null);
        View page = find(activity.getSupportFragmentManager().getFragments(), RecommendFragment.class).getView();
        RecyclerView sortList = page.findViewById(R.id.recyclerView);
        Await.until(() -> sortList.getAdapter() != null && sortList.getAdapter().getItemCount() == 2);
        assertEquals("9.90元/个", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        // the video entrance plays the served intro video
        activity.findViewById(R.id.video_entrance).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VideoDialog);
        // the server answers an empty list: the page shows its no-data tip, also when the tab is shown again
        RecommendFragment fragment = find(activity.getSupportFragmentManager().getFragments(), RecommendFragment.class);
        RecommendFragment.obtainViewModel(activity).getBoxList().setValue(new ArrayList<>());
        fragment.onShown();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((NoDataView) page.findViewById(R.id.no_data_view)).errorTipLayout.getVisibility());
    }
}
