/*
 * Exercises the app's web pages in Robolectric through ShadowWebView. For the tab case,
 * WebFragment is hosted in a bare FragmentActivity; for other pages, CommonWebViewActivity is
 * built from whatever intent NativeJumpUtil or a settings row started. Script calls are simulated
 * by fetching the object registered as Platform and calling its methods directly. Each test then
 * reads back the URL loaded or script evaluated, the dialogs shown, or the intents started. Waits
 * go through Await.until because answers to the page can arrive later.
 */
package com.ralrotix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.ralrotix.account.AccountManager;
import com.ralrotix.base.utils.NativeJumpUtil;
import com.ralrotix.base.widge.CommonWebToolbar;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.my.SettingActivity;
import com.ralrotix.web.view.X5WebView;
import com.ralrotix.web.webinterface.WebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * In-app web pages on the system WebView (no X5 core): the page loads its URL with the phead
 * header, and a page's script calling window.Platform.x(...) is a direct call on the registered
 * WebInterface.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {
    /**
     * A local address lets each tab's loaded URL be compared exactly; suffixes on it make distinct
     * pages in the message test.
     */
    private static final String URL = "http://127.0.0.1/page/box";

    /** The web tab as MainViewHolder builds it: WebFragment over the tab's launchParams (first tab: needLoad). */
    private ShadowWebView openWebTab(String url) {
        // Each call builds its own host activity, so several tabs can be open at once for the
        // message test.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // needLoad true makes the fragment load straight away, and withHead is what the first test
        // relies on for the phead header.
        String params = "{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"showTitle\":true,\"needLoad\":true}";
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, WebFragment.newInstance(params)).commitNow();
        return webOf(host);
    }

    private static ShadowWebView webOf(Activity page) {
        X5WebView x5WebView = page.findViewById(R.id.web_view);
        // The app's X5WebView wraps a system WebView returned by getView, and the shadow is taken
        // of that inner view.
        return shadowOf((android.webkit.WebView) x5WebView.getView());
    }

    private static WebInterface platform(ShadowWebView web) {
        // Returns the object a page script reaches as window.Platform; null here means nothing was
        // registered under that name.
        return (WebInterface) web.getJavascriptInterface("Platform");
    }

    /** A page opened as NativeJumpUtil opens one: the started intent, launched. */
    private static Activity openedPage() {
        // Reads only one started intent, so the page being opened must be the next one in the
        // queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page was opened", intent);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webTabLoadsItsUrlWithThePheadAndPlatformAnswersIt() {
        ShadowWebView web = openWebTab(URL);
        assertEquals(URL, web.getLastLoadedUrl());
        String phead = web.getLastAdditionalHttpHeaders().get("phead");
        // The header value must parse as a JSON object.
        assertTrue(new JsonParser().parse(phead).isJsonObject());

        // Asking for the phead with a callback evaluates that callback with the same header value
        // as a quoted argument, so javascript:onPhead() becomes javascript:onPhead('{...}').
        platform(web).getPheadJsonString("javascript:onPhead()");
        Await.until(() -> web.getLastEvaluatedJavascript() != null);
        assertEquals("javascript:onPhead('" + phead + "')", web.getLastEvaluatedJavascript());
    }

    @Test
    public void sendMessageReachesOnlyPagesRegisteredForIt() {
        ShadowWebView listener = openWebTab(URL);
        ShadowWebView other = openWebTab(URL + "/other");
        ShadowWebView sender = openWebTab(URL + "/sender");
        // Each page registers for a different message name, so only one of them should react to
        // cartChanged.
        platform(listener).registerMessage("cartChanged");
        platform(other).registerMessage("orderPaid");

        // Sending cartChanged loads a handleMessage script carrying the name and payload into the
        // registered page only; the other page's last load stays its own URL.
        platform(sender).sendMessage("cartChanged", "{\"count\":2}");
        String handled = "javascript:handleMessage('cartChanged','{\"count\":2}')";
        Await.until(() -> handled.equals(listener.getLastLoadedUrl()));
        assertEquals(URL + "/other", other.getLastLoadedUrl());

        // After unregistering, a second send must leave the listener's last load at the first
        // message.
        platform(listener).unregisterMessage("cartChanged");
        platform(sender).sendMessage("cartChanged", "{\"count\":3}");
        Await.until(() -> true);
        assertEquals(handled, listener.getLastLoadedUrl());
    }

    @Test
    public void nativeJumpOpensCommonWebPageWithItsUrlAndFinishSelfClosesIt() {
        // A relative path given to jumpWebLink starts CommonWebViewActivity, which loads it under
        // the dev or prod server base with the query kept as given.
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        Activity page = openedPage();
        ShadowWebView web = webOf(page);
        String loaded = web.getLastLoadedUrl();
        assertTrue(loaded, loaded.matches("https://(dev|prod)\\.app-server\\.example/box_service/common\\?appid=3&funid=20&isapp=1"));
        // Pages opened this way also carry the phead header.
        assertNotNull(web.getLastAdditionalHttpHeaders().get("phead"));

        assertFalse(page.isFinishing());
        // finishSelf from the script closes the page; the close is waited on in case it is posted.
        platform(web).finishSelf();
        Await.until(page::isFinishing);
    }

    /** A link from a shop page to a page on another of the shop's hosts (the user agreement) loads with the phead too. */
    @Test
    public void aLinkToAnotherShopHostLoadsWithThePhead() {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        Activity page = openedPage();
        ShadowWebView web = webOf(page);
        String agreement = "https://prod.app-host.example/frontend_service/common?appid=3&funid=5&isapp=1";
        // Calls the page's WebViewClient directly with a URL on another host; the page must then
        // load that URL itself with the phead.
        web.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) ((X5WebView) page.findViewById(R.id.web_view)).getView(), agreement);
        assertEquals(agreement, web.getLastLoadedUrl());
        assertNotNull(web.getLastAdditionalHttpHeaders().get("phead"));
    }

    /** Settings' policy row opens the common page with its toolbar: the title and a back button that closes it. */
    @Test
    public void settingsPolicyRowOpensAPageWithTitleAndBackButton() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.ralrotix.savemoney.R.id.set_policy).performClick();
        Activity page = openedPage();
        CommonWebToolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // The toolbar shows the policy title and its back button, and a tap on backView finishes
        // the page.
        assertEquals("隐私政策", toolbar.getTitle().getText().toString());
        assertEquals(View.VISIBLE, toolbar.backButton.getVisibility());
        toolbar.backView.performClick();
        Await.until(page::isFinishing);
    }

    /** A download link inside a page is queued with the system download manager. */
    @Test
    public void downloadLinkInAPageStartsTheDownload() {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        ShadowWebView web = webOf(openedPage());
        // Hands the download listener a PDF URL; one request in the shadow DownloadManager shows
        // it was queued with the system.
        web.getDownloadListener().onDownloadStart("http://127.0.0.1/files/report.pdf", "", "", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    /** An ad layer opened by the page's openAdDialog shows the loaded ad and runs the page's shown script once it is exposed. */
    @Test
    public void adLayerOpenedByAPageRunsItsShownScript() {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        Activity page = openedPage();
        ShadowWebView web = webOf(page);
        // Asks for one ad of adType 2 in an open layer placed by the left and bottom values, with
        // a script to run once it is shown.
        platform(web).openAdDialog("{\"type\":\"open\",\"left\":0.1,\"bottom\":0.4,\"callback_show_js\":\"javascript:adShown()\","
                + "\"ad_config_list\":[{\"adType\":2,\"spaceId\":\"feed_1\"}]}");
        // The shown script arrives only after exposure, and by then the layer tagged feedAdLayout
        // in the decor view holds a visible card with one ad view in it.
        Await.until(() -> "javascript:adShown()".equals(web.getLastEvaluatedJavascript()));
        ViewGroup card = page.getWindow().getDecorView().findViewWithTag("feedAdLayout").findViewById(R.id.base_ad_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, card.getChildCount());
    }

    /** A page's shareComment of a link, for a user who has authorised WeChat: the link is shared under its title. */
    @Test
    public void shareCommentSharesThePageLink() {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        ShadowWebView web = webOf(openedPage());
        // Gives the account a union id before the share, as the test's javadoc requires.
        AccountManager.getInstance().setWxUnionid("union_1");
        String link = "https://prod.app-host.example/frontend_service/common?appid=3&funid=7";
        // The share carries no platform, so the started intent is a chooser whose wrapped send
        // intent holds the URL as text and the title as subject.
        platform(web).shareComment("{\"title\":\"开盒啦\",\"url\":\"" + link + "\",\"imgUrl\":\"https://img.cdn-one.example/box.png\"}");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("开盒啦", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A page's setActionButtons(obj): the bridge hands a JSONObject parameter over as null; the page stays open. */
    @Test
    public void setActionButtonsFromAPageKeepsItOpen() throws Exception {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        Activity page = openedPage();
        // Null stands for what the bridge hands over for a JSONObject argument; after the looper
        // runs, the page must still be open.
        platform(webOf(page)).setActionButtons(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }

    @Test
    public void pageWithoutUrlClosesAtOnce() {
        // launchParams without a URL make the page finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("action", "{\"launchParams\":{\"title\":\"x\"}}");
        Activity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
    }

    /** A page's launchComment shows the rate-app dialog; once rated, it is not shown again. */
    @Test
    public void launchCommentShowsTheRateDialogUntilTheAppIsRated() {
        NativeJumpUtil.jumpWebLink("box_service/common?appid=3&funid=20&isapp=1", "魔石", true);
        FragmentActivity page = (FragmentActivity) openedPage();
        // A five-star tap removes the GoodShow dialog and starts an ACTION_VIEW intent from the
        // page.
        platform(webOf(page)).launchComment("{}");
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GoodShow") != null);
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("GoodShow");
        dialog.getDialog().findViewById(com.ralrotix.savemoney.R.id.comment_five_stars).performClick();
        Await.until(() -> page.getSupportFragmentManager().findFragmentByTag("GoodShow") == null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());

        // Once the app is rated, a second launchComment must not add the GoodShow dialog again.
        platform(webOf(page)).launchComment("{}");
        Await.until(() -> true);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("GoodShow"));
    }
}
