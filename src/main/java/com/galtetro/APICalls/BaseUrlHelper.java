/*
 * Picks the root URL for the front-end and developer APIs from the build type currently set on
 * ClientFramework. The build type is read on every call, so a later setBuildType affects only URLs
 * built afterwards.
 */
package com.galtetro.APICalls;

import com.galtetro.ClientFramework;

public final class BaseUrlHelper {

    public static String getFrontEndBaseUrl(){
        switch (ClientFramework.getInstance().getBuildType()){
            case STAGING:
                return "http://stage-front.commerce.example/FrontendApi/V2/";

            case DEVELOPMENT:
                return "http://nightly-front.commerce.example/";

                case TEST_AWS:
                    return "http://test-front.commerce.example/V2/";

            default:
            // PRODUCTION, and any build type not listed, falls through to the HTTPS production
            // host. A null build type makes the switch throw a NullPointerException.
            case PRODUCTION:
                return "https://front.commerce.example/V2/";
        }
    }

    public static String getDeveloperBaseUrl(){
        switch (ClientFramework.getInstance().getBuildType()) {
            case STAGING:
                return "http://stage-dev.commerce.example/devAPI/";

            case DEVELOPMENT:
                return "http://nightly.commerce.example/DeveloperAPI/";

            case TEST_AWS:
                return "http://www.commerce.example/developerapi/";

            default:
            case PRODUCTION:
                return "https://dev.commerce.example/developerAPI/";
        }
    }
}
