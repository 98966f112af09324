/*
 * Drives the category page from the app's start. The splash is shown, SchemeRouter then routes a
 * JSON action whose launch is /main/subClassifyPage, and the intent it starts builds
 * SubClassifyActivity. Each test reads the page through its data binding and waits with
 * MainActivityTest.until, which advances the main looper while polling. The tests cover the tabs
 * served for two category ids, the sub-category grid, a preselected tab, and the error view with
 * its reload while the backend is stopped.
 */
package com.ralrotix.savemoney.home.subclassification;

import static com.ralrotix.savemoney.main.MainActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.savemoney.R;
import com.ralrotix.savemoney.SplashActivity;
import com.ralrotix.savemoney.databinding.ActivitySubClassifyBinding;
import com.ralrotix.savemoney.router.SchemeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The category page, reached as the code routes to it (an action whose launch is
 * /main/subClassifyPage through SchemeRouter), over shop_core/classify/all/2 of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubClassifyActivityTest {

    /**
     * launchParams is spliced raw into the JSON after categoryName, so it must be one or more
     * comma-separated "key":"value" pairs with no trailing comma; name is also inserted unescaped.
     * Returns the binding of the content view's first child.
     */
    private ActivitySubClassifyBinding open(String name, String launchParams) {
        AppUtils.savePolicyAgreen();
        // from the app's start: the splash opens the main screen
        SplashActivity.isNoFirstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits for the splash to start its next activity, so routing runs only after the app is
        // set up. Reading that intent removes it from the queue, which leaves the router's intent
        // as the next one read below.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        new SchemeRouter(true).route("{\"launch\":\"/main/subClassifyPage\",\"launchParams\":{\"categoryName\":\"" + name + "\"," + launchParams + "}}");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SubClassifyActivity.class.getName(), intent.getComponent().getClassName());
        SubClassifyActivity activity = Robolectric.buildActivity(SubClassifyActivity.class, intent).setup().get();
        assertEquals(name, activity.categoryName);
        return DataBindingUtil.getBinding(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void showsTheServedCategoriesAndTheGridOpensOne() {
        ActivitySubClassifyBinding binding = open("潮玩", "\"categoryId\":\"1\"");
        until(() -> binding.tabLayout.getTabCount() == 2);
        assertEquals(View.GONE, binding.noDataView.getVisibility());
        assertEquals("手办", String.valueOf(binding.tabLayout.getTabAt(0).getText()));
        assertEquals("盲盒周边", String.valueOf(binding.tabLayout.getTabAt(1).getText()));
        // the all-categories button opens the grid of the category's sub-categories
        binding.ivRightCategory.performClick();
        RecyclerView grid = binding.recycleViewCategory;
        // Waits for the adapter, both items and the view holder at position 1, since the click
        // below needs the bound row view.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2
                && grid.findViewHolderForAdapterPosition(1) != null);
        // a tap on one shows its page
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> binding.viewPager.getCurrentItem() == 1);
        assertTrue(binding.tabLayout.getTabAt(1).isSelected());
    }

    @Test
    public void theSecondCategoryShowsItsOwnSubCategoriesAndPreselectedTab() {
        ActivitySubClassifyBinding binding = open("数码", "\"categoryId\":\"2\",\"selectCategoryName\":\"充电宝\"");
        // With selectCategoryName set to the second sub-category, the page opens on index 1
        // without any tap.
        until(() -> binding.tabLayout.getTabCount() == 2 && binding.viewPager.getCurrentItem() == 1);
        assertEquals("耳机", String.valueOf(binding.tabLayout.getTabAt(0).getText()));
        assertEquals("充电宝", String.valueOf(binding.tabLayout.getTabAt(1).getText()));
        assertTrue(binding.tabLayout.getTabAt(1).isSelected());
    }

    @Test
    public void serverDownShowsTheErrorViewAndReloadRecovers() {
        // The server is restarted in finally, so a failing assertion here cannot leave it down for
        // later tests.
        BackendServer.stop();
        ActivitySubClassifyBinding binding = null;
        try {
            binding = open("潮玩", "\"categoryId\":\"1\"");
            View errorTip = binding.noDataView.errorTipLayout;
            until(() -> errorTip.getVisibility() == View.VISIBLE);
            assertEquals(0, binding.tabLayout.getTabCount());
        } finally {
            BackendServer.start();
        }
        ActivitySubClassifyBinding page = binding;
        // The refresh icon inside the error view reloads the page against the restarted server.
        // binding is first copied to an effectively final local so the lambda below can capture
        // it.
        page.noDataView.findViewById(R.id.iv_refresh).performClick();
        until(() -> page.tabLayout.getTabCount() == 2);
        assertEquals(View.GONE, page.noDataView.getVisibility());
    }
}
