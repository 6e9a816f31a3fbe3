// Stand-in for the commerce platform's cart and order services: one cart per customer priced from the catalogue
// (vouchers, GST, billing/shipping address), orders placed from the cart, order history; held in memory.
package standin;

import com.galtetro.models.Address;
import com.galtetro.models.Cart;
import com.galtetro.models.Carts;
import com.galtetro.models.Customer;
import com.galtetro.models.OrderLineId;
import com.galtetro.models.Orders;
import com.galtetro.models.PaymentDetails;
import com.galtetro.models.PaymentOptionsChannel;
import com.galtetro.models.ShippingOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.CommerceStandIn.Fail;
import standin.CommerceStandIn.Req;

import static standin.Catalogue.str;
import static standin.CommerceStandIn.GSON;
import static standin.CommerceStandIn.ok;

final class Checkout {

    private final Catalogue catalogue;
    private final Customers customers;
    private final Map<String, Basket> baskets = new HashMap<>();  // user id -> cart
    private final List<Orders> orders = new ArrayList<>();
    private int nextOrderId = 70001, nextLineId = 1;

    private static final class Line {
        String key, locationId;
        int productId, variantId, quantity;
    }

    private static final class Basket {
        final List<Line> lines = new ArrayList<>();
        String voucher;
        Address address;
    }

    Checkout(Catalogue catalogue, Customers customers) {
        this.catalogue = catalogue;
        this.customers = customers;
    }

    private Basket basket(Customer c) {
        return baskets.computeIfAbsent(c.UserId, k -> new Basket());
    }

    // ---- cart operations (each answers the whole priced cart) ----

    JsonObject cart(Req r) {
        return answer(customers.user(r), "Success", new JsonArray());
    }

    JsonObject removeAll(Req r) {
        Customer c = customers.user(r);
        basket(c).lines.clear();
        basket(c).voucher = null;
        return answer(c, "Cart cleared", new JsonArray());
    }

    /** InputData {"cart":{"Item":[Cart...]}}; Status "A" adds to a line, "U" sets its quantity, "D" deletes it. */
    JsonObject addItems(Req r) {
        Customer c = customers.user(r);
        Basket b = basket(c);
        JsonArray failed = new JsonArray();
        JsonElement items = r.input("cart").get("Item");
        for (JsonElement e : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            int productId = num(item, "ProductId"), variantId = num(item, "VariantProductId"), quantity = num(item, "Quantity");
            String status = str(item, "Status").isEmpty() ? "A" : str(item, "Status").toUpperCase();
            Line line = find(b, productId, variantId);
            if (status.equals("D")) {
                b.lines.remove(line);
                continue;
            }
            int total = status.equals("U") || line == null ? quantity : line.quantity + quantity;
            String error = check(productId, variantId, total);
            if (error != null) {
                JsonObject f = new JsonObject();
                f.addProperty("ProductId", String.valueOf(productId));
                f.addProperty("VariantProductId", String.valueOf(variantId));
                f.addProperty("ErrorMessage", error);
                f.addProperty("ErrorType", "Validation");
                failed.add(f);
                continue;
            }
            if (line == null) {
                line = new Line();
                line.key = UUID.randomUUID().toString();
                line.productId = productId;
                line.variantId = variantId;
                b.lines.add(line);
            }
            line.quantity = total;
            line.locationId = str(item, "LocationID");
        }
        return answer(c, failed.size() == 0 ? "Cart updated successfully" : "Some items could not be added", failed);
    }

    JsonObject remove(Req r, String key, String quantity) {
        Customer c = customers.user(r);
        Line line = line(basket(c), key);
        line.quantity -= Math.max(0, Catalogue.toInt(quantity));
        if (line.quantity <= 0) {
            basket(c).lines.remove(line);
        }
        return answer(c, "Item removed from cart", new JsonArray());
    }

    JsonObject update(Req r, String key, String quantity) {
        Customer c = customers.user(r);
        Line line = line(basket(c), key);
        int q = Catalogue.toInt(quantity);
        if (q <= 0) {
            basket(c).lines.remove(line);
        } else {
            String error = check(line.productId, line.variantId, q);
            if (error != null) {
                throw new Fail("1000", error);
            }
            line.quantity = q;
        }
        return answer(c, "Cart updated successfully", new JsonArray());
    }

