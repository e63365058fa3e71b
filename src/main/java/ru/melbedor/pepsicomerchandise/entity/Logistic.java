/*
 * Stores one logistics image as a Cupboard row, with id, big-image address and deleted flag taken
 * from a presenter. A static helper collects the image addresses of many rows.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.LogisticPresenter;

public class Logistic {

    @Column(DbUtils.ID_FIELD)
    long id;
    @Column("IMAGE_BIG")
    String imageBig;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    public Logistic(LogisticPresenter logisticPresenter) {
        this.id = logisticPresenter.getId();
        this.imageBig = logisticPresenter.getImageBig();
        this.deleted = logisticPresenter.isDeleted();
    }

    public Logistic() {
    }

    public long getId() {
        return id;
    }

    public String getImageBig() {
        return imageBig;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Keeps input order with one entry per row, nulls included. Empty input gives an empty list,
     * and null input throws NullPointerException.
     */
    public static List<String> getBigImagesSrc(List<Logistic> logistics) {
        List<String> result = new ArrayList<>();
        for (Logistic logistic : logistics) {
            result.add(logistic.imageBig);
        }

        return result;
    }
}
