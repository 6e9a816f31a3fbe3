/*
 * Wallet balance, its limit and monthly usage, all as long integers.
 */
package com.galtetro.models;

public class RazorPayBalance {

    public long balance;
    public long max_balance;
    public long monthly_usage;


}
