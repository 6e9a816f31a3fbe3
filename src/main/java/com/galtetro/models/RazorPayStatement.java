/*
 * Account statement as an entity tag, a count and a list of entries. Each entry records amount,
 * debit, credit, running balance, timestamp and status.
 */
package com.galtetro.models;

import java.util.ArrayList;

public class RazorPayStatement {

    public String entity;
    public int count;
    /**
     * A new instance starts with an empty list rather than null, so it can be iterated before any
     * entries arrive.
     */
    public ArrayList<Items> items = new ArrayList<>();

    public static class Items {
        public String id;
        public String entity;
        public long amount;
        public String currency;
        public long debit;
        public String type;
        public long credit;
        public long balance;
        public long created_at;
        public String description;
        public String status;
        public String source;
    }
}
