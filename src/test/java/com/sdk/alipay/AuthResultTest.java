/*
 * Plain JUnit tests of AuthResult with no Android runtime: quotes are removed only when asked, and
 * missing keys or a missing result give null.
 */
package com.sdk.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AuthResultTest {

    private static Map<String, String> raw(String status, String result) {
        Map<String, String> raw = new HashMap<String, String>();
        raw.put("resultStatus", status);
        raw.put("result", result);
        return raw;
    }

    @Test
    public void readsTheResultPairsAndStripsQuotesOnlyWhenAsked() {
        String result = "success=true&result_code=200&auth_code=\"a1\"&alipay_open_id=o1";

        AuthResult stripped = new AuthResult(raw("9000", result), true);
        assertEquals("9000", stripped.getResultStatus());
        assertEquals("200", stripped.getResultCode());
        assertEquals("a1", stripped.getAuthCode());
        assertEquals("o1", stripped.getAlipayOpenId());
        // Without removeBrackets the quotes stay, so the code is the four characters of a1 wrapped
        // in double quotes.
        assertEquals("\"a1\"", new AuthResult(raw("9000", result), false).getAuthCode());
    }

    @Test
    public void missingKeysGiveNull() {
        // An empty map has no result, so the constructor stops early and the status and all codes
        // are null.
        AuthResult noResult = new AuthResult(new HashMap<String, String>(), true);
        assertNull(noResult.getResultStatus());
        assertNull(noResult.getAuthCode());

        // "result_code=" gives "", "memo" has no '=' and is skipped, and alipay_open_id never
        // appears, so it is null.
        AuthResult partial = new AuthResult(raw("4000", "result_code=&memo"), true);
        assertEquals("", partial.getResultCode());
        assertNull(partial.getAlipayOpenId());
    }
}
