/*
 * A plain holder filled by HomeFragment from the cate array. CategoryAdapter reads only the name,
 * which is null until set.
 */
package com.miretro.caramelos;

/** A category of the home screen's category strip. */
public class Category {
    private int categoryId;
    private String categoryName;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