    JsonObject applyVoucher(Req r, String code) {
        Customer c = customers.user(r);
        Basket b = basket(c);
        JsonObject v = catalogue.voucher(code);
        if (v == null) {
            throw new Fail("1000", "Invalid voucher code");
        }
        if (b.lines.isEmpty()) {
            throw new Fail("1000", "Your cart is empty");
        }
        if (productCost(b) < v.get("MinimumOrder").getAsFloat()) {
            throw new Fail("1000", "This voucher needs a minimum order of Rs " + str(v, "MinimumOrder"));
        }
        b.voucher = str(v, "Code");
        return answer(c, "Voucher applied successfully", new JsonArray());
    }

    JsonObject removeVoucher(Req r) {
        Customer c = customers.user(r);
        basket(c).voucher = null;
        return answer(c, "Voucher removed", new JsonArray());
    }

    /** InputData {"Cart":{Address}}: the billing address, copied to shipping unless IsShippingAddressDifferent is "True". */
    JsonObject updateAddress(Req r) {
        Customer c = customers.user(r);
        Address a = GSON.fromJson(r.input("Cart"), Address.class);
        if (!"True".equalsIgnoreCase(a.IsShippingAddressDifferent) || a.ShipAddress1 == null) {
            a.ShipFirstName = a.BillFirstName;
            a.ShipLastName = a.BillLastName;
            a.ShipAddress1 = a.BillAddress1;
            a.ShipAddress2 = a.BillAddress2;
            a.ShipCity = a.BillCity;
            a.ShipOtherCity = a.BillOtherCity;
            a.ShipState = a.BillState;
            a.ShipZip = a.BillZip;
            a.ShipCountryCode = a.BillCountryCode;
            a.ShipCountry = a.BillCountry;
            a.ShipMobile = a.BillMobile;
            a.ShipTelephone = a.BillTelephone;
            a.ShipEmail = a.BillEmail;
        }
        basket(c).address = a;
        return answer(c, "Address updated successfully", new JsonArray());
    }

    // ---- pricing ----

    private String check(int productId, int variantId, int quantity) {
        JsonObject p = catalogue.products.get(productId);
        JsonObject v = p == null ? null : catalogue.variant(p, variantId);
        if (v == null) {
            return "Product is not available";
        }
        if (quantity < p.get("MinimumOrderQuantity").getAsInt()) {
            return "Minimum order quantity is " + p.get("MinimumOrderQuantity").getAsInt();
        }
        if (quantity > v.get("Inventory").getAsInt()) {
            return "Only " + v.get("Inventory").getAsInt() + " in stock";
        }
        return null;
    }

    private float productCost(Basket b) {
        float cost = 0;
        for (Line l : b.lines) {
            cost += webPrice(l) * l.quantity;
        }
        return round2(cost);
    }

    private float webPrice(Line l) {
        return catalogue.variant(catalogue.products.get(l.productId), l.variantId).get("WebPrice").getAsFloat();
    }

    /** Voucher discount on the product cost; a voucher the cart no longer qualifies for is dropped. */
    private float discount(Basket b, float cost) {
        JsonObject v = b.voucher == null ? null : catalogue.voucher(b.voucher);
        if (v == null || cost < v.get("MinimumOrder").getAsFloat()) {
            b.voucher = null;
            return 0;
        }
        float value = v.get("Value").getAsFloat(), max = v.get("MaxDiscount").getAsFloat();
        float d = str(v, "Kind").equals("percent") ? cost * value / 100 : value;
        return round2(Math.min(Math.min(d, max), cost));
    }

    private float tax(float amount) {
        return round2(amount * catalogue.merchant.get("TaxPercent").getAsFloat() / 100);
    }

