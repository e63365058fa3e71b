/*
 * Models one assortment item stored by Cupboard and filled from a presenter. A lower-case copy of
 * the title is saved in its own column, giving case-insensitive title searches a column to match
 * against. The nested enum gives each item type a pair of drawable resource ids, one solid and one
 * bordered, which callers read through its getters.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.json.AssortmentPresenter;

public class Assortment {
    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;
    @Column("TITLE")
    private String title;
    @Column("LOWER_CASE_TITLE")
    private String lowerCaseTitle;
    @Column("MANUFACTURER")
    private String manufacturer;
    @Column("PACK")
    private String pack;
    @Column("SIZE")
    private String size;
    @Column("IMAGE_PREVIEW")
    private String imagePreview;
    @Column("IMAGE_BIG")
    private String imageBig;
    @Column("TYPE")
    private Type type;

    public Assortment() {

    }

    public Assortment(AssortmentPresenter assortmentPresenter) {
        this.id = assortmentPresenter.getId();
        this.deleted = assortmentPresenter.isDeleted();
        this.title = assortmentPresenter.getTitle();
        // toLowerCase uses the default locale and throws NullPointerException when the title is
        // null, so the presenter must always supply a title.
        this.lowerCaseTitle = assortmentPresenter.getTitle().toLowerCase();
        this.manufacturer = assortmentPresenter.getManufacturer();
        this.pack = assortmentPresenter.getPack();
        this.size = assortmentPresenter.getSize();
        this.imagePreview = assortmentPresenter.getImagePreview();
        this.imageBig = assortmentPresenter.getImageBig();
        // The type is taken from the presenter's external-id getter, which already returns an enum
        // constant of this class.
        this.type = assortmentPresenter.getExternalId();
    }

    public long getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getLowerCaseTitle() {
        return this.lowerCaseTitle;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public String getImageBig() {
        return imageBig;
    }

    public Type getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getPack() {
        return pack;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public enum Type {
        /**
         * Each constant passes two drawable ids in constructor order: the solid variant first,
         * then the bordered one. Swapping them would swap the two getters' results.
         */
        JUICE(R.drawable.button_orange_solid, R.drawable.button_orange_border),
        SNACK(R.drawable.button_red_solid, R.drawable.button_red_border),
        DRINKS(R.drawable.button_blue_solid, R.drawable.button_blue_border);

        /**
         * DEFAULT refers to the JUICE constant, not to a separate value.
         */
        public static Type DEFAULT = Type.JUICE;

        private final int solidBackground;
        private final int borderBackground;

        Type(int solidBackground, int borderBackground) {
            this.solidBackground = solidBackground;
            this.borderBackground = borderBackground;
        }

        public int getBorderBackground() {
            return borderBackground;
        }

        public int getSolidBackground() {
            return solidBackground;
        }
    }
}
