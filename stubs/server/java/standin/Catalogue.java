// Stand-in for the commerce platform's merchant catalogue (settings, banners, categories, stores, geography, products
// with "Type" variants, vouchers) and its front-end API answers; read from commerce-standin.json on the class path.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalogue {

    static final Set<String> FRONT_END_POINTS = Set.of("config", "banners", "navigations", "stores", "products", "search");

    final JsonObject data, merchant;
    final String merchantId, publicKey, secretKey, imageBase;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, String[]> categories = new HashMap<>();  // id -> {name, parent id}

    Catalogue(String base) {
        try (Reader in = new InputStreamReader(Catalogue.class.getResourceAsStream("/commerce-standin.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("commerce-standin.json not readable", e);
        }
        merchant = data.getAsJsonObject("merchant");
        merchantId = merchant.get("MerchantId").getAsString();
        publicKey = merchant.get("PublicKey").getAsString();
        secretKey = merchant.get("SecretKey").getAsString();
        imageBase = base + "/images/";
        for (JsonElement top : data.getAsJsonArray("categories")) {
            JsonObject c1 = top.getAsJsonObject();
            categories.put(str(c1, "id"), new String[]{str(c1, "name"), ""});
            for (JsonElement sub : c1.getAsJsonArray("children")) {
                categories.put(str(sub.getAsJsonObject(), "id"), new String[]{str(sub.getAsJsonObject(), "name"), str(c1, "id")});
            }
        }
        for (JsonElement p : data.getAsJsonArray("products")) {
            products.put(p.getAsJsonObject().get("ID").getAsInt(), p.getAsJsonObject());
        }
    }

    // ---- front-end answers ----

    JsonObject config() {
        JsonObject props = data.getAsJsonObject("properties").deepCopy();
        props.addProperty("imagepath", imageBase);
        props.addProperty("contentimagepath", imageBase);
        props.addProperty("payment_options", "COD");
        props.addProperty("PaymentOptionsChannel", data.getAsJsonArray("paymentOptions").toString());
        return front("Properties", props);
    }

    JsonObject banners() {
        return front("Banners", data.getAsJsonArray("banners"));
    }

    JsonObject navigations() {
        JsonArray rows = new JsonArray();
        for (JsonElement top : data.getAsJsonArray("categories")) {
            JsonObject c1 = top.getAsJsonObject();
            for (JsonElement sub : c1.getAsJsonArray("children")) {
                JsonObject row = new JsonObject();
                row.addProperty("DisplaySequence", rows.size() + 1);
                row.addProperty("Level1", str(c1, "id"));
                row.addProperty("Level1Name", str(c1, "name"));
                row.addProperty("Level2", str(sub.getAsJsonObject(), "id"));
                row.addProperty("Level2Name", str(sub.getAsJsonObject(), "name"));
                row.addProperty("Level3", "");
                row.addProperty("Level3Name", "");
                row.addProperty("Level4", "");
                row.addProperty("Level4Name", "");
                row.addProperty("LevelType", "2");
                row.addProperty("Name", str(sub.getAsJsonObject(), "name"));
                rows.add(row);
            }
        }
        return front("Navigations", rows);
    }

    JsonObject stores() {
        return front("Stores", data.getAsJsonArray("stores"));
    }

    JsonObject product(String productId) {
        JsonObject p = products.get(toInt(productId));
        return p == null ? frontFail(404, "Product not found") : front("Product", productDetail(p));
    }

    JsonObject searchAuto(String text, String limit) {
        List<JsonObject> found = text.trim().isEmpty() ? List.of() : find(text, "", "Relevance");
        JsonArray titles = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : found) {
            if (titles.size() < Math.max(1, toInt(limit))) {
                titles.add(str(p, "Title"));
            }
            counts.merge(categories.get(str(p, "Category"))[0], 1, Integer::sum);
        }
        JsonArray facets = new JsonArray();
        counts.forEach((name, count) -> {
            JsonObject f = new JsonObject();
            f.addProperty("value", name);
            f.addProperty("count", count);
            facets.add(f);
        });
        JsonObject o = front("AllCategories", titles);
        o.add("facets", facets);
        return o;
    }

    JsonObject searchRefine(String text, String categoryIds, String orderSeq, String from, String limit) {
        List<JsonObject> found = find(text, categoryIds, orderSeq);
        int size = toInt(limit) > 0 ? toInt(limit) : 10, page = Math.max(1, toInt(from));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            items.add(productItem(found.get(i)));
        }
        JsonObject o = front("Products", items);
        o.addProperty("MessageCode", "200");
        o.addProperty("TotalRecords", found.size());
        if (found.isEmpty()) {
            o.addProperty("Message", "No products found");
        }
        return o;
    }

    // Query words must all occur in title, brand, SKU or category names; category ids match either hierarchy level
    private List<JsonObject> find(String text, String categoryIds, String orderSeq) {
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> ids = Arrays.stream(categoryIds.split(",")).map(String::trim).filter(s -> !s.isEmpty()).toList();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String[] cat = categories.get(str(p, "Category"));
            String hay = String.join(" ", str(p, "Title"), str(p, "Brand"), str(p, "Sku"), cat[0], categories.get(cat[1])[0]).toLowerCase(Locale.ROOT);
            boolean matches = Arrays.stream(words).allMatch(hay::contains)
                    && (ids.isEmpty() || ids.contains(str(p, "Category")) || ids.contains(cat[1]));
            if (matches) {
                found.add(p);
            }
        }
        Comparator<JsonObject> order = switch (orderSeq.toLowerCase(Locale.ROOT)) {
            case "priceascending" -> Comparator.comparingDouble(p -> webPrice(p));
            case "pricedescending" -> Comparator.comparingDouble((JsonObject p) -> webPrice(p)).reversed();
            case "discount" -> Comparator.comparingDouble((JsonObject p) -> discount(defaultVariant(p))).reversed();
            case "relevance" -> Comparator.comparingLong((JsonObject p) -> Arrays.stream(words)
                    .filter(str(p, "Title").toLowerCase(Locale.ROOT)::contains).count()).reversed();
            default -> (p, q) -> 0;  // "catalog": catalogue sequence
        };
        found.sort(order);
        return found;
    }

    // ---- developer-API catalogue answers ----

    JsonObject states(String countryCode) {
        JsonObject country = country(countryCode);
        if (country == null) {
            throw new CommerceStandIn.Fail("1000", "Unknown country " + countryCode);
        }
        JsonArray states = new JsonArray();
        for (JsonElement s : country.getAsJsonArray("states")) {
            JsonObject state = new JsonObject();
            state.addProperty("StateCode", str(s.getAsJsonObject(), "StateCode"));
            state.addProperty("StateName", str(s.getAsJsonObject(), "StateName"));
            states.add(state);
        }
        JsonObject o = CommerceStandIn.ok("Success");
        o.add("State", states);
        return o;
    }

    JsonObject cities(String stateCode) {
        JsonObject state = state(stateCode);
        if (state == null) {
            throw new CommerceStandIn.Fail("1000", "Unknown state " + stateCode);
        }
        JsonArray cities = new JsonArray();
        for (JsonElement c : state.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject().deepCopy();
            city.addProperty("StateCode", str(state, "StateCode"));
            cities.add(city);
        }
        JsonObject o = CommerceStandIn.ok("Success");
        o.add("City", cities);
        return o;
    }

    JsonObject payments() {
        JsonObject o = CommerceStandIn.ok("Success");
        o.add("PaymentOptionsChannel", data.getAsJsonArray("paymentOptions"));
        return o;
    }

    // ---- lookups used by carts and orders ----

    JsonObject country(String code) {
        for (JsonElement c : data.getAsJsonArray("countries")) {
            if (str(c.getAsJsonObject(), "CountryCode").equalsIgnoreCase(code)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject state(String code) {
        for (JsonElement c : data.getAsJsonArray("countries")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("states")) {
                if (str(s.getAsJsonObject(), "StateCode").equalsIgnoreCase(code)) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject variant(JsonObject product, int variantId) {
        for (JsonElement v : product.getAsJsonArray("Variants")) {
            if (v.getAsJsonObject().get("VariantProductID").getAsInt() == variantId) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject voucher(String code) {
        for (JsonElement v : data.getAsJsonArray("vouchers")) {
            if (str(v.getAsJsonObject(), "Code").equalsIgnoreCase(code)) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    String categoryName(JsonObject product) {
        return categories.get(str(product, "Category"))[0];
    }

    String image(String name) {
        return imageBase.substring("http:".length()) + name;  // protocol-relative: the app prefixes "http:"
    }

    JsonObject defaultStore() {
        for (JsonElement s : data.getAsJsonArray("stores")) {
            if (str(s.getAsJsonObject(), "LocationCode").equals(str(merchant, "DefaultStore"))) {
                return s.getAsJsonObject();
            }
        }
        return data.getAsJsonArray("stores").get(0).getAsJsonObject();
    }

    JsonObject defaultVariant(JsonObject product) {
        for (JsonElement v : product.getAsJsonArray("Variants")) {
            if (v.getAsJsonObject().has("IsDefault") && v.getAsJsonObject().get("IsDefault").getAsBoolean()) {
                return v.getAsJsonObject();
            }
        }
        return product.getAsJsonArray("Variants").get(0).getAsJsonObject();
    }

    static float discount(JsonObject variant) {
        float mrp = variant.get("MRP").getAsFloat(), web = variant.get("WebPrice").getAsFloat();
        return mrp <= 0 ? 0 : Math.round((mrp - web) * 100 / mrp);
    }

    private float webPrice(JsonObject product) {
        return defaultVariant(product).get("WebPrice").getAsFloat();
    }

    // ---- product shapes: ProductResponse.Product (detail) and SearchRefine.Products (list item) ----

    private JsonObject common(JsonObject p) {
        JsonObject v = defaultVariant(p), o = new JsonObject();
        String cat = str(p, "Category"), parent = categories.get(cat)[1];
        int inventory = 0;
        for (JsonElement x : p.getAsJsonArray("Variants")) {
            inventory += x.getAsJsonObject().get("Inventory").getAsInt();
        }
        for (String key : new String[]{"ID", "Sku", "Title", "Brand", "BrandID", "ShortDescription", "LongDescription", "Tags"}) {
            o.add(key, p.get(key));
        }
        o.addProperty("StoreID", defaultStore().get("ID").getAsInt());
        o.add("WebPrice", v.get("WebPrice"));
        o.add("Price", v.get("WebPrice"));
        o.add("MRP", v.get("MRP"));
        o.addProperty("Discount", discount(v));
        o.addProperty("Inventory", inventory);
        o.addProperty("OfferDescription", "");
        o.addProperty("Hierarchy1CategoryID", parent);
        o.addProperty("Hierarchy2CategoryID", cat);
        o.addProperty("Hierarchy3CategoryID", "");
        o.addProperty("Hierarchy4CategoryID", "");
        o.addProperty("H1CategoryName", categories.get(parent)[0]);
        o.addProperty("H2CategoryName", categories.get(cat)[0]);
        o.addProperty("H3CategoryName", "");
        o.addProperty("H4CategoryName", "");
        o.addProperty("RelatedProductID", 0);
        JsonArray images = new JsonArray();
        for (JsonElement name : p.getAsJsonArray("Images")) {
            JsonObject img = new JsonObject();
            img.addProperty("Sequence", String.valueOf(images.size() + 1));
            img.addProperty("LargeImage", name.getAsString());  // relative to the config's imagepath
            img.addProperty("VariantProductId", 0);
            images.add(img);
        }
        o.add("MultipleImages", images);
        o.addProperty("SmallImage", image(p.getAsJsonArray("Images").get(0).getAsString()));
        o.addProperty("LargeImage", image(p.getAsJsonArray("Images").get(0).getAsString()));
        o.add("Attributes", new JsonArray());
        return o;
    }

    private JsonObject productDetail(JsonObject p) {
        JsonObject o = common(p);
        o.add("MinimumOrderQuantity", p.get("MinimumOrderQuantity"));
        o.add("VolumetricPricing", new JsonArray());
        o.add("VariantProductID", defaultVariant(p).get("VariantProductID"));
        JsonArray values = new JsonArray(), variants = new JsonArray();
        for (JsonElement x : p.getAsJsonArray("Variants")) {
            JsonObject v = x.getAsJsonObject(), value = typeValue(v, values.size() + 1), vp = new JsonObject();
            values.add(value);
            vp.add("productID", p.get("ID"));
            vp.add("VariantProductID", v.get("VariantProductID"));
            vp.addProperty("Description", str(p, "Title") + " " + str(v, "Type"));
            vp.add("VariantWebPrice", v.get("WebPrice"));
            vp.add("VariantMRP", v.get("MRP"));
            vp.addProperty("Discount", discount(v));
            vp.add("Inventory", v.get("Inventory"));
            vp.addProperty("SmallImage", o.get("SmallImage").getAsString());
            vp.addProperty("IsDefault", v == defaultVariant(p));
            vp.add("minimumOrderQuantity", p.get("MinimumOrderQuantity"));
            JsonArray own = new JsonArray();
            own.add(value);
            vp.add("VariantProperties", own);
            variants.add(vp);
        }
        JsonObject type = new JsonObject();
        type.addProperty("PropertyId", 1);
        type.addProperty("PropertyName", "Type");
        type.add("VariantValues", values);
        JsonArray properties = new JsonArray();
        properties.add(type);
        o.add("VariantProperties", properties);
        o.add("VariantProducts", variants);
        return o;
    }

    private JsonObject productItem(JsonObject p) {
        JsonObject o = common(p), variants = new JsonObject();
        o.addProperty("Sequence", new ArrayList<>(products.values()).indexOf(p) + 1);
        o.addProperty("ProductType", "Variant");
        o.addProperty("TagID", "");
        o.addProperty("AttributeCount", 0);
        o.addProperty("VariantProperty", "Type");
        o.add("VariantProductIDSelected", defaultVariant(p).get("VariantProductID"));
        for (JsonElement x : p.getAsJsonArray("Variants")) {
            JsonObject v = x.getAsJsonObject(), variant = new JsonObject();
            variant.add("VariantProductID", v.get("VariantProductID"));
            variant.add("MRP", v.get("MRP"));
            variant.add("WebPrice", v.get("WebPrice"));
            variant.add("Price", v.get("WebPrice"));
            variant.add("Inventory", v.get("Inventory"));
            variant.add("Value", v.get("Type"));
            variant.addProperty("Discount", discount(v));
            variant.addProperty("Description", str(p, "Title") + " " + str(v, "Type"));
            variant.addProperty("SmallImage", o.get("SmallImage").getAsString());
            variant.addProperty("VariantProperty", "Type");
            variants.add(v.get("VariantProductID").getAsString(), variant);
        }
        o.add("Variants", variants);
        return o;
    }

    private static JsonObject typeValue(JsonObject variant, int rank) {
        JsonObject value = new JsonObject();
        value.addProperty("rank", rank);
        value.add("PropertyValueId", variant.get("PropertyValueId"));
        value.add("propertyvalue", variant.get("Type"));
        value.add("propertyvaluedescription", variant.get("Type"));
        value.addProperty("sequence", rank);
        value.addProperty("swatchimage", "");
        value.addProperty("isdisplayswatch", false);
        value.addProperty("PropertyId", 1);
        value.addProperty("PropertyName", "Type");
        return value;
    }

    // ---- helpers ----

    static JsonObject front(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("MessageCode", 200);
        o.addProperty("Message", "Success");
        o.add(key, value);
        return o;
    }

    static JsonObject frontFail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("MessageCode", code);
        o.addProperty("Message", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
