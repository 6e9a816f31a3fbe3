/*
 * Assembles an unsigned front-end API URL at build time. The parts, in order, are the base URL for
 * the build type, the optional API version, the endpoint, a merchant id segment, and raw query
 * text appended last.
 */
package com.galtetro.APICalls;

import android.text.TextUtils;

import com.galtetro.ClientFramework;

public class FrontEndApiHelper {
    private String finalUrl = "";
    private String endPoint;

    public static class Builder {
        String endPoint = "";
        String extraQueryParams = "";

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        /**
         * Text is concatenated as given, with no separator or encoding, so callers supply the
         * leading ? and any &. Repeated calls accumulate.
         */
        public Builder addQueryParams(String queryParams) {
            extraQueryParams += queryParams;
            return this;
        }

        public FrontEndApiHelper build(){
            return new FrontEndApiHelper(this);
        }
    }

    private String extraQueryParams = "";

    private FrontEndApiHelper(Builder builder){
        this.endPoint = builder.endPoint;
        this.extraQueryParams = builder.extraQueryParams;
        this.finalUrl+= BaseUrlHelper.getFrontEndBaseUrl();
        if (!TextUtils.isEmpty(ClientFramework.getInstance().getAPIVersion())){
            finalUrl+= ClientFramework.getInstance().getAPIVersion() + "/";
        }

        if (!TextUtils.isEmpty(endPoint)){
            finalUrl+= endPoint + "/";
        }

        // Products are served under a fixed merchant id instead of the configured one
        if (endPoint.equals(APIConstants.FRONT_END_PRODUCTS)) {
            finalUrl+= "PRODUCTS_MERCHANT_ID";
        }else{
            finalUrl += ClientFramework.getInstance().getMerchantId();
        }

        if (!TextUtils.isEmpty(extraQueryParams)){
            finalUrl+= extraQueryParams;
        }

    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getFinalUrl() {
        return finalUrl;
    }
}
