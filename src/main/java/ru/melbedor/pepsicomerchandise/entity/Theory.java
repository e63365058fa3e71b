/*
 * Holds one theory record as a database row, using Cupboard column annotations for the id,
 * big-image path and deleted flag. A record is filled from its JSON presenter. The static helper
 * lists the image paths of several records in their input order.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.TheoryPresenter;

public class Theory {

    @Column(DbUtils.ID_FIELD)
    long id;

    @Column("IMAGE_BIG")
    String imageBig;

    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    public Theory() {
    }

    public Theory(TheoryPresenter theoryPresenter) {

        this.id = theoryPresenter.getId();
        this.imageBig = theoryPresenter.getImageBig();
        this.deleted = theoryPresenter.isDeleted();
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
     * Adds one path per record, null paths included; an empty list yields an empty result, and a
     * null list throws NullPointerException.
     */
    public static List<String> getBigImagesSrc(List<Theory> theories) {
        List<String> result = new ArrayList<String>();
        for (Theory theory : theories) {
            result.add(theory.imageBig);

        }
        return result;
    }
}
