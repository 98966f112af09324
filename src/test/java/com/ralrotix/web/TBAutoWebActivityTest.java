/*
 * Follows a routed launch that asks for the Taobao relation to be recorded through to the
 * authorization page, and then acts as that page's script. The launch starts an untitled
 * TBAutoWebActivity, which finishes and starts a titled one, and openPage builds both.
 * Robolectric's WebView runs no JavaScript, so the tests call the registered Platform bridge
 * directly. One test passes the result taken from the served page's HTML, and the other passes a
 * failed status.
 */
package com.ralrotix.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrotix.base.utils.ARouterUtils;
import com.ralrotix.savemoney.Await;
import com.ralrotix.savemoney.home.LoginFirst;
import com.ralrotix.savemoney.router.SchemeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * A launch that must record the Taobao relation binds the Taobao account, and the second
 * authorization page the stand-in asks for completes it through Platform.saveUserInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class TBAutoWebActivityTest {

    /** Opens the page as the untitled launch does: handed on to a titled page, which loads it. */
    private static TBAutoWebActivity openPage(Intent untitled) {
        // The first instance must finish during setup and start a second one. That started intent
        // is what the second build uses.
        TBAutoWebActivity first = Robolectric.buildActivity(TBAutoWebActivity.class, untitled).setup().get();
        assertTrue(first.isFinishing());
        return Robolectric.buildActivity(TBAutoWebActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
    }

    /** The page's script calls Platform.saveUserInfo(JSON.stringify(result)); Robolectric's WebView runs no script. */
    private static String pageResult(String url) throws Exception {
        // Fetches the page over a plain URL connection, independent of the WebView.
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The argument text lies between the end of "JSON.stringify(" (15 characters, hence +
            // 15) and the last "));". In `Platform.saveUserInfo(JSON.stringify({"a":1}));` that
            // gives {"a":1}.
            return html.substring(html.indexOf("JSON.stringify(") + 15, html.lastIndexOf("));"));
        }
    }

    @Test
    public void secondAuthorizationPageCompletesTheTaobaoBinding() throws Exception {
        LoginFirst.as("13900001901");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        System.setProperty("taobao.account", "淘宝小周");
        try {
            new SchemeRouter(host).route("{\"launch\":\"/main/none\",\"launchParams\":{\"mustRelationRecord\":true}}");
            Await.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("taobao.account");
        }
        // Routing and opening the page do not bind anything yet. Binding waits for the page's
        // result.
        assertFalse(ARouterUtils.newAccountService().isTaobaoBound());
        TBAutoWebActivity page = openPage(shadowOf(host).getNextStartedActivity());
        WebView webView = page.findViewById(R.id.tb_webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.contains("/shop_user/user/second_auth?"));

        ((WebJsBridge2) shadowOf(webView).getJavascriptInterface("Platform")).saveUserInfo(pageResult(url));
        Await.until(page::isFinishing);
        assertTrue(ARouterUtils.newAccountService().isTaobaoBound());
    }

    @Test
    public void failedAuthorizationShowsANoteThatClosesThePage() {
        // A page opened straight from an intent with an ExtraData URL, without logging in or
        // routing.
        Intent intent = new Intent().putExtra("ExtraData", "https://example.com/second_auth");
        TBAutoWebActivity page = openPage(intent.setClassName("com.ralrotix.savemoney", TBAutoWebActivity.class.getName()));
        WebView webView = page.findViewById(R.id.tb_webview);
        ((WebJsBridge2) shadowOf(webView).getJavascriptInterface("Platform")).saveUserInfo("{\"status\":0}");
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertFalse(page.isFinishing());
        ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
