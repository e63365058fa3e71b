/*
 * Keeps one company-information image as a Cupboard row, filled from a presenter with id,
 * big-image address and deleted flag. A static helper gathers the image addresses of a list of
 * rows.
 */
package ru.melbedor.pepsicomerchandise.entity;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.pepsicomerchandise.json.CompanyInformationPresenter;

public class CompanyInfo {
    @Column(DbUtils.ID_FIELD)
    long id;
    @Column("IMAGE_BIG")
    String imageBig;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    public CompanyInfo(CompanyInformationPresenter companyInformationPresenter) {
        this.id = companyInformationPresenter.getId();
        this.imageBig = companyInformationPresenter.getImageBig();
        this.deleted = companyInformationPresenter.isDeleted();
    }

    public CompanyInfo() {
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
     * Preserves input order and count, so a null address appears as a null entry. An empty input
     * gives an empty list, and a null input throws NullPointerException.
     */
    public static List<String> getBigImagesSrc(List<CompanyInfo> companyInfos) {
        List<String> result = new ArrayList<>();
        for (CompanyInfo companyInfo : companyInfos) {
            result.add(companyInfo.imageBig);
        }

        return result;
    }
}
