/*
 * Response for a payment transaction step. It holds the transaction id, amount, order id and a
 * list of key-value payment messages.
 */
package com.galtetro.models;

import java.util.List;

public class PrePostTransactionModel {
    /**
     * A single key-value pair inside a transaction's payment message list.
     */
    public static class PaymentMessage {
        public String Key;
        public String Value;
    }

    public static class Transaction {
        public int TransactionID;
        public float Amount;
        public int OrderID;
        public List<PaymentMessage> PaymentMessage;
    }

    public String messageCode;
    public String Message;
    public Transaction Transaction;
}
