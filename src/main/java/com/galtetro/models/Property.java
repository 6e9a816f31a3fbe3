/*
 * Carries app and store settings as mostly string values, such as payment options, image paths,
 * update prompts, session and order limits, and location codes. Every field is public and also has
 * a getter and setter. Both routes read and write the same field, so a value set one way is seen
 * the other way. Only the minimum app version is converted on read. The other numeric-looking
 * values stay strings for callers to parse.
 */
package com.galtetro.models;

public class Property {

    public String payment_options;
    public String PaymentOptionsChannel;
    /**
     * The one setting held as a float rather than a string, so it needs no parsing before use.
     */
    public float bannerRatio;
    public String home_tags;
    public String imagepath;
    public String contentimagepath;
    public String android_app_force_update_message;
    public String android_app_ignore_update;
    public String android_app_min_version_num;
    /**
     * Kept as a string; whoever uses it as a number must convert it and handle bad text.
     */
    public String MaxSessionLimit;
    public String min_order_value;
    public String razor_tab_titles;

    public String getPaymentOptionsChannel() {
        return PaymentOptionsChannel;
    }

    public void setPaymentOptionsChannel(String paymentOptionsChannel) {
        PaymentOptionsChannel = paymentOptionsChannel;
    }

    public String getContentimagepath() {
        return contentimagepath;
    }

    public void setContentimagepath(String contentimagepath) {
        this.contentimagepath = contentimagepath;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public float getBannerRatio() {
        return bannerRatio;
    }

    public void setBannerRatio(float bannerRatio) {
        this.bannerRatio = bannerRatio;
    }

    public String getRazor_tab_titles() {
        return razor_tab_titles;
    }

    public void setRazor_tab_titles(String razor_tab_titles) {
        this.razor_tab_titles = razor_tab_titles;
    }

    /**
     * Declared after the first accessors but it is an ordinary public field like the others.
     */
    public String location_codes;

    public String getLocation_codes() {
        return location_codes;
    }

    public void setLocation_codes(String location_codes) {
        this.location_codes = location_codes;
    }

    public String getMin_order_value() {
        return min_order_value;
    }

    public void setMin_order_value(String min_order_value) {
        this.min_order_value = min_order_value;
    }

    public String getMaxSessionLimit() {
        return MaxSessionLimit;
    }

    public void setMaxSessionLimit(String maxSessionLimit) {
        MaxSessionLimit = maxSessionLimit;
    }

    /**
     * Parses the stored text on each call, so "42" returns 42. A null, empty or non-numeric value
     * throws NumberFormatException here rather than when it was set.
     */
    public int getAndroid_app_min_version_num() {
        return Integer.parseInt(android_app_min_version_num);
    }

    /**
     * Takes a String and stores it unchecked, so any bad value only shows up when the int getter
     * parses it.
     */
    public void setAndroid_app_min_version_num(String android_app_min_version_num) {
        this.android_app_min_version_num = android_app_min_version_num;
    }

    public String getAndroid_app_ignore_update() {
        return android_app_ignore_update;
    }

    public void setAndroid_app_ignore_update(String android_app_ignore_update) {
        this.android_app_ignore_update = android_app_ignore_update;
    }

    public String getHome_tags() {
        return home_tags;
    }

    public void setHome_tags(String home_tags) {
        this.home_tags = home_tags;
    }

    public String getPayment_options() {
        return payment_options;
    }

    public void setPayment_options(String payment_options) {
        this.payment_options = payment_options;
    }

    public String getAndroid_app_force_update_message() {
        return android_app_force_update_message;
    }

    public void setAndroid_app_force_update_message(String android_app_force_update_message) {
        this.android_app_force_update_message = android_app_force_update_message;
    }
}
