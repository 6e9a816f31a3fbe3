/*
 * Top node of a four-level category tree. Each Category1 holds a list of Category2 children and
 * two flags, startDivider and nonCategory.
 */
package com.galtetro.models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Category1 implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty list, so callers can add children without a null check. The
     * three-argument constructor replaces it with the list passed in.
     */
    public List<Category2> subLevel = new ArrayList<Category2>();
    public String id;
    public String name;
    public boolean startDivider;
    public boolean nonCategory;

    public Category1() {
    }

    public Category1(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category1(String id, String name, ArrayList<Category2> subLevel) {
        this.id = id;
        this.name = name;
        this.subLevel = subLevel;
    }

    public Category1(String id, String name, boolean startDivider, boolean nonCategory) {
        this.id = id;
        this.name = name;
        this.startDivider = startDivider;
        this.nonCategory = nonCategory;
    }

    public Category1(String name, boolean startDivider, boolean nonCategory) {
        this.name = name;
        this.startDivider = startDivider;
        this.nonCategory = nonCategory;
    }

    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        // Equal when both are exactly the same class and TextUtils.equals matches the ids. Two
        // null ids count as equal, so two entries built from only a name and flags compare equal.
        if (null != o
                && (o.getClass() == this.getClass())
                && TextUtils.equals(this.id, ((Category1) o).id)) {

            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps it consistent with equals.
        return id != null ? id.hashCode() : 0;
    }

}
