/*
 * Stores one combo offer as a Cupboard row with an id, deleted flag and big-image address copied
 * from a presenter. A static helper lists the image addresses of several offers.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.ComboOfferPresenter;

public class ComboOffer {

    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;
    @Column("IMAGE_BIG")
    String imageBig;

    public ComboOffer(ComboOfferPresenter comboOfferPresenter) {
        this.id = comboOfferPresenter.getId();
        this.deleted = comboOfferPresenter.isDeleted();
        this.imageBig = comboOfferPresenter.getImageBig();
    }

    public ComboOffer() {
    }

    public long getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getImageBig() {
        return imageBig;
    }

    /**
     * Returns one address per offer in input order, null addresses included. An empty list gives
     * an empty result, and a null list throws NullPointerException.
     */
    public static List<String> getBigImagesSrc(List<ComboOffer> comboOffers) {
        List<String> result = new ArrayList<>();
        for (ComboOffer comboOffer : comboOffers) {
            result.add(comboOffer.imageBig);
        }

        return result;
    }
}
