/*
 * Represents one equipment item persisted through Cupboard and built from a presenter. It stores a
 * lower-case copy of the title for case-insensitive matching and three nullable dimensions, which
 * getSize joins into one display string. The presenter constructor never sets the order column, so
 * it stays 0 unless Cupboard fills it from a stored row.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.EquipmentPresenter;

public class Equipment {
    @Column("E_ORDER")
    int order;
    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;
    @Column("TITLE")
    String title;
    @Column("LOWER_CASE_TITLE")
    String lowerCaseTitle;
    @Column("DESCRIPTION")
    String description;
    /**
     * The dimensions are boxed Double, so each can be null, unlike a primitive that would default
     * to 0.
     */
    @Column("HEIGHT")
    Double height;
    @Column("WIDTH")
    Double width;
    @Column("DEPTH")
    Double depth;
    @Column("TYPE")
    String type;
    @Column("IMAGE_PREVIEW")
    String imagePreview;
    @Column("IMAGE_BIG")
    String imageBig;

    public Equipment() {
    }

    public Equipment(EquipmentPresenter equipmentPresenter) {
        this.id = equipmentPresenter.getId();
        this.deleted = equipmentPresenter.isDeleted();
        this.title = equipmentPresenter.getTitle();
        // A null title from the presenter makes toLowerCase throw NullPointerException here.
        this.lowerCaseTitle = equipmentPresenter.getTitle().toLowerCase();
        this.description = equipmentPresenter.getDescription();
        this.height = equipmentPresenter.getHeight();
        this.width = equipmentPresenter.getWidth();
        this.depth = equipmentPresenter.getDepth();
        this.type = equipmentPresenter.getType();
        this.imagePreview = equipmentPresenter.getImagePreview();
        this.imageBig = equipmentPresenter.getImageBig();

    }

    public String getSize() {
        // Labels precede height, width and depth in that order. String concatenation prints a null
        // dimension as "null", so height 1.8, width 0.6 and no depth give "В - 1.8, Ш - 0.6, Г -
        // null".
        return "В - " + height + ", Ш - " + width + ", Г - " + depth;
    }

    public long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTitle() {
        return title;
    }

    public String getLowerCaseTitle() {
        return lowerCaseTitle;
    }

    public String getDescription() {
        return description;
    }

    public Double getWidth() {
        return width;
    }

    public Double getHeight() {
        return height;
    }

    public Double getDepth() {
        return depth;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public String getImageBig() {
        return imageBig;
    }

    /**
     * Declares no constants; the type column itself is stored as a plain string.
     */
    public enum Type {
        ;
    }

}
