/*
 * Calls each provider interface once, resolving it through ARouter's navigation(Class) as the app
 * does. Answer records a LoadDataCallback's result so that Await can poll done(). Services that
 * start screens are checked through the next intent recorded by the activity's shadow. The web
 * view service is checked through WebViewClient callbacks fired by hand and collected in order.
 */
package com.ralrotix.base.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrotix.account.main.LoginActivity;
import com.ralrotix.base.bean.ConfigBean;
import com.ralrotix.base.bean.UserInfo;
import com.ralrotix.base.callback.LoginCallback;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.savemoney.Await;
import com.ralrotix.web.TBAutoWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each provider, found by ARouter from its interface as the app finds it, answers one real call. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    /** Records the one answer of a LoadDataCallback. */
    static class Answer implements LoadDataCallback<Object> {
        /**
         * Both fields stay null until a callback runs, and done() treats either one being set as
         * the end.
         */
        Object data;
        String failure;

        @Override
        public void onLoadingSuccess(Object data) {
            this.data = data;
        }

        @Override
        public void onLoadingFailed(String errorMsg) {
            failure = errorMsg;
        }

        boolean done() {
            return data != null || failure != null;
        }
    }

    private static <T> T service(Class<T> cls) {
        // ARouter finds the implementation from the interface class alone, so the route table must
        // already be loaded when the application starts.
        return ARouter.getInstance().navigation(cls);
    }

    @Test
    public void accountServiceSavesTheLogin() {
        IAccountService account = service(IAccountService.class);
        UserInfo user = new UserInfo();
        user.setNick_name("nick5");
        // The test expects isLoggedIn, getAccessToken and getUserInfo to read the saved token and
        // nick name straight back.
        account.saveLoginInfo("token-5", "", user, false);
        assertTrue(account.isLoggedIn());
        assertEquals("token-5", account.getAccessToken());
        assertEquals("nick5", account.getUserInfo().getNick_name());
    }

    @Test
    public void mallServiceOpensTheLoginPageTheConfigNames() {
        Answer config = new Answer();
        // The config is fetched and awaited first because startLogin chooses the screen and its
        // login type from the loaded config.
        service(IMainService.class).fetchConfig(config);
        Await.until(config::done);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service(IMallService.class).startLogin(activity, "13800000005");
        // the stand-in's config_constant.loginType is 3 (not 6, the separate login screen): the login page
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity gives the intent that startLogin started from this activity. Its
        // extras carry the login type and, under "oldPhone", the number that was passed in.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("loginType", 0));
        assertEquals("13800000005", intent.getStringExtra("oldPhone"));
    }

    @Test
    public void mainServiceFetchesTheConfig() {
        Answer answer = new Answer();
        // The answer arrives asynchronously, so Await idles the main looper until done() holds.
        // The success data must be a ConfigBean.
        service(IMainService.class).fetchConfig(answer);
        Await.until(answer::done);
        assertTrue(answer.data instanceof ConfigBean);
    }

    @Test
    public void adverServiceSubmitsATaskThatNeedsALogin() {
        Answer answer = new Answer();
        // No login was saved in this test, and the task is expected to end in onLoadingFailed with
        // the message the assertion names.
        service(IAdverService.class).addGoldCoin(1, null, answer);
        Await.until(answer::done);
        assertEquals("请先登录", answer.failure);
    }

    @Test
    public void webServiceOpensTheWebPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL travels as the "ExtraData" extra of an intent that targets TBAutoWebActivity.
        service(IWebService.class).openWebPage(activity, "https://example.com/p5");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TBAutoWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/p5", intent.getStringExtra("ExtraData"));
    }

    @Test
    public void webServiceSpiderHearsHowEachPageOfTheWebViewEnded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The WebView is created on the activity. bindWebPage installs its own WebViewClient,
        // which is read back later through the shadow.
        WebView webView = new WebView(activity);
        List<String> heard = new ArrayList<>();
        service(IWebService.class).bindWebPage(1, activity, webView, new LoginCallback() {
            @Override
            public void onSuccess() {
                heard.add("loaded");
            }

            @Override
            public void onFailure(int code, String msg) {
                heard.add(code + " " + msg);
            }
        });
        // Robolectric's WebView fetches nothing: it runs the client's page callbacks on request,
        // and a failure is handed to the client as the WebView would hand it.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // Because the shadow was told to succeed first, this load runs the client's page
        // callbacks. Once the looper is idled, they give the "loaded" entry.
        webView.loadUrl("https://example.com/orders");
        shadowOf(Looper.getMainLooper()).idle();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The error comes before the finish, as a WebView reports a failed page. The expected list
        // shows the error passed on as its code, -2 (ERROR_HOST_LOOKUP), plus its description, and
        // the finish after it adds no second "loaded".
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://example.invalid/");
        client.onPageFinished(webView, "https://example.invalid/");
        assertEquals(Arrays.asList("loaded", "-2 net::ERR_NAME_NOT_RESOLVED"), heard);
    }

    @Test
    public void pushServiceKeepsAHandedOverMessage() {
        IPushService push = service(IPushService.class);
        // The message is handed over as JSON with msg_id, title and content. getNotifyItemTip
        // looks it up by msg_id and returns its content.
        push.saveNotifyMessageInfo("{\"msg_id\":\"m-5\",\"title\":\"t\",\"content\":\"hello 5\"}");
        assertEquals("hello 5", push.getNotifyItemTip("m-5"));
    }
}
