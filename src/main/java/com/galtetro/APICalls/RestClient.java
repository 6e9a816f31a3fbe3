/*
 * Builds a single Retrofit service on the first call to get() and declares its endpoints. Each
 * request passes through two OkHttp interceptors in order. The first adds the customer's access
 * token to requests aimed at the developer API. The second can send all traffic to the host named
 * by the commerce.api system property. Gson parses each response into a model class, and callbacks
 * from enqueued calls are posted to the main thread. Every endpoint takes its address as a @Url
 * argument, and Retrofit resolves a relative one against the developer base URL.
 */
package com.galtetro.APICalls;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galtetro.models.BannerResponse;
import com.galtetro.models.CartModel;
import com.galtetro.models.CategoryResponse;
import com.galtetro.models.CityResponse;
import com.galtetro.models.ConfigResponse;
import com.galtetro.models.GenericResponse;
import com.galtetro.models.LoginResponse;
import com.galtetro.models.OrderResponse;
import com.galtetro.models.OtpUserInfo;
import com.galtetro.models.PaymentOptionResponse;
import com.galtetro.models.PlaceOrderResponse;
import com.galtetro.models.ProductResponse;
import com.galtetro.models.SearchAuto;
import com.galtetro.models.SearchRefine;
import com.galtetro.models.SendOTPResponse;
import com.galtetro.models.ShippingAddressResponse;
import com.galtetro.models.StatesResponse;
import com.galtetro.models.StoreResponse;
import com.galtetro.models.UserInfo;
import com.galtetro.models.ValidateTokenResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class RestClient {

    /**
     * Assigned only inside get() and never reset, so the base URL and interceptors chosen at first
     * use stay fixed for the life of the process.
     */
    private static ApiService mApiService;

    /**
     * Returns the shared service, creating it on the first call.
     * BaseUrlHelper.getDeveloperBaseUrl() is read once here for the Retrofit base, but the token
     * interceptor reads it again on every request.
     */
    public static ApiService get() {
        if (mApiService == null) {
            // Interceptors run in the order they are added. The token check therefore sees the
            // request's original URL before any commerce.api rewrite changes its host, so its
            // prefix match against the developer base URL still holds when traffic is redirected.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        // The developer API knows the customer by the access token
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Only URLs that begin with the developer base URL get the token, so
                            // front end calls such as loadBanner go out without it.
                            if (request.url().toString().startsWith(BaseUrlHelper.getDeveloperBaseUrl())) {
                                String accessToken = STPSession.getInstance().getAccessToken();
                                // A null or empty token leaves the request untouched, so a
                                // signed-out call is sent without the header.
                                if (!TextUtils.isEmpty(accessToken)) {
                                    // header() replaces any AccessToken header already on the
                                    // request instead of adding a second one.
                                    request = request.newBuilder().header("AccessToken", accessToken).build();
                                }
                            }
                            return chain.proceed(request);
                        }
                    })
                    .addInterceptor(new Interceptor() {
                        // -Dcommerce.api=http://host:port sends every request there, keeping the signed host in the Host header
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The property is read on every request, so setting or clearing it
                            // takes effect without rebuilding the client. When it is unset or
                            // empty, each request goes to its own URL.
                            String commerceApi = System.getProperty("commerce.api");
                            if (!TextUtils.isEmpty(commerceApi)) {
                                // HttpUrl.get throws IllegalArgumentException when the property is
                                // not a well formed http or https URL.
                                HttpUrl target = HttpUrl.get(commerceApi);
                                HttpUrl url = request.url().newBuilder()
                                        .scheme(target.scheme())
                                        .host(target.host())
                                        .port(target.port())
                                        .build();
                                // request.url() still returns the URL from before the rewrite, so
                                // the Host header carries the original host name.
                                request = request.newBuilder().url(url).header("Host", request.url().host()).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();

            // The Gson factory turns each JSON response body into the model type declared by the
            // Call.
            mApiService = new Retrofit.Builder()
                    .baseUrl(BaseUrlHelper.getDeveloperBaseUrl())
                    .client(client)
                    // as Retrofit does on a device: callbacks run on the main thread
                    .callbackExecutor(new Executor() {
                        // One Handler bound to the main looper posts every enqueue() callback to
                        // the UI thread, where activities may touch their views. Calls run with
                        // execute() do not pass through it.
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return mApiService;
    }

    /**
     * A Call sends nothing until execute() or enqueue() is called, and can run only once; clone()
     * gives a fresh copy to repeat it.
     */
    public interface ApiService {

        // Front end API

        @GET
        Call<ConfigResponse> loadAppConfig(@Url String url);

        @GET
        Call<BannerResponse> loadBanner(@Url String url);

        /**
         * Retrofit leaves a null level out of the query string.
         */
        @GET
        Call<CategoryResponse> getNavigations(@Url String url, @Query("level") String level);

        @GET
        Call<StoreResponse> loadStores(@Url String url);

        /**
         * limit is an int, so it is always in the query. Null text, category or store values are
         * dropped from the URL.
         */
        @GET
        Call<SearchAuto> searchAuto(@Url String url,
                                    @Query(QueryConstants.QUERY_QUERY_TEXT) String searchText,
                                    @Query(QueryConstants.QUERY_CATEGORY_ID) String categoryId,
                                    @Query(QueryConstants.QUERY_LIMIT) int limit,
                                    @Query(QueryConstants.QUERY_STORE_ID) String storeId);

        /**
         * Null String filters are left out of the query, so only the refinements the caller sets
         * reach the server. from, limit and isRefine are primitives and are always sent.
         */
        @GET
        Call<SearchRefine> searchRefine(@Url String url,
                                        @Query(QueryConstants.QUERY_QUERY_TEXT) String searchText,
                                        @Query(QueryConstants.QUERY_CATEGORY_IDS) String categoryIds,
                                        @Query(QueryConstants.QUERY_BRAND_IDS) String brandIds,
                                        @Query(QueryConstants.QUERY_GROUP_IDS) String groupIds,
                                        @Query(QueryConstants.QUERY_SUPPLIER_IDS) String supplierIds,
                                        @Query(QueryConstants.QUERY_TAG_IDS) String tagIds,
                                        @Query(QueryConstants.QUERY_ATTRIBUTE_VALUE_IDS) String attributeValueIds,
                                        @Query(QueryConstants.QUERY_VARIANT_PROPERTY_IDS) String variantPropertyIds,
                                        @Query(QueryConstants.QUERY_MIN_PRICE) String minPrice,
                                        @Query(QueryConstants.QUERY_MAX_PRICE) String maxPrice,
                                        @Query(QueryConstants.QUERY_FROM) int from,
                                        @Query(QueryConstants.QUERY_LIMIT) int limit,
                                        @Query(QueryConstants.QUERY_IS_REFINE) boolean isRefine,
                                        @Query(QueryConstants.QUERY_STORE_ID) String storeId,
                                        @Query(QueryConstants.QUERY_ORDER_SEQ) String orderSeq,
                                        @Query(QueryConstants.QUERY_LANGUAGE_CODE) String languageCode);

        /**
         * productId is an int and always sent; a null hsId or outputFormat is left out.
         */
        @GET
        Call<ProductResponse> loadProduct(@Url String url,
                                          @Query(QueryConstants.QUERY_PRODUCT_ID) int productId,
                                          @Query(QueryConstants.QUERY_STORE_ID) String storeId,
                                          @Query(QueryConstants.QUERY_HS_ID) String hsId,
                                          @Query(QueryConstants.QUERY_OUTPUT_FORMAT) String outputFormat);

        // Developer API: customer

        @FormUrlEncoded
        @POST
        Call<LoginResponse> login(@Url String url, @Field("username") String userName, @Field("password") String password);

        /**
         * The token travels in the form body. The token interceptor also adds it as a header when
         * this URL lies on the developer API.
         */
        @FormUrlEncoded
        @POST
        Call<LoginResponse> logout(@Url String url, @Field("AccessToken") String accessToken);

        @GET
        Call<ValidateTokenResponse> validateToken(@Url String url);

        @GET
        Call<UserInfo> getUserInformation(@Url String url);

        @GET
        Call<UserInfo> getCustomerDetails(@Url String url);

        /**
         * Retrofit form-encodes every map entry, and a null map, key or value makes it throw
         * IllegalArgumentException before anything is sent.
         */
        @FormUrlEncoded
        @POST
        Call<GenericResponse> registerUser(@Url String url, @FieldMap Map<String, String> params);

        /**
         * Object values are turned into text by Retrofit's string conversion, which is toString()
         * by default, before encoding.
         */
        @FormUrlEncoded
        @POST
        Call<GenericResponse> getUserDetails(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<GenericResponse> modifyPassword(@Url String url, @FieldMap Map<String, Object> params);

        /**
         * A null apiSessionRequired leaves this header off the request.
         */
        @FormUrlEncoded
        @POST
        Call<SendOTPResponse> sendOTP(@Url String url, @FieldMap Map<String, String> params, @Header("APISessionRequired") String apiSessionRequired);

        /**
         * merchantId goes in a header rather than among the form fields; null omits it.
         */
        @FormUrlEncoded
        @POST
        Call<GenericResponse> resetPasswordWithOTP(@Url String url, @FieldMap Map<String, String> params, @Header("MerchantId") String merchantId);

        @FormUrlEncoded
        @POST
        Call<OtpUserInfo> sendOTPEmail(@Url String url, @FieldMap Map<String, String> params, @Header("APISessionRequired") String apiSessionRequired);

        // Developer API: address

        @GET
        Call<StatesResponse> getState(@Url String url);

        @GET
        Call<CityResponse> getAllCities(@Url String url);

        @GET
        Call<ShippingAddressResponse> getShippingAddress(@Url String url);

        @FormUrlEncoded
        @POST
        Call<GenericResponse> addShippingAddress(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Call<GenericResponse> deleteShippingAddress(@Url String url);

        // Developer API: cart

        @FormUrlEncoded
        @POST
        Call<CartModel> updateCartAddress(@Url String url, @FieldMap Map<String, Object> params);

        @GET
        Call<CartModel> shippingMode(@Url String url);

        @GET
        Call<CartModel> removeAllCart(@Url String url);

        /**
         * The same null rules apply here: a null entry in params fails the call before sending.
         */
        @FormUrlEncoded
        @POST
        Call<CartModel> addToCartBulk(@Url String url, @FieldMap Map<String, Object> params);

        @GET
        Call<CartModel> removeCart(@Url String url);

        @GET
        Call<CartModel> updateCart(@Url String url);

        @GET
        Call<CartModel> applyVoucher(@Url String url);

        // Developer API: checkout and orders

        @GET
        Call<PaymentOptionResponse> getPaymentOptions(@Url String url);

        /**
         * Values in params are converted with toString(), so numbers and booleans reach the server
         * as their text form.
         */
        @FormUrlEncoded
        @POST
        Call<PlaceOrderResponse> placeOrder(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Call<OrderResponse> orderHistory(@Url String url, @FieldMap Map<String, Object> params);

        @GET
        Call<OrderResponse> order(@Url String url);
    }
}
