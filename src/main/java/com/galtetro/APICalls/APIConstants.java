/*
 * Relative path segments for REST endpoints. As the endpoint of FrontEndApiHelper or
 * DeveloperApiHelper, a segment is placed between the base URL for the build type and the merchant
 * id. A segment may carry its own slash, as in "carts/Add", and the helper adds one more slash
 * after it.
 */
package com.galtetro.APICalls;

public class APIConstants {

    // Front End Base Url
    public static final String FRONT_END_CONFIG = "Config";
    public static final String FRONT_END_NAVIGATIONS = "Navigations";
    public static final String FRONT_END_PIN_CODES = "Stores/Pincodes";
    public static final String FRONT_END_PRODUCTS = "Products";
    public static final String FRONT_END_STORES = "Stores";
    public static final String FRONT_END_STORES_GEO_FENCE = "Stores/Geofence";

    public static final String FRONT_END_SEARCH_REFINE = "Search/Refine";
    public static final String FRONT_END_SEARCH_AUTO = "Search/Auto";
    public static final String FRONT_END_BANNERS = "Banners";

    /**
     * Holds the same "Store/States" value as DEVELOPER_ALL_STATES_INFORMATION. The two differ only
     * in which helper, and so which base URL, they are given to.
     */
    public static final String FRONT_END_STATES = "Store/States";

    public static final String FRONT_END_SIZING_HELP = "posts";

    /**
     * Developer Base Url
     */
    public static final String DEVELOPER_CUSTOMER = "Customer";
    public static final String DEVELOPER_SEND_OTP = "carts/SendOTP";
    public static final String DEVELOPER_VERIFY_OTP = "carts/ValidateOTP";
    public static final String DEVELOPER_ALL_COUNTRY_INFORMATION = "Store/Countries";
    public static final String DEVELOPER_ALL_STATES_INFORMATION = "Store/States";
    public static final String DEVELOPER_ALL_CITIES_INFORMATION = "Store/Cities";

    // Cart
    public static final String DEVELOPER_GET_PAYMENT_OPTIONS = "carts/PaymentOptions";
    public static final String DEVELOPER_GET_DELIVERY_SLOTS = "carts/DeliverySlots";
    public static final String DEVELOPER_CART_ADD_TO_CART = "carts/Add";
    public static final String DEVELOPER_CART_ADD_TO_CART_BULK = "carts/AddCartItems";
    public static final String DEVELOPER_SHIPPING_MODE = "carts/ShippingMode";
    public static final String DEVELOPER_CART_GET_CART = "carts/Cart";
    public static final String DEVELOPER_CART_REMOVE_CART = "carts/Remove";
    public static final String DEVELOPER_CART_REMOVE_ALL_CART = "carts/RemoveAll";
    public static final String DEVELOPER_CART_UPDATE_CART = "carts/Update";
    public static final String DEVELOPER_ADD_SHIPPING_ADDRESS = "Customer/AddShippingAddress";
    public static final String DEVELOPER_DELETE_SHIPPING_ADDRESS = "Customer/DeleteShippingAddress";
    public static final String DEVELOPER_UPDATE_CART_SHIPPING_ADDRESS = "carts/UpdateAddress";
    public static final String DEVELOPER_GET_SHIPPING_ADDRESS = "Customer/GetShippingAddress";
    public static final String DEVELOPER_SET_DELIVERY_SLOTS = "carts/SetDeliverySlot";
    public static final String DEVELOPER_APPLY_VOUCHER = "carts/ApplyVoucher";
    public static final String DEVELOPER_REMOVE_VOUCHER = "carts/RemoveVoucher";

    // WISH LIST
    public static final String DEVELOPER_WISH_LIST_GET_SHOPPING_LIST = "ShoppingList";
    public static final String DEVELOPER_WISH_LIST_ADD = "ShoppingList/Items/Add";
    public static final String DEVELOPER_WISH_LIST_ADD_SHOPPING_LIST = "ShoppingList/Add";
    public static final String DEVELOPER_WISH_LIST_DELETE_SHOPPING_LIST = "ShoppingList/Delete";
    public static final String DEVELOPER_WISH_LIST_GET_SHOPPING_LIST_ITEMS = "ShoppingList/Items";

    // ORDER
    public static final String DEVELOPER_PLACE_ORDER = "Order/PlaceOrder";
    /**
     * Bare "Order" leaves the operation to the service name, which DeveloperApiHelper appends
     * after the merchant id, as in .../Order/<merchant id>/<service name>.
     */
    public static final String DEVELOPER_ORDER = "Order";
    public static final String DEVELOPER_ORDER_HISTORY = "Order/History";
    public static final String DEVELOPER_ORDER_BALANCE_ENQUIRY = "Order/BalanceEnquiry";
    public static final String DEVELOPER_ORDER_PROCESS_TRANSACTION = "Order/ProcessTransaction";
    public static final String DEVELOPER_SEND_SMS = "Customer/SendSMS";
    public static final String DEVELOPER_AUTHORIZE_ORDER = "Order/Authorize";
    public static final String DEVELOPER_UPDATE_TRASACTION = "Order/UpdateTransaction";
    public static final String DEVELOPER_GET_MERCHANT_PAYMENT_OPTIONS = "Merchant/Payments";
    public static final String DEVELOPER_SAVE_MERCHANT_TRASACTION = "Order/SaveMerchantTransaction";




}
