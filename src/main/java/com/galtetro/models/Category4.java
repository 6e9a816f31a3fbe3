/*
 * Leaf level of the category tree, with no children list and a link back to its Category3 parent.
 */
package com.galtetro.models;

import java.io.Serializable;

public final class Category4 implements Serializable {

    private static final long serialVersionUID = 1L;
    public Category3 topLevel3;
    public String id;
    public String name;

    public Category4() {
    }

    public Category4(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Category4(String id, String name, Category3 topLevel) {
        this.id = id;
        this.name = name;
        this.topLevel3 = topLevel;
    }

    @Override
    public boolean equals(Object o) {

        boolean isEqual = false;

        // Compares ids only, calling equals on this object's id, so this id must be non-null.
        if (null != o
                && (o.getClass() == this.getClass())
                && (this.id.equals(((Category4) o).id))) {

            isEqual = true;
        }
        return isEqual;
    }

}
