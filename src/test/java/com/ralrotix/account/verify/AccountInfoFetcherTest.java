/*
 * Checks the one-click phone login, with the jverify.phone system property supplying the number.
 * On success the token must be stored in the account preferences, match the one in the user info,
 * and be reported to the callback once as opened. With an empty number the callback must report
 * failed, and AccountManager must hold no token.
 */
package com.ralrotix.account.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.provider.IAccountService;
import com.ralrotix.base.utils.AppUtils;
import com.ralrotix.base.utils.ContextUtil;
import com.ralrotix.base.utils.PreferencesManager;
import com.ralrotix.savemoney.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoFetcherTest {
    /**
     * Each callback appends one word, so the list's text shows both which callbacks ran and how
     * many times.
     */
    private final List<String> results = new ArrayList<>();
    private final LoadDataCallback callback = new LoadDataCallback() {
        @Override
        public void onLoadingSuccess(Object data) {
            results.add("opened");
        }

        @Override
        public void onLoadingFailed(String msg) {
            results.add("failed");
        }
    };

    @Before
    public void setUp() {
        AppUtils.savePolicyAgreen();
    }

    @After
    public void tearDown() {
        // Cleared after every test, so no number carries over into the next one.
        System.clearProperty("jverify.phone");
    }

    @Test
    public void oneClickLoginSavesTheToken() {
        String phone = "13700000711";
        System.setProperty("jverify.phone", phone);
        // Goes through the routed IAccountService, as app code does.
        ARouter.getInstance().navigation(IAccountService.class).oneClickLogin(callback);
        // Waits on AccountManager's user info to carry this exact number, not just on any
        // logged-in user.
        Await.until(() -> AccountManager.getInstance().getUserInfo() != null
                && phone.equals(AccountManager.getInstance().getUserInfo().getPhone_number()));
        // Read straight from the account preferences, to show that the token was persisted and not
        // only held in memory.
        String token = PreferencesManager.getAccountPrivatePreference(ContextUtil.get().getContext()).getString("access_token", "");
        assertFalse(token.isEmpty());
        assertEquals(token, AccountManager.getInstance().getUserInfo().getAccess_token());
        assertEquals("[opened]", results.toString());
    }

    @Test
    public void withoutANumberTheCallerIsToldItFailed() {
        // Set to an empty string rather than cleared, so the property exists but holds no number.
        System.setProperty("jverify.phone", "");
        // Calls AccountInfoFetcher directly instead of going through the service.
        new AccountInfoFetcher().startPhoneLogin(callback);
        Await.until(() -> !results.isEmpty());
        assertEquals("[failed]", results.toString());
        assertTrue(AccountManager.getInstance().getAccessToken().isEmpty());
    }
}
