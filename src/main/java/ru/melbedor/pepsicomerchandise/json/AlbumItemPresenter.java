/*
 * Read-only album item record whose private fields have no setters, so only reflection, as a JSON
 * deserializer uses, can fill them.
 */
package ru.melbedor.pepsicomerchandise.json;

public class AlbumItemPresenter {
    private int id;
    private boolean deleted;
    private int albumId;
    private String imageBig;

    public int getId() { return id; }

    public boolean isDeleted() { return deleted; }

    public int getAlbumId() { return albumId; }

    public String getImageBig() { return imageBig; }
}
