/*
 * Second level of the category tree. It holds a list of Category3 children and a link back to its
 * Category1 parent.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Category2 implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Empty by default; the list constructor replaces it with the given list.
     */
    public List<Category3> subLevel = new ArrayList<Category3>();
    public Category1 topLevel1;
    public String id;
    public String name;

    public Category2() {
    }

    public Category2(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category2(String id, String name, Category1 topLevel) {
        this.id = id;
        this.name = name;
        this.topLevel1 = topLevel;
    }

    public Category2(String id, String name, List<Category3> subLevel) {
        this.id = id;
        this.name = name;
        this.subLevel = subLevel;
    }

    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        // Compares only ids, calling equals on this object's id. Unlike Category1, the id must be
        // set before comparing, or a null id throws.
        if (null != o
                && (o.getClass() == this.getClass())
                && (this.id.equals(((Category2) o).id))) {

            isEqual = true;
        }
        return isEqual;
    }

}
