/*
 * Holds one product group as read, with getters only; categoryId ties it to its category and order
 * gives its place among the category's groups.
 */
package ru.melbedor.pepsicomerchandise.json;

/**
 * Read-only product group record inside a category; order gives its position.
 */
@SuppressWarnings("unused")
public class ProductGroupPresenter {

    private int id;
    private boolean deleted;
    private String title;
    private int categoryId;
    private int order;

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTitle() {
        return title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getOrder() {
        return order;
    }
}
