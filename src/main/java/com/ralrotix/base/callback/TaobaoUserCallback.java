/*
 * Has a single abstract method, so it can be written as a lambda.
 */
package com.ralrotix.base.callback;

import com.ralrotix.base.bean.TaobaoUser;

/**
 * Receives the Taobao user after an authorization.
 */
public interface TaobaoUserCallback {
    void onUserLoaded(TaobaoUser user);
}
