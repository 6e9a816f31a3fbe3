/*
 * Money transfer record with amounts, fees and tax as long integers, hold state and timestamps.
 */
package com.galtetro.models;

public class RazorPayTransfer {

    public String id;
    public String entity;
    public long amount;
    public String currency;
    public String recipient;
    /**
     * Typed Object, so it holds whatever value the parser produces for this key.
     */
    public Object recipient_settlement_id;
    public long fees;
    public long tax;
    public boolean on_hold;
    public Object on_hold_until;
    public long amount_reversed;
    public long created_at;
    public String source;

}
