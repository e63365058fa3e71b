/*
 * Read-only scorecard gallery record filled reflectively, holding one image tagged with a sale
 * channel type.
 */
package ru.melbedor.pepsicomerchandise.json;

import ru.melbedor.pepsicomerchandise.entity.ScoreCardGallery;

public class ScoreCardGalleryPresenter {
    private int id;
    private boolean deleted;
    /**
     * Typed with ScoreCardGallery's own Type enum, not the SalesChannel one, so the values it
     * accepts are defined by that enum.
     */
    private ScoreCardGallery.Type saleChannelType;
    private String imageBig;

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public ScoreCardGallery.Type getSaleChannelType() {
        return saleChannelType;
    }

    public String getImageBig() {
        return imageBig;
    }
}
