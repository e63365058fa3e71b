/*
 * Stores one album image as a Cupboard row, copying its id, deleted flag, big-image address and
 * owning album id from a presenter. A static helper turns a list of these rows into the matching
 * list of image addresses.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.AlbumItemPresenter;

public class AlbumImage {

    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    @Column("IMAGE_BIG")
    String imageBig;

    @Column("ALBUM_ID")
    long albumId;

    public AlbumImage(AlbumItemPresenter albumItemPresenter) {
        this.id = albumItemPresenter.getId();
        this.deleted = albumItemPresenter.isDeleted();
        this.imageBig = albumItemPresenter.getImageBig();
        this.albumId = albumItemPresenter.getAlbumId();
    }

    public AlbumImage() {}

    public long getId() {
        return id;
    }

    public String getImageBig() {
        return imageBig;
    }

    /**
     * Keeps the input order and adds one entry per row, including null addresses. An empty list
     * gives an empty result, and a null list throws NullPointerException.
     */
    public static List<String> getBigImagesSrc(List<AlbumImage> albumImages) {
        List<String> result = new ArrayList<>();
        for (AlbumImage albumImage : albumImages) {
            result.add(albumImage.imageBig);
        }

        return result;
    }
}
