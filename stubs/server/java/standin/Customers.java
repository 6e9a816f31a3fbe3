// Stand-in for the commerce platform's customer service: accounts, sign-in tokens, password reset by OTP (the OTP is
// printed to the console in place of the SMS / e-mail) and shipping addresses, held in memory.
package standin;

import com.galtetro.models.Customer;
import com.galtetro.models.ShippingAddresses;
import com.galtetro.models.UserProfiles;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import standin.CommerceStandIn.Fail;
import standin.CommerceStandIn.Req;

import static standin.CommerceStandIn.GSON;
import static standin.CommerceStandIn.ok;

final class Customers {

    private static final long TOKEN_LIFE = 24 * 60 * 60 * 1000L, OTP_LIFE = 10 * 60 * 1000L;

    private final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> byId = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();       // user id -> password hash
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();               // user id -> last OTP sent
    private final Map<String, List<ShippingAddresses>> addresses = new HashMap<>();
    private int nextUserId = 5001, nextAddressId = 1;

    private static final class Token {
        String value, userId;
        long issued;
    }

    private static final class Otp {
        String code, token;
        long issued;
        boolean used;
    }

    Customers(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (JsonElement e : catalogue.data.getAsJsonArray("customers")) {
            Customer c = GSON.fromJson(e, Customer.class);
            nextUserId = Math.max(nextUserId, Integer.parseInt(c.UserId) + 1);
            add(c);
        }
    }

    private void add(Customer c) {
        passwords.put(c.UserId, hash(c.UserId, c.Password));
        c.Password = null;
        c.MerchantId = catalogue.merchantId;
        c.FirstName = orEmpty(c.FirstName);
        c.LastName = orEmpty(c.LastName);
        c.PostalAddress = orEmpty(c.PostalAddress);
        c.State = orEmpty(c.State);
        c.City = orEmpty(c.City);
        c.Pin = orEmpty(c.Pin);
        c.MobileNo = orEmpty(c.MobileNo);
        c.AlternateEmail = orEmpty(c.AlternateEmail);
        c.Country = c.Country == null || c.Country.isEmpty() ? "IN" : c.Country;
        UserProfiles store = new UserProfiles();
        store.ProfileAttributeId = 1;
        store.ProfileAttributeName = "Store";
        store.ProfileAttributeValue = Catalogue.str(catalogue.defaultStore(), "LocationCode");
        c.UserProfiles = new ArrayList<>(List.of(store));
        byId.put(c.UserId, c);
    }

    // ---- sign in / session ----

