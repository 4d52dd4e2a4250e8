/*
 * Checks the request signature by calling the server's /rest endpoint directly over HTTP,
 * bypassing the app's screens. A login signed with the app's own key and secret is accepted. The
 * same request, with a value changed after signing, is refused before its password is even looked
 * at.
 */
package com.elvivo.freserve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvivo.freserve.app.CustomApplication;
import com.elvivo.freserve.sdk.BaseApiUtil;
import com.elvivo.freserve.util.SystemConfig;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignTest extends ServerTestCase {

    private static String get(Map<String, Object> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Puts "?" before the first pair and "&" before each later one. Values are URL-encoded
            // as UTF-8 and keys are sent as they are, in the map's iteration order.
            query.append(query.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        try (InputStream in = new URL(CustomApplication.getApiHost() + "/rest" + query).openStream()) {
            // readAllBytes needs Java 9 or later; the whole response body comes back as UTF-8
            // text.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void serverAcceptsTheAppsSignAndRefusesAnother() throws Exception {
        SystemConfig config = SystemConfig.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("method", "merchant.user.login");
        params.put("appKey", config.getGoogleKey(BuildConfig.APPLICATION_ID, false));
        params.put("timestamp", System.currentTimeMillis());
        params.put("phone", "13800000001");
        params.put("password", "123456");
        // The sign is computed while the map holds no "sign" entry, and only then added; the
        // second request resends this same sign.
        params.put("sign", BaseApiUtil.signTopRequestNew(params, config.getGoogleSc("/rest", false), false));
        String accepted = get(params);
        assertTrue(accepted, accepted.contains("UserLoginResponse"));

        // The same request with a value changed after signing.
        params.put("password", "654321");
        String refused = get(params);
        assertTrue(refused, refused.contains("ErrorResponse"));
        // The refusal must not be the wrong-password error, so the request was turned away for its
        // sign.
        assertFalse(refused, refused.contains("密码错误"));
    }
}
