/*
 * Works out what kind of target a banner points to and which id to open it with. TargetType is
 * either a direct "Product" or "Product Tag" target, or "URL". For a URL, the last path segment of
 * TargetID is split on dashes, and its first part (pid, bid or cid) marks it as a product, brand
 * or category. getId checks product, brand, category and tag in that order and returns an empty
 * string when none match.
 */
package com.galtetro.filter;

import android.text.TextUtils;

import com.galtetro.models.Banner;

public class BannerTargetFilter {

    private static final String TARGET_TYPE_URL = "URL";

    private static final String TARGET_TYPE_TAG = "Product Tag";

    private static final String TARGET_TYPE_PRODUCT = "Product";

    private static final String IDENTIFIER_BID = "bid";

    private static final String IDENTIFIER_CID = "cid";

    private static final String IDENTIFIER_PID = "pid";

    public static String getId(Banner banner) {
        if (isProduct(banner)) {

            // A product reached through a URL holds a link, so the id is parsed out of it; a
            // direct Product target holds the id itself.
            if (banner.TargetType.equals(TARGET_TYPE_URL)) {
                return getIdFromUrl(banner.TargetID);
            }

            return banner.TargetID;

        } else if (isBrand(banner)) {

            return getIdFromUrl(banner.TargetID);

        } else if (isCategory(banner)) {

            return getIdFromUrl(banner.TargetID);

        } else if (isTag(banner)) {

            return banner.TargetID;

        } else {
            return "";
        }
    }

    private static String getIdFromUrl(String targetId) {
        String finalStr = "";
        String id = getLastBitFromUrl(targetId);
        if (!TextUtils.isEmpty(id)) {
            int end = id.lastIndexOf(".");
            // For .../pid-shirt-123.html the segment is pid-shirt-123.html, and the text after the
            // last dash up to the last dot is 123. A segment with no dot keeps everything after
            // the last dash.
            finalStr = id.substring(id.lastIndexOf("-") + 1, end == -1 ? id.length() : end);
        }
        return finalStr;

    }

    // Last path segment of the URL, without any query string.
    private static String getLastBitFromUrl(final String url) {
        // With no slash in the string the pattern cannot match, so the string is returned
        // unchanged.
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    private static String getIdType(String targetID) {
        String idType = "";
        String id = getLastBitFromUrl(targetID);
        if (!TextUtils.isEmpty(id)) {
            // pid-shirt-123.html gives pid. A segment with no dash comes back whole, so it matches
            // an identifier only if it is exactly bid, cid or pid.
            idType = id.split("-")[0];
        }
        return idType;
    }

    public static boolean isProduct(Banner banner) {
        boolean isProduct = false;
        if (!TextUtils.isEmpty(banner.TargetType)) {
            if (banner.TargetType.equals(TARGET_TYPE_PRODUCT)) {
                isProduct = true;
            } else if (banner.TargetType.equals(TARGET_TYPE_URL)) {
                if (!TextUtils.isEmpty(banner.TargetID)) {
                    if (getIdType(banner.TargetID).equals(IDENTIFIER_PID)) {
                        isProduct = true;
                    }
                }

            }
        }
        return isProduct;
    }

    public static boolean isTag(Banner banner) {
        return !TextUtils.isEmpty(banner.TargetType) && banner.TargetType.equals(TARGET_TYPE_TAG);
    }

    public static boolean isBrand(Banner banner) {

        // Putting the constant first makes a null TargetType give false instead of throwing.
        return TARGET_TYPE_URL.equals(banner.TargetType) &&
                !TextUtils.isEmpty(banner.TargetID) &&
                getIdType(banner.TargetID).equals(IDENTIFIER_BID);
    }


    public static boolean isCategory(Banner banner) {

        return TARGET_TYPE_URL.equals(banner.TargetType) &&
                !TextUtils.isEmpty(banner.TargetID) &&
                getIdType(banner.TargetID).equals(IDENTIFIER_CID);
    }
}
