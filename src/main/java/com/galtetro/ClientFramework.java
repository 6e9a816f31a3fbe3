/*
 * Holds process-wide SDK settings in a lazily created singleton: the merchant id and key pair from
 * initialize, plus the API version, debug flag and build type from setters. The URL helpers read
 * these values each time they build a URL, so settings must be in place before URLs are built, and
 * a change affects only URLs built later.
 */
package com.galtetro;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public class ClientFramework {
    private static ClientFramework mInstance;
    /**
     * Until setBuildType is called, URLs use the TEST_AWS hosts.
     */
    private static final BuildType DEFAULT_BUILD_TYPE = BuildType.TEST_AWS;
    private String mMerchantId;
    private String mPublicKey;
    private String mSecretKey;

    private String mVersion;

    /**
     * Static, so the flag lives with the class rather than the instance.
     */
    private static boolean DEBUG;

    private Context             mContext;

    private BuildType mBuildType = DEFAULT_BUILD_TYPE;

    public enum BuildType {
        STAGING, DEVELOPMENT, PRODUCTION, TEST_AWS;
    }

    public static ClientFramework getInstance(){
        if (mInstance == null) {
            mInstance = new ClientFramework();
        }
        return mInstance;
    }

    /**
     * Fields are stored before the checks run, so a failed check still leaves them set. The
     * context is checked first, then the merchant id, then the key checks, and the first failure
     * throws.
     */
    public void initialize(Context iContext, String merchantId, String publicKey, String secretKey){
        mMerchantId = merchantId;
        mPublicKey = publicKey;
        mSecretKey = secretKey;

        mContext = iContext;
        validateContext();
        validateMerchantId();
        validatePublicKey();
        validateSecretKey();
    }

    public String getMerchantId() {
        return mMerchantId;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public String getSecretKey() {
        return mSecretKey;
    }


    public Context getContext() {
        if (mContext == null) {
            throw new RuntimeException("Context cannot be null. Please initialize the framework using initialize(Context iContext)");
        }
        return mContext;
    }

    private void validateContext() {
        // A null context also fails instanceof, so both null and non-Application contexts throw
        // here.
        if (!(mContext instanceof Application)) {
            throw new RuntimeException("Use Application context to initialize the app");
        }
    }

    private void validateMerchantId() {
        if (TextUtils.isEmpty(mMerchantId)) {
            throw new RuntimeException("Please provide a Merchant Id while initializing");
        }
    }

    private void validatePublicKey() {
        if (TextUtils.isEmpty(mPublicKey)) {
            throw new RuntimeException("Please provide a Public Key while initializing");
        }
    }

    private void validateSecretKey() {
        if (TextUtils.isEmpty(mPublicKey)) {
            throw new RuntimeException("Please provide a Secret Key while initializing");
        }
    }

    /**
     * Set version id
     * @param versionId
     */
    public void setAPIVersion(String versionId){
        // FrontEndApiHelper adds this as a path segment before the endpoint when it is non-empty;
        // null or empty omits it.
        mVersion = versionId;
    }

    /**
     * Get API Version
     * @return
     */
    public String getAPIVersion() {
        return mVersion;
    }

    /**
     * Enable debug
     * @param debug
     */
    public void enableDebug(boolean debug){
        DEBUG = debug;
    }


    public boolean isDebugEnabled() {
        return DEBUG;
    }

    /**
     * Set build type STAGING,PRODUCTION,DEVELOPMENT,TEST_AWS
     * @param iBuildType
     */
    public void setBuildType(BuildType iBuildType) {
        // Passing null makes the next BaseUrlHelper switch throw a NullPointerException.
        mBuildType = iBuildType;
    }

    public BuildType getBuildType() {
        return mBuildType;
    }
}