    private Carts carts(Customer c) {
        Basket b = basket(c);
        Carts carts = new Carts();
        carts.MerchantId = catalogue.merchantId;
        carts.CartItems = new ArrayList<>();
        for (Line l : b.lines) {
            JsonObject p = catalogue.products.get(l.productId), v = catalogue.variant(p, l.variantId);
            Cart item = new Cart();
            item.setProductId(l.productId);
            item.setVariantProductId(l.variantId);
            item.setQuantity(l.quantity);
            item.setWebPrice(v.get("WebPrice").getAsFloat());
            item.setMRP(str(v, "MRP"));
            item.setInventory(v.get("Inventory").getAsInt());
            item.setMinimumOrderQuantity(p.get("MinimumOrderQuantity").getAsInt());
            item.setDescription(str(p, "Title"));
            item.setSKU(str(p, "Sku"));
            item.setImageUrl(catalogue.image(p.getAsJsonArray("Images").get(0).getAsString()));
            item.setCategoryName(catalogue.categoryName(p));
            item.setCurrency(str(catalogue.merchant, "Currency"));
            item.setCartReferenceKey(l.key);
            item.setStatus("A");
            item.setVariantProperty("Type");
            item.setVariantValue(str(v, "Type"));
            item.setLocationID(l.locationId);
            Cart.VariantsInfo info = new Cart.VariantsInfo();
            info.PropertyName = "Type";
            info.Value = str(v, "Type");
            item.setVariantsInfo(new ArrayList<>(List.of(info)));
            carts.CartItems.add(item);
        }
        carts.ProductCost = productCost(b);
        carts.PromotionDiscount = discount(b, carts.ProductCost);
        carts.VoucherDiscount = carts.PromotionDiscount;
        carts.VoucherCode = b.voucher;
        carts.TaxAmount = tax(carts.ProductCost - carts.PromotionDiscount);
        carts.ShippingCost = catalogue.merchant.get("ShippingCost").getAsFloat();
        carts.OrderTotal = round2(carts.ProductCost - carts.PromotionDiscount + carts.TaxAmount + carts.ShippingCost);
        carts.RemainTotal = 0;
        carts.CartCount = String.valueOf(b.lines.size());
        carts.UserSelectedCurrency = str(catalogue.merchant, "Currency");
        carts.PaymentOptionsChannel = GSON.fromJson(catalogue.data.get("paymentOptions"), new TypeToken<List<PaymentOptionsChannel>>() { }.getType());
        carts.ShippingOptions = GSON.fromJson(catalogue.data.get("shippingOptions"), new TypeToken<List<ShippingOptions>>() { }.getType());
        Address a = b.address;
        if (a != null) {
            carts.Bill_FirstName = a.BillFirstName;
            carts.Bill_LastName = a.BillLastName;
            carts.Bill_Address1 = a.BillAddress1;
            carts.Bill_Address2 = a.BillAddress2;
            carts.Bill_City = a.BillCity;
            carts.Bill_OtherCityName = a.BillOtherCity;
            carts._Bill_StateCode = a.BillState;
            carts.Bill_PostCode = a.BillZip;
            carts.Bill_CountryCode = a.BillCountryCode;
            carts.Bill_Mobile = a.BillMobile;
            carts.Bill_Telephone = a.BillTelephone;
            carts.Bill_Email = a.BillEmail;
            carts.Ship_FirstName = a.ShipFirstName;
            carts.Ship_LastName = a.ShipLastName;
            carts.Ship_Address1 = a.ShipAddress1;
            carts.Ship_Address2 = a.ShipAddress2;
            carts.Ship_City = a.ShipCity;
            carts.Ship_OtherCityName = a.ShipOtherCity;
            carts.Ship_StateCode = a.ShipState;
            carts.Ship_PostCode = a.ShipZip;
            carts.Ship_CountryCode = a.ShipCountryCode;
            carts.Ship_Mobile = a.ShipMobile;
            carts.Ship_Telephone = a.ShipTelephone;
            carts.Ship_Email = a.ShipEmail;
        }
        return carts;
    }

    private JsonObject answer(Customer c, String message, JsonArray failed) {
        JsonObject o = ok(message);
        o.add("Carts", GSON.toJsonTree(carts(c)));
        o.add("FailedItems", failed);
        return o;
    }

