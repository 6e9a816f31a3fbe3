/*
 * HTTP verbs for developer API calls; DeveloperApiHelper maps each one to its verb string for
 * signing.
 */
package com.galtetro.APICalls;

public enum APIMethod {
    GET,
    POST,

}
