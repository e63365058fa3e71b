/*
 * Models a product group row with its category and display order, built from a presenter. Two
 * groups count as equal whenever their ids match, whatever their other fields hold, so hash-based
 * sets and maps treat groups with the same id as one.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.ProductGroupPresenter;

public class ProductGroup {

    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    @Column("TITLE")
    String title;

    @Column("CATEGORY_ID")
    int categoryId;

    @Column("E_ORDER")
    int order;


    public ProductGroup(ProductGroupPresenter productGroupPresenter) {
        this.id = productGroupPresenter.getId();
        this.deleted = productGroupPresenter.isDeleted();
        this.title = productGroupPresenter.getTitle();
        this.categoryId = productGroupPresenter.getCategoryId();
        this.order = productGroupPresenter.getOrder();
    }

    public ProductGroup() {
    }

    public long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a ProductGroup.
        if (o == null || getClass() != o.getClass()) return false;

        ProductGroup that = (ProductGroup) o;

        if (id != that.id) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does. For id 4294967297, the
        // shift gives 1 and the XOR gives 4294967296, whose low 32 bits are 0.
        return (int) (id ^ (id >>> 32));
    }
}