    // ---- orders ----

    /** Form PaymentOption, PaymentType, GateWayId (one of the configured payment options), ClearCart, Transaction. */
    JsonObject placeOrder(Req r) {
        try {
            Customer c = customers.user(r);
            Basket b = basket(c);
            if (b.lines.isEmpty()) {
                throw new Fail("1000", "Your cart is empty");
            }
            if (b.address == null) {
                throw new Fail("1000", "Please choose a delivery address");
            }
            if (!paymentConfigured(r.f("PaymentType"), r.f("PaymentOption"), r.f("GateWayId"))) {
                throw new Fail("1000", "Invalid payment option");
            }
            for (Line l : b.lines) {
                String error = check(l.productId, l.variantId, l.quantity);
                if (error != null) {
                    throw new Fail("1000", str(catalogue.products.get(l.productId), "Title") + ": " + error);
                }
            }
            Orders order = order(c, b, carts(c), r.f("PaymentType"), r.f("PaymentOption"));
            orders.add(order);
            for (Line l : b.lines) {
                JsonObject v = catalogue.variant(catalogue.products.get(l.productId), l.variantId);
                v.addProperty("Inventory", v.get("Inventory").getAsInt() - l.quantity);
            }
            if (!"false".equalsIgnoreCase(r.f("ClearCart"))) {
                b.lines.clear();
                b.voucher = null;
            }
            JsonObject created = new JsonObject();
            created.addProperty("OrderID", order.OrderId);
            JsonObject o = ok("Order placed successfully");
            o.add("OrderCreationResponse", created);
            return o;
        } catch (Fail f) {
            throw new Fail("1000", f.getMessage());  // place-order failures are all answered coded 1000
        }
    }

