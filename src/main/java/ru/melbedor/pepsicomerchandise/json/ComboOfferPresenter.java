/*
 * Read-only combo offer record filled reflectively; unlike most sibling records its id is a long.
 */
package ru.melbedor.pepsicomerchandise.json;

public class ComboOfferPresenter {
    private long id;

    private boolean deleted;
    private String imageBig;

    public long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getImageBig() {
        return imageBig;
    }
}
