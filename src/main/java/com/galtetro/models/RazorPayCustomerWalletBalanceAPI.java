/*
 * Wallet balance reply with a message, a message code and a nested view holding the balance.
 */
package com.galtetro.models;

public class RazorPayCustomerWalletBalanceAPI {

    public BalanceEnquiryResponseView BalanceEnquiryResponseView;
    public String Message;
    public String messageCode;

    public static class BalanceEnquiryResponseView {
        /**
         * Balance arrives as text; callers must parse it before doing arithmetic.
         */
        public String Balance;
    }
}
