/*
 * Turns a flat list of category rows, each carrying up to four level ids and names, into a tree of
 * Category1 to Category4 nodes. The rows are first sorted by DisplaySequence and then walked in
 * that order. At each level an existing node is looked up with indexOf on a probe built from the
 * id; if none is found, a new node is created and appended. Siblings therefore appear in the order
 * their ids are first met in the sorted rows, and an empty id at any level ends that row's
 * descent.
 */
package com.galtetro.filter;

import android.text.TextUtils;

import com.galtetro.models.Category;
import com.galtetro.models.Category1;
import com.galtetro.models.Category2;
import com.galtetro.models.Category3;
import com.galtetro.models.Category4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryFilter {

    /**
     * Sorts the caller's list in place. Because the method is static synchronized, concurrent
     * calls run one at a time.
     */
    public static synchronized ArrayList<Category1> groupCategoriesLocal(ArrayList<Category> categories) {

        ArrayList<Category1> result = new ArrayList<>();

        Collections.sort(categories, new SequenceComparator());

        for (Category category : categories) {

            String level1Id = category.Level1;
            String level1Name = category.Level1Name;

            String level2Id = category.Level2;
            String level2Name = category.Level2Name;

            String level3Id = category.Level3;
            String level3Name = category.Level3Name;

            String level4Id = category.Level4;
            String level4Name = category.Level4Name;

            // The probe carries only the id and an empty name, so whether an existing node matches
            // depends on how Category1 defines equality.
            int index1 = result.indexOf(new Category1(level1Id, ""));

            Category1 category1;

            if (index1 == -1) {
                category1 = new Category1(level1Id, level1Name);
                result.add(category1);
            } else {
                category1 = result.get(index1);
            }

            // Levels 2 to 4 are optional. For example, a row with only Level1 set just makes sure
            // its top-level node exists and adds nothing below it.
            if (!TextUtils.isEmpty(level2Id)) {
                List<Category2> category2List;

                if (category1.subLevel != null) {
                    category2List = category1.subLevel;
                } else {
                    category2List = new ArrayList<>();
                }

                int index2 = category2List.indexOf(new Category2(level2Id, ""));

                Category2 category2;

                if (index2 == -1) {
                    // The new node receives its parent, which links the tree upward as well as
                    // down.
                    category2 = new Category2(level2Id, level2Name, category1);
                    category2List.add(category2);
                } else {
                    category2 = category2List.get(index2);
                }

                if (!TextUtils.isEmpty(level3Id)) {
                    List<Category3> category3List;

                    if (category2.subLevel != null) {
                        category3List = category2.subLevel;
                    } else {
                        category3List = new ArrayList<>();
                    }

                    // Same find-or-create step as levels 1 and 2, scoped to the children of the
                    // level-2 node found above.
                    int index3 = category3List.indexOf(new Category3(level3Id, ""));

                    Category3 category3;

                    if (index3 == -1) {
                        category3 = new Category3(level3Id, level3Name, category2);
                        category3List.add(category3);
                    } else {
                        category3 = category3List.get(index3);
                    }

                    // Level 4 is the deepest level, so nothing is looked up below a Category4.
                    if (!TextUtils.isEmpty(level4Id)) {
                        List<Category4> category4List;

                        if (category3.subLevel != null) {
                            category4List = category3.subLevel;
                        } else {
                            category4List = new ArrayList<>();
                        }

                        int index4 = category4List.indexOf(new Category4(level4Id, level4Name));

                        Category4 category4;

                        if (index4 == -1) {
                            // Each level-4 node is linked to the level-3 node it falls under.
                            category4 = new Category4(level4Id, level4Name, category3);
                            category4List.add(category4);
                        } else {
                            category4 = category4List.get(index4);
                        }
                    }
                }
            }
        }

        // Holds only the top-level nodes; deeper nodes are reached through each node's subLevel
        // list.
        return result;
    }

    /**
     * Orders rows by ascending DisplaySequence. Collections.sort is stable, so rows with equal
     * sequences keep their input order.
     */
    public static class SequenceComparator implements Comparator<Category> {
        @Override
        public int compare(Category o1, Category o2) {
            // For example, sequences 3 and 1 give 1, which puts the row with sequence 1 first.
            // Comparing the values directly, rather than subtracting them, cannot overflow.
            return (o1.DisplaySequence < o2.DisplaySequence ? -1 :
                    (o1.DisplaySequence > o2.DisplaySequence ? 1 : 0));
        }
    }

}
