/*
 * Builds "javascript:" URL strings for a WebView by splicing arguments between the first pair of
 * empty parentheses in a call template, quoting string arguments and passing other objects through
 * their toString.
 */
package com.ralrotix.web;

import android.text.TextUtils;

public class JsCallUtil {
    /**
     * 此方法在js()中只能插入一个变量
     * 结合以下案例调用:
     * String method = "showMsg";
     * String p = "hello word";
     * String jsCall = formatJsCall("javascript:" + method+"()",p);
     * webview.loadUrl(jsCall);
     *
     * @param jsCall 需要交互的jsCall
     * @param param      参数
     */
    public static String formatJsCall(String jsCall, Object param) {
        // A blank template or a null argument returns the template exactly as given.
        if (jsCall == null || TextUtils.isEmpty(jsCall.trim()) || param == null) {
            return jsCall;
        }
        int index = jsCall.indexOf("()");
        if (index != -1) {

            if (param instanceof String) {
                param = "'" + param + "'";
            }
            // Splits right after the opening parenthesis: "javascript:showMsg()" with "hi" becomes
            // "javascript:showMsg('hi')", and with 3 becomes "javascript:showMsg(3)". A template
            // without "()" comes back unchanged.
            jsCall = jsCall.substring(0, index + 1) + param + jsCall.substring(index + 1, jsCall.length());
        }
        return jsCall;
    }

    /**
     * 此方法在js()中可插入多个变量
     * 结合以下案例调用:
     * String method = "showMsg";
     * String p1 = "hello";
     * String p2 = "world";
     * int p3 = 1;
     * String jsCall = formatJsCallVarargs("javascript:"+method+"()",p1,p2,p3);
     * webview.loadUrl(jsCall);
     *
     * @param jsMethodCall 需要交互的jsCall
     * @param params       参数
     */
    public static String formatJsCallVarargs(String jsMethodCall, Object... params) {
        if (jsMethodCall == null || TextUtils.isEmpty(jsMethodCall.trim()) || params == null) {
            return jsMethodCall;
        }
        int index = jsMethodCall.indexOf("()");
        if (index != -1) {
            StringBuffer builder = new StringBuffer();
            builder.append(jsMethodCall.substring(0, index + 1));
            int paramIndex = 0;
            // Null elements are dropped entirely, and paramIndex counts only appended values, so
            // commas fall only between the values that remain: ("f()", "a", null, 3) yields
            // "f('a',3)".
            for (Object object : params) {
                if (object != null) {
                    if (object instanceof String) {
                        object = "'" + object + "'";
                    }
                    if (paramIndex == 0) {
                        builder.append(object);
                    } else {
                        builder.append(",");
                        builder.append(object);
                    }
                    paramIndex++;
                }
            }
            builder.append(jsMethodCall.substring(index + 1, jsMethodCall.length()));
            return builder.toString();
        }
        return jsMethodCall;
    }

    /**
     * Returns 0 for null or whitespace-only text, otherwise String.hashCode of the untrimmed
     * value, so " a" hashes to 1089 while "a" hashes to 97.
     */
    public static int hashCodeOrZero(String host) {
        if (host == null || TextUtils.isEmpty(host.trim())) {
            return 0;
        }
        return host.hashCode();
    }
}
