/*
 * Parses the map an Alipay auth call returns once, in the constructor, into resultStatus and a
 * key-to-value map that the getters only read, so later changes to the raw map are not seen.
 */
package com.sdk.alipay;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an Alipay authorization result: resultStatus from the raw map, and result_code, auth_code
 * and alipay_open_id from its "result", a list of key=value pairs joined by &amp;. With
 * removeBrackets, a value wrapped in double quotes loses them. Missing keys give null.
 */
public class AuthResult {
    private final String resultStatus;
    private final Map<String, String> result = new HashMap<String, String>();

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String pairs = rawResult.get("result");
        // With no "result" entry the map stays empty and every code getter gives null, while
        // resultStatus may still be set.
        if (pairs == null)
            return;
        for (String pair : pairs.split("&")) {
            // Only the first '=' splits, so "memo=a=b" gives memo the value "a=b"; a piece with no
            // '=' is skipped, and a repeated key keeps its last value.
            int split = pair.indexOf('=');
            if (split < 0)
                continue;
            String value = pair.substring(split + 1);
            // The length check keeps a lone quote character as it is; a value written as "a1" in
            // quotes loses both quotes and becomes a1.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\""))
                value = value.substring(1, value.length() - 1);
            result.put(pair.substring(0, split), value);
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return result.get("result_code");
    }

    public String getAuthCode() {
        return result.get("auth_code");
    }

    public String getAlipayOpenId() {
        return result.get("alipay_open_id");
    }
}