    JsonObject login(Req r) {
        Customer c = byName(r.f("username"));
        if (c == null || !passwords.get(c.UserId).equals(hash(c.UserId, r.f("password")))) {
            throw new Fail("1001", "Invalid username or password");
        }
        Token t = new Token();
        t.value = UUID.randomUUID().toString().replace("-", "");
        t.userId = c.UserId;
        t.issued = System.currentTimeMillis();
        tokens.put(t.value, t);
        JsonObject token = new JsonObject();
        token.addProperty("UserId", c.UserId);
        token.addProperty("issued_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date(t.issued)));
        token.addProperty("MerchantId", catalogue.merchantId);
        token.addProperty("AccessToken", t.value);
        JsonObject o = ok("Login successful");
        o.add("Token", token);
        return o;
    }

    JsonObject logout(Req r) {
        if (tokens.remove(r.token()) == null) {
            throw new Fail("1002", "Invalid or expired access token");
        }
        return ok("Logged out successfully");
    }

    JsonObject validateToken(String token) {
        JsonObject o = ok("Success");
        o.addProperty("SessionValid", valid(token) != null ? "True" : "False");
        return o;
    }

    private Token valid(String token) {
        Token t = tokens.get(token);
        if (t != null && System.currentTimeMillis() - t.issued > TOKEN_LIFE) {
            tokens.remove(token);
            return null;
        }
        return t;
    }

    /** The customer whose access token came with the request. */
    Customer user(Req r) {
        Token t = valid(r.token());
        if (t == null) {
            throw new Fail("1002", "Invalid or expired access token");
        }
        return byId.get(t.userId);
    }

    /** The token's customer, who must be the one named in the path. */
    Customer owner(Req r, String userId) {
        Customer c = user(r);
        if (!c.UserId.equals(userId)) {
            throw new Fail("1003", "Access denied");
        }
        return c;
    }

    // ---- profile ----

    JsonObject profile(Req r, String userId) {
        JsonObject o = ok("Success");
        o.add("Customer", GSON.toJsonTree(owner(r, userId)));
        return o;
    }

    JsonObject create(Req r) {
        Customer in = GSON.fromJson(r.input("customer"), Customer.class);
        if (in.UserName == null || in.UserName.trim().isEmpty() || in.Password == null || in.Password.isEmpty()) {
            throw new Fail("1000", "User name and password are required");
        }
        if (byName(in.UserName) != null) {
            throw new Fail("1010", "User name already exists");
        }
        if (in.MobileNo != null && !in.MobileNo.isEmpty() && byName(in.MobileNo) != null) {
            throw new Fail("1010", "Mobile number already registered");
        }
        Customer c = new Customer();
        c.UserId = String.valueOf(nextUserId++);
        c.UserName = in.UserName.trim();
        c.Password = in.Password;
        c.FirstName = in.FirstName;
        c.LastName = in.LastName;
        c.MobileNo = in.MobileNo;
        c.AlternateEmail = in.AlternateEmail;
        c.Gender = in.Gender;
        add(c);
        return ok("Registration successful");
    }

    JsonObject update(Req r) {
        Customer c = user(r), in = GSON.fromJson(r.input("customer"), Customer.class);
        if (in.UserId != null && !in.UserId.equals(c.UserId)) {
            throw new Fail("1003", "Access denied");
        }
        c.FirstName = in.FirstName != null ? in.FirstName : c.FirstName;
        c.LastName = in.LastName != null ? in.LastName : c.LastName;
        c.PostalAddress = in.PostalAddress != null ? in.PostalAddress : c.PostalAddress;
        c.MobileNo = in.MobileNo != null ? in.MobileNo : c.MobileNo;
        c.AlternateEmail = in.AlternateEmail != null ? in.AlternateEmail : c.AlternateEmail;
        c.Gender = in.Gender != null ? in.Gender : c.Gender;
        c.Pin = in.Pin != null ? in.Pin : c.Pin;
        c.City = in.City != null ? in.City : c.City;
        c.OtherCity = in.OtherCity != null ? in.OtherCity : c.OtherCity;
        c.State = in.State != null ? in.State : c.State;
        return ok("Profile updated successfully");
    }

    JsonObject changePassword(Req r, String userId) {
        Customer c = owner(r, userId);
        setPassword(c, Catalogue.str(r.input().isJsonObject() ? r.input().getAsJsonObject() : new JsonObject(), "Password"));
        return ok("Password changed successfully");
    }

    private void setPassword(Customer c, String password) {
        if (password.length() < 6) {
            throw new Fail("1000", "Password must have at least 6 characters");
        }
        passwords.put(c.UserId, hash(c.UserId, password));
    }

    // ---- forgotten password ----

    JsonObject search(Req r) {
        JsonObject in = r.input("customerSearch").size() > 0 ? r.input("customerSearch") : r.input("customer");
        Customer c = byName(Catalogue.str(in, "UserName"));
        if (c == null) {
            throw new Fail("1000", "No customer found");
        }
        JsonArray found = new JsonArray();
        found.add(GSON.toJsonTree(c));
        JsonObject o = ok("Success");
        o.add("Customers", found);
        return o;
    }

    /** InputData is the raw user name (or mobile number), or JSON {"UserName":..} / {"customer":{"UserName":..}}. */
    JsonObject resetPassword(Req r) {
        JsonElement in = r.input();
        String name = in.isJsonPrimitive() ? in.getAsString()
                : in.getAsJsonObject().has("UserName") ? Catalogue.str(in.getAsJsonObject(), "UserName") : Catalogue.str(r.input("customer"), "UserName");
        sendOtp(byNameOrFail(name));
        return ok("An OTP has been sent to your registered mobile number and e-mail");
    }

    JsonObject sendOtp(Req r) {
        JsonObject in = r.input("customer");
        String name = Catalogue.str(in, "UserName");
        Otp otp = sendOtp(byNameOrFail(name.isEmpty() ? Catalogue.str(in, "MobileNo") : name));
        JsonObject o = ok("OTP sent successfully");
        o.addProperty("OTPToken", otp.token);
        return o;
    }

    private Otp sendOtp(Customer c) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otp.token = UUID.randomUUID().toString();
        otp.issued = System.currentTimeMillis();
        otps.put(c.UserId, otp);
        System.out.println("[commerce stand-in] OTP for " + c.UserName + " (mobile " + c.MobileNo + "): " + otp.code);
        return otp;
    }

