/*
 * One line of an order: product, quantity, prices, discounts, taxes, shipping, return data and
 * variant ids. A list of these sits in Orders.OrderLineId.
 */
package com.galtetro.models;

public class OrderLineId {




   public int OrderLineId;
   public String LocationCode;
   /**
    * Unlike the other fields, this one is lowercase, so a serializer that uses field names would
    * expect the key "product".
    */
   public Product product;
   public String CategoryId;
   public String CategoryName;
   public String Description;
   public String DeliveryMode;
   public String ImageUrl;
   public String IsPrimaryProduct;
   public String ItemStatus;
   public String MRP;
   public int OrderId;
   /**
    * Money amounts here are floats, while MRP is a string, so code that compares or adds them has
    * to parse MRP first.
    */
   public float ProductPrice;
   public int ProductId;
   public String ProductTitle;
   public int Quantity;
   public int ReturnQty;
   public String SKU;
   public float ShippingCost;
   public float ShippingVoucherDiscount;
   public String BundleProductId;
   public String CustomFields;
   public String Portion;
   public float TotalPromotionDiscount;
   public float TotalTaxAmount;
   public float TotalVoucherDiscount;
   public int VariantProductId;
   public int VariantMasterProductId;

   public String ParentReDetailsId;
   public String ReturnAction;
   public String ReturnReason;
   public boolean IsBackOrder;
   public String VendorId;
   public String StockAction;

   public String VariantSku ;
   public String ShippingStatus ;
   public boolean IsParentProduct;


}
