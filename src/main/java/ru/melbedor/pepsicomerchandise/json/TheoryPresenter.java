/*
 * Read-only theory record of id, deleted flag and image, filled only by reflective
 * deserialization.
 */
package ru.melbedor.pepsicomerchandise.json;

public class TheoryPresenter {
    private int id;
    private boolean deleted;
    private String imageBig;

    public int getId() {
        return id;
    }

    public String getImageBig() {
        return imageBig;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
