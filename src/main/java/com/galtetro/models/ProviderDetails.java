/*
 * Pairs a login provider name with the profile id it issued.
 */
package com.galtetro.models;

public class ProviderDetails {

    public String Provider;

    public String ProfileId;

}
