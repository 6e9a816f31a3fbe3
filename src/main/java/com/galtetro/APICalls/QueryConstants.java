/*
 * Query-string key names, package-private so only classes in com.galtetro.APICalls can use them.
 * Each value is the literal key with its casing kept.
 */
package com.galtetro.APICalls;

public class QueryConstants {
    /**
     * brandid and brandids are separate keys, as are categoryid/categoryids and tagid/tagIds, and
     * the last pair also differs in case.
     */
    static final String QUERY_BRAND_ID = "brandid";
    static final String QUERY_BRAND_IDS = "brandids";
    static final String QUERY_GROUP_IDS = "groupids";
    static final String QUERY_SUPPLIER_IDS = "supplierids";
    static final String QUERY_CATEGORY_ID = "categoryid";
    static final String QUERY_CATEGORY_IDS = "categoryids";
    static final String QUERY_H1CAT = "h1cat";
    static final String QUERY_H2CAT = "h2cat";
    static final String QUERY_H3CAT = "h3cat";
    static final String QUERY_H4CAT = "h4cat";
    /**
     * Keys are plain strings, so changing the case of a key such as IsRefine or searchKey changes
     * the query text built with it.
     */
    static final String QUERY_IS_REFINE = "IsRefine";
    static final String QUERY_SEARCH_KEY = "searchKey";
    static final String QUERY_MIN_PRICE = "minprice";
    static final String QUERY_MAX_PRICE = "maxprice";
    static final String QUERY_OUTPUT_FORMAT = "outputformat";
    static final String QUERY_QUERY_TEXT = "query_text";
    static final String QUERY_HS_ID = "hsid";
    static final String QUERY_TAG_IDS = "tagIds";
    static final String QUERY_TAG_ID = "tagid";
    static final String QUERY_STORE_ID = "storeid";
    static final String QUERY_DELIVERY_MODE = "deliverymode";
    static final String QUERY_FROM = "from";
    static final String QUERY_TO = "to";
    static final String QUERY_LANGUAGE_CODE = "languagecode";
    static final String QUERY_ATTRIBUTE_VALUE_IDS = "attributeValueids";
    static final String QUERY_VARIANT_PROPERTY_IDS = "variantpropertyids";
    static final String QUERY_LIMIT = "limit";
    static final String QUERY_ORDER_SEQ = "orderseq";
    static final String QUERY_NAME = "name";
    static final String QUERY_LATITUDE = "latitude";
    static final String QUERY_LONGITUDE = "longitude";
    static final String QUERY_PRODUCT_ID = "productid";
    static final String QUERY_IS_VOLUMETRIC = "isVolumetric";
    static final String QUERY_REF_CODE = "refcode";
}