    JsonObject resetPasswordWithOtp(Req r) {
        Customer c = byNameOrFail(r.f("username"));
        Otp otp = otps.get(c.UserId);
        if (otp == null || otp.used || System.currentTimeMillis() - otp.issued > OTP_LIFE || !otp.code.equals(r.f("OTP").trim())) {
            throw new Fail("1016", "Invalid or expired OTP");
        }
        setPassword(c, r.f("password"));
        otp.used = true;
        return ok("Password reset successfully");
    }

    String lastOtp(String userName) {
        Customer c = byName(userName);
        Otp otp = c == null ? null : otps.get(c.UserId);
        return otp == null ? null : otp.code;
    }

    // ---- shipping addresses ----

    JsonObject addresses(Req r, String userId) {
        JsonObject o = ok("Success");
        o.add("ShippingAddresses", GSON.toJsonTree(addresses.getOrDefault(owner(r, userId).UserId, List.of())));
        return o;
    }

    /** Adds (shippingaddressid 0) or edits one of the token's customer's addresses. */
    JsonObject saveAddress(Req r) {
        Customer c = user(r);
        ShippingAddresses a = GSON.fromJson(r.input("shippingaddress"), ShippingAddresses.class);
        List<ShippingAddresses> list = addresses.computeIfAbsent(c.UserId, k -> new ArrayList<>());
        a.userId = c.UserId;
        a.countrycode = a.countrycode == null || a.countrycode.isEmpty() ? "IN" : a.countrycode;
        if (a.shippingaddressid == 0) {
            a.shippingaddressid = nextAddressId++;
            list.add(a);
            return ok("Address added successfully");
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).shippingaddressid == a.shippingaddressid) {
                list.set(i, a);
                return ok("Address updated successfully");
            }
        }
        throw new Fail("1000", "Address not found");
    }

    JsonObject deleteAddress(Req r, String userId, String addressId) {
        Customer c = owner(r, userId);
        if (!addresses.getOrDefault(c.UserId, new ArrayList<>()).removeIf(a -> String.valueOf(a.shippingaddressid).equals(addressId))) {
            throw new Fail("1000", "Address not found");
        }
        return ok("Address deleted successfully");
    }

    // ---- helpers ----

    /** By user name (e-mail, any case) or mobile number. */
    private Customer byName(String name) {
        for (Customer c : byId.values()) {
            if (c.UserName.equalsIgnoreCase(name.trim()) || (!c.MobileNo.isEmpty() && c.MobileNo.equals(name.trim()))) {
                return c;
            }
        }
        return null;
    }

    private Customer byNameOrFail(String name) {
        Customer c = byName(name);
        if (c == null) {
            throw new Fail("1000", "No customer found with " + name);
        }
        return c;
    }

    private static String hash(String userId, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((userId + ":" + password).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
