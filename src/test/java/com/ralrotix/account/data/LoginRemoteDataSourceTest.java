/*
 * Drives LoginRemoteDataSource with Task objects through run, which blocks on Await until a
 * callback stores a result. On failure, run saves the message in failure and returns the marker
 * string failed. The test first requests a code and reads it from BackendServer. It then checks
 * that a wrong code is refused with the server's message and that the right code yields a
 * LoginResult.
 */
package com.ralrotix.account.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralrotix.base.bean.LoginResult;
import com.ralrotix.base.data.LoadDataCallback;
import com.ralrotix.base.data.Task;
import com.ralrotix.savemoney.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** SMS-code login as LoginActivity/LoginViewModel drive it: send the code, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginRemoteDataSourceTest {
    private final LoginRemoteDataSource source = new LoginRemoteDataSource();
    /**
     * The message of the most recent failure, checked right after a login that is expected to
     * fail.
     */
    private String failure;

    /**
     * Both callbacks store a non-null value, so the wait ends on success and on failure alike.
     */
    private Object run(Task task) {
        // Atomic because the callback may run on a thread other than the one waiting.
        AtomicReference<Object> result = new AtomicReference<>();
        source.beginTask(task, new LoadDataCallback<Object>() {
            @Override
            public void onLoadingSuccess(Object data) {
                result.set(data);
            }

            @Override
            public void onLoadingFailed(String errorMsg) {
                failure = errorMsg;
                result.set("failed");
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    private Object login(String phone, String code) {
        Task task = new Task();
        task.setLoadingType("phone_number_login");
        task.setUsername(phone);
        task.setCode(code);
        return run(task);
    }

    @Test
    public void rightSmsCodeLogsInAndWrongCodeIsRefused() {
        String phone = "13800000301";
        Task verify = new Task();
        verify.setLoadingType("get_verify");
        verify.setUsername(phone);
        verify.setVerifyType(1);
        // Success of the code request is judged only by the raw response text containing errCode
        // 0.
        assertTrue(String.valueOf(run(verify)).contains("\"errCode\":0"));
        String code = BackendServer.start().lastSmsCode(phone);
        assertNotNull(code);

        // Picks a code that cannot match: 0000, or 1111 when the server happened to send 0000.
        // Because run returns the string failed on failure, the instanceof check is false.
        assertFalse(login(phone, code.equals("0000") ? "1111" : "0000") instanceof LoginResult);
        assertEquals("验证码错误", failure);

        // The cast throws if the right code is refused too, because run would then return the
        // string failed.
        LoginResult result = (LoginResult) login(phone, code);
        assertFalse(result.getAccess_token().isEmpty());
        assertEquals(phone, result.getUser_info().getPhone_number());
    }
}
