/*
 * The constructor copies four entries from the map once. The fields are final, so a PayResult
 * never changes, and a null map gives four empty strings.
 */
package com.ralrotix.base.pay;

import java.util.Map;

/**
 * Alipay's payV2 result map read into fields: resultStatus (e.g. "9000" paid, "6001" cancelled,
 * "4000" failed), memo, result and extendInfo. A key missing from the map reads as "".
 */
public class PayResult {
    public final String resultCode;
    public final String resultMessage;
    public final String resultInfo;
    public final String extraInfo;

    public PayResult(Map<String, String> rawResult) {
        resultCode = read(rawResult, "resultStatus");
        resultMessage = read(rawResult, "memo");
        resultInfo = read(rawResult, "result");
        extraInfo = read(rawResult, "extendInfo");
    }

    private static String read(Map<String, String> rawResult, String key) {
        String value = rawResult == null ? null : rawResult.get(key);
        // Returning empty instead of null lets callers compare with equals without a null check;
        // example: a map lacking memo gives resultMessage "".
        return value == null ? "" : value;
    }
}
