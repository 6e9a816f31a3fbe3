/*
 * Third level of the category tree. It holds a list of Category4 children and a link back to its
 * Category2 parent.
 */
package com.galtetro.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Category3 implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Empty by default; the list constructor replaces it with the given list.
     */
    public List<Category4> subLevel = new ArrayList<Category4>();
    public Category2 topLevel2;
    public String id;
    public String name;

    public Category3() {
    }

    public Category3(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category3(String id, String name, Category2 topLevel) {
        this.id = id;
        this.name = name;
        this.topLevel2 = topLevel;
    }

    public Category3(String id, String name, List<Category4> subLevel) {
        this.id = id;
        this.name = name;
        this.subLevel = subLevel;
    }

    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        // Compares only ids, calling equals on this object's id, so this id must be non-null; a
        // null id on the other object simply gives false.
        if (null != o
                && (o.getClass() == this.getClass())
                && (this.id.equals(((Category3) o).id))) {

            isEqual = true;
        }
        return isEqual;
    }

}
