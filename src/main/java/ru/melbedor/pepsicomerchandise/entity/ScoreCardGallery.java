/*
 * Holds one scorecard gallery image as a database row, using Cupboard column annotations for the
 * id, big-image path, sales channel type and deleted flag. A record is filled from its JSON
 * presenter object. The static helper turns a list of records into their image paths.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.ScoreCardGalleryPresenter;

public class ScoreCardGallery {

    public enum Type {
        traditional,
        modern,
        both
    }

    @Column(DbUtils.ID_FIELD)
    long id;

    @Column("IMAGE_BIG")
    String imageBig;

    @Column("SALE_CHANNEL_TYPE")
    Type saleChannelType;

    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    public ScoreCardGallery() {
    }

    public ScoreCardGallery(ScoreCardGalleryPresenter scoreCardGalleryPresenter) {

        id = scoreCardGalleryPresenter.getId();
        deleted = scoreCardGalleryPresenter.isDeleted();
        imageBig = scoreCardGalleryPresenter.getImageBig();
        saleChannelType = scoreCardGalleryPresenter.getSaleChannelType();
    }

    public String getImageBig() {
        return imageBig;
    }

    /**
     * Keeps the input order, one entry per record, null paths included; an empty list gives an
     * empty result, and a null list throws on iteration.
     */
    public static List<String> getBigImagesSrc(List<ScoreCardGallery> scoreCardGalleries) {
        List<String> result = new ArrayList<String>();
        for (ScoreCardGallery scoreCardGallery : scoreCardGalleries) {
            result.add(scoreCardGallery.imageBig);

        }
        return result;
    }
}
