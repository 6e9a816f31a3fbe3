/*
 * Holds helpers and key names for analytics events. getDateTime stamps the current moment in the
 * device's time zone. replaceSpecialCharacters strips pipe characters from a JSON string. The
 * nested Param and Event classes hold parameter keys and event names; most are package-private and
 * usable only within com.galtetro.helper, while some Param keys are public.
 */
package com.galtetro.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Analytics {

    public static String getDateTime() {
        Date date = Calendar.getInstance().getTime();
        // The pattern gives a two-digit day and month, a four-digit year and a 24-hour time. A new
        // formatter is built on each call because SimpleDateFormat must not be shared between
        // threads.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // A new SimpleDateFormat already uses the default zone, so the stamp is in local device
        // time either way.
        df.setTimeZone(TimeZone.getDefault());
        return df.format(date);
    }

    public static String replaceSpecialCharacters(String json) {

        try {
            // replaceAll takes a regex, so the pipe is escaped to mean a literal character; for
            // example, a|b|c becomes abc. A null json throws inside the try, the error is printed,
            // and null is returned.
            json = json.replaceAll("\\|", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Parameter keys. The public ones can be used from other packages; the rest only from inside
     * com.galtetro.helper.
     */
    public static class Param {
        /*Values*/
        static final String EVENT_ACTION = "action";
        static final String ADDRESS_EVENT = "address";
        static final String DELIVERY_SLOT_EVENT = "deliverySlot";
        /**
         * PAYMENT_EVENT and PAYMENT_OPTION hold the same string, so both name one and the same
         * key.
         */
        static final String PAYMENT_EVENT = "paymentOption";
        static final String PAYMENT_OPTION = "paymentOption";
        static final String ID = "id";
        static final String SCREEN_NAME = "screenName";
        /**
         * These customer, address and category keys are public, unlike most keys in this class.
         */
        public static final String FIRST_NAME = "firstName";
        public static final String LAST_NAME = "lastName";
        public static final String MOBILE = "mobile";
        public static final String ADDRESS_1 = "address1";
        public static final String ADDRESS_2 = "address2";
        public static final String CATEGORY = "category";
        public static final String CATEGORY_ID = "categoryId";
        public static final String COUNTRY = "country";
        static final String CITY_NAME = "cityName";
        /**
         * SLOT_DATE maps to the key date and SLOT_TIME to slotId.
         */
        static final String SLOT_DATE = "date";
        static final String SLOT_TIME = "slotId";
        static final String COUPON = "coupon";
        static final String STATUS = "status";
        public static final String SEARCH = "search";
        public static final String BRAND = "brand";
        public static final String TAG = "tag";
        public static final String PRODUCT_DETAIL = "productDetail";
        /**
         * Unlike the camelCase keys around it, this value contains a space and capital letters.
         */
        static final String SEARCH_RESULTS = "Search Results";
        static final String TYPE = "type";
        static final String STORE_ID = "storeID";
        static final String PIN_CODE = "pinCode";
        static final String VOUCHER_CODE = "voucherCode";
        static final String STORE_NAME = "storeName";
        /**
         * The login and sign-up outcome keys sit beside the method-name keys loginUser and
         * signUpUser.
         */
        static final String IS_LOGIN_SUCCESS = "isLoginSuccess";
        static final String IS_SIGN_UP_SUCCESS = "isSignUpSuccess";
        static final String TAX = "tax";
        static final String SHIPPING = "shipping";
        static final String LOGIN_METHOD_NAME = "loginUser";
        static final String SIGN_UP_METHOD_NAME = "signUpUser";
        static final String SHOPPING_LIST = "shoppingList";
        static final String CART = "cart";
        static final String CURRENCY = "currency";
        static final String COUNTRY_CODE = "countryCode";
        static final String ORDER_HISTORY = "orderHistory";
        /**
         * The item keys share the item prefix; quantity and index sit next to them.
         */
        static final String ITEM_LIST = "itemList";
        static final String ITEM_ID = "itemId";
        static final String ITEM_NAME = "itemName";
        static final String ITEM_CATEGORY = "itemCategory";
        static final String ITEM_CATEGORY_ID = "itemCategoryId";
        static final String ITEM_PRICE = "itemPrice";
        static final String ITEM_BRAND = "itemBrand";
        static final String ITEM_VARIANT = "itemVariant";
        static final String ITEM_VARIANT_ID = "itemVariantId";
        static final String QUANTITY = "quantity";
        static final String INDEX = "index";
        static final String STATE_CODE = "stateCode";
        static final String CITY_CODE = "cityCode";
        static final String USER_ID = "userID";
        static final String AREA_ADDRESS = "areaAddress";
        /**
         * STORE_LAT and STORE_LONG map to the plain keys latitude and longitude.
         */
        static final String STORE_LAT = "latitude";
        static final String STORE_LONG = "longitude";
        static final String ORDER_ID = "orderID";
        /**
         * transaction_id and date_time use underscores, unlike the camelCase keys elsewhere in
         * this class.
         */
        static final String TRANSACTION_ID = "transaction_id";
        static final String VALUE = "value";
        static final String USER_NAME = "userName";
        static final String DATE_TIME = "date_time";
        static final String SEARCH_TERM = "searchTerm";
        static final String SORT_BY_TERM = "sortByTerm";
        static final String FILTER_DATA = "filterData";
        static final String FILTER_TYPE = "filterType";

        protected Param() { // disallow initialization
        }
    }

    /**
     * Event names, all in snake_case and all package-private. The localization events share one
     * prefix; man marks the manual variants and autodetect or auto the detection variants.
     */
    public static class Event {
        /*Values*/
        static final String STORE_EVENT = "localization";
        static final String APPLY_VOUCHER_EVENT = "voucher_code";

        static final String RE_ORDER = "re_order";
        static final String RE_ORDER_ALL = "re_order_all";
        static final String REMOVE_FROM_CART = "remove_from_cart";
        static final String REMOVE_ITEM_QTY_FROM_CART = "remove_item_qty_from_cart";
        static final String WISH_LIST = "wish_list";
        static final String SCREEN_VIEW_SCREEN_NAME = "screen_view_screen_name";
        static final String LOCATION_INIT = "localization_init";
        static final String LOCATION_MANUAL = "localization_man";
        static final String LOCATION_AUTO_DETECT = "localization_autodetect";
        static final String LOCATION_AUTO_DETECT_ACCEPT = "localization_autodetect_accept";
        static final String LOCATION_AUTO_DETECT_DECLINE = "localization_autodetect_decline";
        static final String LOCATION_AUTO_DETECT_STORE_FOUND = "localization_auto_storefound";
        static final String LOCATION_AUTO_DETECT_STORE_NOT_FOUND = "localization_auto_storenotfound";
        static final String LOCATION_MANUAL_STORE_FOUND = "localization_man_storefound";
        static final String LOCATION_MANUAL_STORE_NOT_FOUND = "localization_man_storenotfound";
        /**
         * The widget events share the widget_ prefix.
         */
        static final String WIDGET_SEARCH = "widget_search";
        static final String WIDGET_SEARCH_SELECTION = "widget_search_selection";
        static final String WIDGET_BANNER = "widget_banner";
        static final String WIDGET_SORT_BY = "widget_sort_by";
        static final String WIDGET_FILTER = "widget_filter";
        /**
         * Event.PRODUCT_DETAIL is product_details, a different string from Param.PRODUCT_DETAIL,
         * which is productDetail.
         */
        static final String PRODUCT_DETAIL = "product_details";
        static final String PRODUCT_CLICK = "product_click";
        /**
         * The five checkout steps differ only in the trailing digit, 1 to 5.
         */
        static final String CHECKOUT_PROGRESS_1 = "check_out_step1";
        static final String CHECKOUT_PROGRESS_2 = "check_out_step2";
        static final String CHECKOUT_PROGRESS_3 = "check_out_step3";
        static final String CHECKOUT_PROGRESS_4 = "check_out_step4";
        static final String CHECKOUT_PROGRESS_5 = "check_out_step5";

        /**
         * As with Param, the protected constructor lets only this package or a subclass create an
         * instance.
         */
        protected Event() {
        }
    }
}
