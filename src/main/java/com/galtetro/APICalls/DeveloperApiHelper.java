/*
 * Builds a signed developer API URL in one pass. The Builder collects the endpoint, service name,
 * verb and user name. The private constructor then joins the base URL, endpoint, merchant id and
 * service name, and passes the result, with the keys and verb string, to Utilities.getFinalUrl.
 * Merchant id and keys are read from ClientFramework at build time.
 */
package com.galtetro.APICalls;

import android.text.TextUtils;

import com.galtetro.ClientFramework;
import com.galtetro.sessions.Session;

public class DeveloperApiHelper {

    private String finalUrl = "";
    private String endPoint;
    private String serviceName;
    private String tokenId;
    private APIMethod method;
    private String userName;

    private final static String METHOD_GET = "GET";
    private final static String METHOD_POST = "POST";

    public static class Builder {
        String endPoint = "";
        String serviceName;
        String tokenId;
        APIMethod method;
        String userName;

        public Builder endPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        /**
         * Null arguments are ignored, so each setter keeps any earlier value rather than clearing
         * it.
         */
        public Builder setServiceName(String serviceName){
            if(serviceName!=null) {
                this.serviceName = serviceName;
            }
            return this;
        }

        /**
         * A method must be set before build, because the constructor switches on it and a null
         * enum there throws a NullPointerException.
         */
        public Builder setMethod(APIMethod apiMethod){
            if(apiMethod!=null) {
                this.method = apiMethod;
            }
            return this;
        }

        public Builder setTokenId(String tokenId){
            if(tokenId!=null) {
                this.tokenId = tokenId;
            }
            return this;
        }

        public Builder setUserName(String userName){
            if(userName!=null) {
                this.userName = userName;
            }
            return this;
        }



        public DeveloperApiHelper build(){
            return new DeveloperApiHelper(this);
        }
    }

    private DeveloperApiHelper(Builder builder){
        this.endPoint = builder.endPoint;
        this.finalUrl+= BaseUrlHelper.getDeveloperBaseUrl();
        this.serviceName = builder.serviceName;
        this.tokenId = builder.tokenId;
        this.method = builder.method;
        this.userName=  builder.userName;



        if (!TextUtils.isEmpty(endPoint)){
            finalUrl+= endPoint + "/";
        }

        finalUrl+= ClientFramework.getInstance().getMerchantId();

        // ChangePassword needs the current user id in the path before the service name
        if(!TextUtils.isEmpty(serviceName) && serviceName.equals("ChangePassword")){
            // With endpoint "Customer", merchant M1 and user 42, this gives
            // .../Customer/M1/42/ChangePassword.
            finalUrl+= "/"+ Session.getInstance().getUserId()+"/"+ serviceName;
        }else if (!TextUtils.isEmpty(serviceName)){
            finalUrl+= "/" + serviceName ;
        }

        String mMethod = "";
        switch (method){
            case GET: {
                mMethod = METHOD_GET;
                break;
            }
            case POST: {
                mMethod = METHOD_POST;
                break;
            }
        }

        // The signed URL replaces the unsigned one, so getFinalUrl never returns the intermediate
        // string.
        finalUrl = Utilities.getFinalUrl(finalUrl, ClientFramework.getInstance().getPublicKey(), ClientFramework.getInstance().getSecretKey(), mMethod, userName);
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getFinalUrl() {
        return finalUrl;
    }
}
