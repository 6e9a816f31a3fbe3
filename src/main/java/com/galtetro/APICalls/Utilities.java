/*
 * Adds OAuth 1.0 HMAC-SHA1 query signing to a developer API address. getFinalUrl parses the
 * address and normalizes its query pairs, then adds fresh oauth pairs and sorts them all into the
 * signature base string. It signs that string with the secret key and appends the oauth pairs and
 * signature to the address exactly as given.
 */
package com.galtetro.APICalls;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utilities {

    /**
     * Signs a developer API url (OAuth 1.0 query signing, HMAC-SHA1) and returns it with the oauth parameters appended.
     */
    public static String getFinalUrl(String url, String publicKey, String secretKey, String method, String userName) {
        try {
            URL parsedUrl = new URL(url);
            // Scheme and host are lowercased and the query is dropped, while the path keeps its
            // case.
            String baseUrl = parsedUrl.getProtocol().toLowerCase() + "://" + parsedUrl.getHost().toLowerCase() + parsedUrl.getPath();

            List<String[]> params = new ArrayList<>();
            if (parsedUrl.getQuery() != null) {
                for (String pair : parsedUrl.getQuery().split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    // Each pair is decoded and then re-encoded with encode(), so differently
                    // encoded input sorts in a single form. A pair without '=' gets an empty
                    // value.
                    params.add(new String[]{encode(URLDecoder.decode(nameValue[0], "UTF-8")),
                            encode(nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "")});
                }
            }

            // The nonce is a dashless random UUID and the timestamp is in whole seconds. This same
            // string is both signed and appended, so the two always match.
            String oauthParams = "oauth_consumer_key=" + encode(publicKey)
                    + "&oauth_nonce=" + UUID.randomUUID().toString().replace("-", "")
                    + "&oauth_signature_method=HMAC-SHA1"
                    + "&oauth_timestamp=" + System.currentTimeMillis() / 1000
                    + "&oauth_version=1.0";
            for (String pair : oauthParams.split("&")) {
                params.add(pair.split("=", 2));
            }
            // Pairs sort by encoded name, and by value when names are equal.
            Collections.sort(params, new Comparator<String[]>() {
                @Override
                public int compare(String[] first, String[] second) {
                    int result = first[0].compareTo(second[0]);
                    return result != 0 ? result : first[1].compareTo(second[1]);
                }
            });

            StringBuilder normalizedParams = new StringBuilder();
            for (String[] param : params) {
                if (normalizedParams.length() > 0) {
                    normalizedParams.append("&");
                }
                normalizedParams.append(param[0]).append("=").append(param[1]);
            }

            // method is used as given and is not uppercased.
            String baseString = method + "&" + encode(baseUrl) + "&" + encode(normalizedParams.toString());
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the encoded secret followed by '&', with nothing after it.
            mac.init(new SecretKeySpec((encode(secretKey) + "&").getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(baseString.getBytes("UTF-8")), Base64.NO_WRAP);

            // '&' joins the oauth pairs onto an existing query; otherwise '?' starts one.
            return url + (parsedUrl.getQuery() != null ? "&" : "?") + oauthParams + "&oauth_signature=" + encode(signature);
        } catch (MalformedURLException | UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            // Checked failures, such as a malformed url, reach the caller as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * URLEncoder uses form encoding, so this turns '+' into %20 and '*' into %2A and restores '~'.
     * For example, 'a b*~' becomes a%20b%2A~.
     */
    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
