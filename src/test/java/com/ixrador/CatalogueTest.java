/*
 * Runs, under Robolectric, the catalogue journeys of a signed-in customer on MainActivity: opening
 * a category and one of its sub-levels, searching from the header, adding a chosen variant to the
 * cart, loading product thumbnails, and going back from search. setUp signs in the seed user and
 * waits for the home list, so each test starts on the home screen with main already set. The tests
 * act through AppTestSupport's click, visibleTexts and waitFor. They read results from view state,
 * the latest Robolectric toast and DatabaseManager's cart rows. The literal names, prices and ids
 * are what the assertions expect the seeded catalogue to produce.
 */
package com.ixrador;

import static com.ixrador.AppTestSupport.SEED_PASSWORD;
import static com.ixrador.AppTestSupport.SEED_USER;
import static com.ixrador.AppTestSupport.click;
import static com.ixrador.AppTestSupport.visibleTexts;
import static com.ixrador.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtetro.models.Cart;
import com.galtetro.util.DatabaseManager;
import com.ixrador.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 6 (J6-J9): a category's sub-levels and product detail, search, and adding a chosen variant to the cart. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * Every helper reads this field, so the helpers act on whichever activity was assigned last;
     * one test replaces it with a fresh launch.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.startStandIn();
        main = AppTestSupport.signIn(SEED_USER, SEED_PASSWORD);
        // Waiting for a home category name means later lookups, such as the first child of
        // homeRecyclerView, find rows that are already filled.
        waitFor(() -> visibleTexts(main).contains("Fruits & Vegetables"));
    }

    /** Opens the header's search screen and submits the query typed into its box. */
    private AutoCompleteTextView search(String query) {
        // Only fills the box and does not submit it, so a caller can either wait for suggestions
        // or call onEditorAction with IME_ACTION_SEARCH itself.
        click(main.findViewById(R.id.search));
        AutoCompleteTextView box = main.findViewById(R.id.autoCompleteTextView);
        // Focus is taken before setText, so the text change reaches a focused box the way a typing
        // user's would.
        box.requestFocus();
        box.setText(query);
        return box;
    }

    /**
     * The search screen shows its matches in the view with the same id as the home category list.
     */
    private RecyclerView results() {
        return main.findViewById(R.id.homeRecyclerView);
    }

    @Test
    public void categoryOpensItsSubLevelsAndTheFirstProductOfTheTappedOne() {
        // The first home category is expected to open the sub-levels Fresh Fruits and Fresh
        // Vegetables.
        click(((RecyclerView) main.findViewById(R.id.homeRecyclerView)).getChildAt(0));
        waitFor(() -> visibleTexts(main).contains("Fresh Fruits"));
        assertTrue(visibleTexts(main).contains("Fresh Vegetables"));

        ListView subLevels = main.findViewById(R.id.subCategoryListView);
        // Position 1 picks the second sub-level row, with 1 passed as its id too; its first
        // product is expected to be Red Onion.
        subLevels.performItemClick(subLevels.getChildAt(1), 1, 1);
        waitFor(() -> visibleTexts(main).contains("Red Onion"));

        List<String> texts = visibleTexts(main);
        assertTrue(texts.contains("\u20B935.00"));
        assertTrue(texts.contains("Minimum Order Quantity: 2"));
        // Both variant labels must be on screen, not just the first.
        assertTrue(texts.containsAll(Arrays.asList("1 kg", "5 kg")));
    }

    @Test
    public void searchSuggestsWhileTypingShowsMatchesAndSaysWhenNothingMatches() {
        AutoCompleteTextView box = search("mango");
        // The adapter can be null until the first filtering, so the condition checks for null
        // before counting suggestions.
        waitFor(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0);
        ListAdapter suggestions = box.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < suggestions.getCount(); i++) {
            items.add(suggestions.getItem(i));
        }
        // The lists are compared element by element, so order matters: the category hint "in Fresh
        // Fruits" is expected before the product name.
        assertEquals(Arrays.asList("in Fresh Fruits", "Alphonso Mango"), items);

        // This acts like the keyboard's search key and submits the typed query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results().getAdapter() != null && visibleTexts(main).contains("Alphonso Mango"));
        // Exactly one row is expected, because Alphonso Mango is the only match for "mango".
        assertEquals(1, results().getAdapter().getItemCount());

        // The same box is reused, so this checks that a second submission replaces the earlier
        // results.
        box.setText("xyzzy");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the no-result layout shows and the list becomes GONE, not INVISIBLE.
        waitFor(() -> main.findViewById(R.id.noResultRelativeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results().getVisibility());
    }

    @Test
    public void addToCartTakesTheChosenQuantityAndRefusesWhenNothingIsChosen() {
        // search returns the box, so the submit can be chained directly.
        search("green apple").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> visibleTexts(main).contains("Green Apple"));
        // Tapping the first result opens product detail; the minimum-order line is the sign that
        // the detail has loaded.
        click(results().getChildAt(0));
        waitFor(() -> visibleTexts(main).contains("Minimum Order Quantity: 2"));

        click(main.findViewById(R.id.btnAddToCart));
        // The toast is checked right after the click without waiting, so the refusal is expected
        // to happen at once, with no request.
        assertEquals("Please select the required product", ShadowToast.getTextOfLatestToast());

        RecyclerView variants = main.findViewById(R.id.variantRecyclerView);
        // Tapping addId on the first variant row chooses that variant; the quantity then expected
        // is 2, the product's minimum order, not 1.
        click(variants.getChildAt(0).findViewById(R.id.addId));
        click(main.findViewById(R.id.btnAddToCart));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        // The badge is expected to read 2 while the cart holds a single line of quantity 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.cart_item)).getText().toString());
        Cart line = DatabaseManager.getInstance().getAllCarts().get(0);
        // The three values are compared as one list, so a failure shows all of them: product 1002,
        // variant 2003, quantity 2.
        assertEquals(Arrays.asList(1002, 2003, 2), Arrays.asList(line.getProductId(), line.getVariantProductId(), line.getQuantity()));
    }

    @Test
    public void productImagesLoadInTheThumbnails() {
        search("green apple").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> visibleTexts(main).contains("Green Apple"));
        click(results().getChildAt(0));
        waitFor(() -> visibleTexts(main).contains("Minimum Order Quantity: 2"));

        // This takes the image view inside the first child of imageListLayout, the first thumbnail
        // of the product detail.
        ImageView thumbnail = ((ViewGroup) main.findViewById(R.id.imageListLayout)).getChildAt(0).findViewById(R.id.multipleImaheId);
        waitFor(() -> thumbnail.getDrawable() != null && !(thumbnail.getDrawable() instanceof GradientDrawable));  // not the placeholder shape
    }

    @Test
    public void typingAfterASearchThatFoundProductsSuggestsAgain() {
        // Submitting first puts the box in the state that follows a search that found products.
        AutoCompleteTextView box = search("mango");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> visibleTexts(main).contains("Alphonso Mango"));

        box.setText("apple");
        // The last suggestion must be the product name Green Apple; in the mango case the product
        // name also came last, after the category hint.
        waitFor(() -> box.getAdapter() != null && box.getAdapter().getCount() > 0 && "Green Apple".equals(box.getAdapter().getItem(box.getAdapter().getCount() - 1)));
    }

    @Test
    public void backFromSearchBeforeTouchingTheBoxReturnsHome() {
        new Instrumentation().setInTouchMode(true);  // worked by touch, nothing takes focus by itself
        // A fresh launch replaces the activity signed in by setUp, so the touch-mode setting
        // applies from the start.
        main = (MainActivity) AppTestSupport.launchApp();
        waitFor(() -> visibleTexts(main).contains("Fruits & Vegetables"));
        click(main.findViewById(R.id.search));
        // The box is shown but never touched before back is pressed.
        assertTrue(main.findViewById(R.id.autoCompleteTextView).isShown());
        click(main.findViewById(R.id.backViewId));
        waitFor(() -> visibleTexts(main).contains("Fruits & Vegetables"));
    }
}
