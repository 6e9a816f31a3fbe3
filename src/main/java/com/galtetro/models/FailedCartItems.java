/*
 * Describes one cart item that was rejected, with its error message and error type.
 */
package com.galtetro.models;

public class FailedCartItems {

    /**
     * The int ids are turned into decimal strings by concatenation, so 42 becomes "42".
     * productTitle is stored in VariantValue.
     */
    public FailedCartItems(int productId, int variantProductId, String productTitle, String errorMessage,String errorType) {
        this.ProductId = productId+"";
        this.VariantProductId = variantProductId+"";
        this.ErrorMessage = errorMessage;
        this.VariantValue=productTitle;
        ErrorType=errorType;

    }
    public String ProductId;
    public String VariantProductId;
    public String ErrorMessage;
    public String VariantValue;
    public String ErrorType;


}