    private boolean paymentConfigured(String type, String option, String gatewayId) {
        for (JsonElement e : catalogue.data.getAsJsonArray("paymentOptions")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "PaymentType").equals(type) && str(p, "Paymentoption").equals(option) && str(p, "GatewayId").equals(gatewayId)) {
                return true;
            }
        }
        return false;
    }

    private Orders order(Customer c, Basket b, Carts carts, String paymentType, String paymentOption) {
        Address a = b.address;
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
        Orders o = new Orders();
        o.OrderId = nextOrderId++;
        o.UserId = c.UserId;
        o.MerchantId = catalogue.merchantId;
        o.OrderDate = now;
        o.Status = "P";
        o.BillFirstname = a.BillFirstName;
        o.BillLastname = a.BillLastName;
        o.BillAddress1 = a.BillAddress1;
        o.BillAddress2 = a.BillAddress2;
        o.BillCity = a.BillCity;
        o.BillStateCode = a.BillState;
        o.BillingState = stateName(a.BillState);
        o.BillCountry = countryName(a.BillCountryCode, a.BillCountry);
        o.BillZIP = a.BillZip;
        o.BillMobile = a.BillMobile;
        o.BillPhone = a.BillTelephone;
        o.BillEmail = a.BillEmail;
        o.ShipFirstname = a.ShipFirstName;
        o.ShipLastname = a.ShipLastName;
        o.ShipAddress1 = a.ShipAddress1;
        o.ShipAddress2 = a.ShipAddress2;
        o.ShipCity = a.ShipCity;
        o.ShipOtherCity = a.ShipOtherCity;
        o.ShipStateCode = a.ShipState;
        o.ShipState = stateName(a.ShipState);
        o.ShipCountryCode = a.ShipCountryCode;
        o.ShipCountry = countryName(a.ShipCountryCode, a.ShipCountry);
        o.ShipZip = a.ShipZip;
        o.ShipMobile = a.ShipMobile;
        o.ShipPhone = a.ShipTelephone;
        o.ShipEmail = a.ShipEmail;
        o.ShippingMode = "Standard Delivery";
        o.TotalAmount = carts.ProductCost;
        o.PromotionDiscount = carts.PromotionDiscount;
        o.VoucherDiscount = carts.VoucherDiscount;
        o.VoucherCode = carts.VoucherCode;
        o.TAXTotal = carts.TaxAmount;
        o.AmountPayable = carts.OrderTotal;
        o.OrderLineId = new ArrayList<>();
        for (Cart item : carts.CartItems) {
            JsonObject p = catalogue.products.get(item.getProductId());
            float lineCost = item.getWebPrice() * item.getQuantity();
            float lineDiscount = carts.ProductCost == 0 ? 0 : round2(carts.PromotionDiscount * lineCost / carts.ProductCost);
            OrderLineId line = new OrderLineId();
            line.OrderLineId = nextLineId++;
            line.OrderId = o.OrderId;
            line.ProductId = item.getProductId();
            line.VariantProductId = item.getVariantProductId();
            line.VariantMasterProductId = item.getProductId();
            line.ProductTitle = item.getDescription();
            line.Description = item.getDescription() + " " + item.getVariantValue();
            line.SKU = item.getSKU();
            line.VariantSku = item.getSKU() + "-" + item.getVariantProductId();
            line.MRP = item.getMRP();
            line.ProductPrice = item.getWebPrice();
            line.Quantity = item.getQuantity();
            line.ImageUrl = item.getImageUrl();
            line.CategoryId = str(p, "Category");
            line.CategoryName = item.getCategoryName();
            line.LocationCode = str(catalogue.defaultStore(), "LocationCode");
            line.ItemStatus = "P";
            line.TotalPromotionDiscount = lineDiscount;
            line.TotalVoucherDiscount = lineDiscount;
            line.TotalTaxAmount = tax(lineCost - lineDiscount);
            line.IsParentProduct = true;
            o.OrderLineId.add(line);
        }
        PaymentDetails pay = new PaymentDetails();
        pay.PaymentDetailsId = o.OrderId;
        pay.OrderId = o.OrderId;
        pay.PaymentType = paymentType;
        pay.PaymentOption = paymentOption;
        pay.Amount = String.format(Locale.ROOT, "%.2f", o.AmountPayable);
        pay.CurrencyCode = str(catalogue.merchant, "Currency");
        pay.PaymentStatus = "Pending";
        pay.PaymentDate = now;
        o.PaymentDetails = new ArrayList<>(List.of(pay));
        return o;
    }

    /** Form UserId: the token's customer's orders, newest first. */
    JsonObject history(Req r) {
        Customer c = customers.user(r);
        if (!r.f("UserId").isEmpty() && !r.f("UserId").equals(c.UserId)) {
            throw new Fail("1003", "Access denied");
        }
        List<Orders> mine = new ArrayList<>();
        for (Orders o : orders) {
            if (o.UserId.equals(c.UserId)) {
                mine.add(0, o);
            }
        }
        JsonObject o = ok("Success");
        o.add("Orders", GSON.toJsonTree(mine));
        return o;
    }

    JsonObject order(Req r, String orderId) {
        Customer c = customers.user(r);
        for (Orders o : orders) {
            if (String.valueOf(o.OrderId).equals(orderId) && o.UserId.equals(c.UserId)) {
                JsonObject answer = ok("Success");
                answer.add("Orders", GSON.toJsonTree(List.of(o)));
                return answer;
            }
        }
        throw new Fail("1000", "Order not found");
    }

    // ---- helpers ----

    private static Line find(Basket b, int productId, int variantId) {
        for (Line l : b.lines) {
            if (l.productId == productId && l.variantId == variantId) {
                return l;
            }
        }
        return null;
    }

    private static Line line(Basket b, String key) {
        for (Line l : b.lines) {
            if (l.key.equals(key)) {
                return l;
            }
        }
        throw new Fail("1000", "Cart item not found");
    }

    private String stateName(String code) {
        JsonObject s = code == null ? null : catalogue.state(code);
        return s == null ? code : str(s, "StateName");
    }

    private String countryName(String code, String fallback) {
        JsonObject country = code == null ? null : catalogue.country(code);
        return country == null ? fallback : str(country, "CountryName");
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : Catalogue.toInt(e.getAsString());
    }

    private static float round2(float f) {
        return Math.round(f * 100) / 100f;
    }
}
