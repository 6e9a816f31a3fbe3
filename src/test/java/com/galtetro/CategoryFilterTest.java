/*
 * Checks that CategoryFilter.groupCategoriesLocal nests flat Category rows into a Category1 tree,
 * one node per distinct level id under its parent and ordered by DisplaySequence. It also checks
 * that a Category1 built with the three-argument constructor can be compared with a real category
 * and with itself. Names are built as "name " plus the id, so a node's name can be checked from
 * its id.
 */
package com.galtetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtetro.filter.CategoryFilter;
import com.galtetro.models.Category;
import com.galtetro.models.Category1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The category tree that Home shows, grouped from the flat list the Navigations call returns. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFilterTest {

    /**
     * Each LevelNName is "name " joined to the id by string concatenation, so a null id gives
     * "name null"; below level 1 only ids are asserted.
     */
    private static Category category(int sequence, String l1, String l2, String l3, String l4) {
        Category category = new Category();
        category.DisplaySequence = sequence;
        category.Level1 = l1;
        category.Level1Name = "name " + l1;
        category.Level2 = l2;
        category.Level2Name = "name " + l2;
        category.Level3 = l3;
        category.Level3Name = "name " + l3;
        category.Level4 = l4;
        category.Level4Name = "name " + l4;
        return category;
    }

    @Test
    public void groupsLevelsUnderTheirParentsInDisplayOrder() {
        ArrayList<Category> flat = new ArrayList<>();
        // Rows go in out of display order (sequence 1 is third), so the order of the tree must
        // come from DisplaySequence, not list position. Empty level ids must add no node, which
        // leaves 21 with no children.
        flat.add(category(4, "20", "21", "", ""));
        flat.add(category(2, "10", "12", "", ""));
        flat.add(category(1, "10", "11", "111", "1111"));
        // Shares 10/11/111 with the sequence 1 row, so both level-4 ids end up under one 111 node.
        flat.add(category(3, "10", "11", "111", "1112"));
        // Null ids below level 1 must give a root with no sub-levels.
        flat.add(category(5, "30", null, null, null));

        ArrayList<Category1> tree = CategoryFilter.groupCategoriesLocal(flat);

        assertEquals(3, tree.size());
        // 10 comes first because its lowest sequence is 1, then 20 (4), then 30 (5); under 10, 11
        // (sequence 1) precedes 12 (sequence 2).
        assertEquals("10", tree.get(0).id);
        assertEquals("name 10", tree.get(0).name);
        assertEquals(2, tree.get(0).subLevel.size());
        assertEquals("11", tree.get(0).subLevel.get(0).id);
        assertEquals("12", tree.get(0).subLevel.get(1).id);
        assertEquals(1, tree.get(0).subLevel.get(0).subLevel.size());
        assertEquals(2, tree.get(0).subLevel.get(0).subLevel.get(0).subLevel.size());
        assertEquals("20", tree.get(1).id);
        assertEquals(1, tree.get(1).subLevel.size());
        assertEquals(0, tree.get(1).subLevel.get(0).subLevel.size());
        assertEquals("30", tree.get(2).id);
        assertEquals(0, tree.get(2).subLevel.size());
    }

    @Test
    public void aDividerWithoutIdComparesWithACategory() {
        // The divider must be unequal to a real category and equal to itself.
        Category1 divider = new Category1("More", true, true);
        assertFalse(divider.equals(new Category1("10", "name 10")));
        assertTrue(divider.equals(divider));
    }
}
