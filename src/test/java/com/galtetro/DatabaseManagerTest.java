/*
 * Exercises the cart store behind DatabaseManager.getInstance: lines keyed by product and variant,
 * quantity and price totals, update and delete, zero-quantity filtering and sync marking. setUp
 * empties the cart first, so every test starts with no lines, whatever an earlier test left in the
 * shared instance.
 */
package com.galtetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtetro.helper.Constants;
import com.galtetro.models.Cart;
import com.galtetro.util.DatabaseManager;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local cart that the product screen writes and the cart screen reads. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager database;

    @Before
    public void setUp() {
        database = DatabaseManager.getInstance();
        database.deleteAllCartData();
    }

    /**
     * Quantity and tmpQuantity get the same value; webPrice is the unit price that the totals
     * multiply by quantity.
     */
    private static Cart line(int productId, int variantId, int quantity, float price) {
        Cart cart = new Cart();
        cart.setProductId(productId);
        cart.setVariantProductId(variantId);
        cart.setQuantity(quantity);
        cart.setTmpQuantity(quantity);
        cart.setWebPrice(price);
        return cart;
    }

    @Test
    public void keepsOneLinePerVariantAndCountsQuantities() {
        database.addCartItem(line(1, 11, 2, 10f));
        database.addCartItem(line(1, 12, 3, 20f));
        // Two variants of product 1 stay two lines: the count is 2 + 3 = 5 and the total is 2 x 10
        // + 3 x 20 = 80.
        assertEquals(5, database.getCartCount());
        assertEquals(80f, database.getCartWebPriceTotal(), 0.001f);

        Cart changed = line(1, 12, 6, 20f);
        // changed is a new object, so the stored line is found by product and variant. Its
        // quantity goes from 3 to 6, the count becomes 2 + 6 = 8, and getSyncCartItems(null) then
        // returns exactly one line.
        database.updateCartItem(changed, true);
        assertEquals(6, database.getCartItem(changed).getQuantity());
        assertEquals(1, database.getSyncCartItems(null).size());
        assertEquals(8, database.getCartCount());

        database.deleteCartItem(changed);
        assertNull(database.getCartItem(changed));
        // Removing variant 12 leaves only the 2 of variant 11.
        assertEquals(2, database.getCartCount());
    }

    @Test
    public void dropsLinesWhoseQuantityIsZero() {
        database.addCartItem(line(1, 11, 2, 10f));
        database.addCartItem(line(2, 21, 0, 5f));

        // Both queries leave out the quantity-0 line.
        assertEquals(1, database.getItemsWithValidQuantity().size());
        assertEquals(1, database.getItemsWithQty().size());
    }

    @Test
    public void syncMarksOnlyTheGivenLines() {
        database.addCartItem(line(1, 11, 2, 10f));
        database.addCartItem(line(2, 21, 3, 5f));
        HashMap<String, Object> synced = new HashMap<>();
        synced.put(Constants.CartSync, true);

        // The line is fetched again from the store before marking, and the map sets
        // Constants.CartSync to true on that line only, so the second line stays out of
        // getSyncCartItems(null).
        database.updateSyncCartItems(Collections.singletonList(database.getCartItem(line(1, 11, 2, 10f))), synced);
        assertEquals(1, database.getSyncCartItems(null).size());
    }
}
