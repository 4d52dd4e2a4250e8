package com.elvivo.freserve.sdk;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BaseApiUtil {

    /**
     * Signs the request parameters: keys sorted, "sign" and null or empty values skipped,
     * secret + k1 + v1 + k2 + v2 ... + secret digested with MD5 (or HMAC-MD5 keyed by the secret
     * over the pairs alone when isHmac), as upper-case hex.
     */
    public static String signTopRequestNew(Map<String, Object> params, String secret, boolean isHmac) throws IOException {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        if (!isHmac) {
            query.append(secret);
        }
        for (String key : keys) {
            Object value = params.get(key);
            if ("sign".equals(key) || value == null || String.valueOf(value).length() == 0) {
                continue;
            }
            query.append(key).append(value);
        }

        byte[] bytes;
        try {
            if (isHmac) {
                Mac mac = Mac.getInstance("HmacMD5");
                mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacMD5"));
                bytes = mac.doFinal(query.toString().getBytes("UTF-8"));
            } else {
                query.append(secret);
                bytes = MessageDigest.getInstance("MD5").digest(query.toString().getBytes("UTF-8"));
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e.toString());
        }

        StringBuilder sign = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }
}
