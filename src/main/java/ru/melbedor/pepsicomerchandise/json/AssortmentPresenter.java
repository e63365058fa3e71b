/*
 * Read-only product record for the assortment, filled reflectively from deserialized data and
 * exposed only through getters. Absent string fields stay null and absent numbers or flags stay
 * zero or false.
 */
package ru.melbedor.pepsicomerchandise.json;

import ru.melbedor.pepsicomerchandise.entity.Assortment;

public class AssortmentPresenter {

    private int id;
    private boolean deleted;
    private String title;
    private String manufacturer;
    private String pack;
    private String size;
    private String imagePreview;
    private String imageBig;
    /**
     * Typed as the Assortment.Type enum rather than a string, so the incoming value has to match
     * one of that enum's constants to be stored here.
     */
    private Assortment.Type externalId;

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTitle() {
        return title;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPack() {
        return pack;
    }

    public String getSize() {
        return size;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public String getImageBig() {
        return imageBig;
    }

    public Assortment.Type getExternalId() {
        return externalId;
    }
}
