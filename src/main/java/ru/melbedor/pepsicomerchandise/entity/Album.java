/*
 * Holds one album as a Cupboard row built from a server presenter. The id, deleted flag and type
 * are copied straight across. The title is read from a JSON string of extra information, parsed
 * with the shared Gson instance into the nested holder class.
 */
package ru.melbedor.pepsicomerchandise.entity;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.json.AlbumPresenter;

public class Album{

    @Column(DbUtils.ID_FIELD)
    long id;
    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    @Column("TYPE")
    String type;

    @Column("TITLE")
    String title;

    public Album(AlbumPresenter albumInformationPresenter) {
        this.id = albumInformationPresenter.getId();
        this.deleted = albumInformationPresenter.isDeleted();

        AdditionalInformation additionalInformation = Utils.GSON.fromJson(albumInformationPresenter.getAdditionalInformation(),
                Album.AdditionalInformation.class);

        this.type = albumInformationPresenter.getType();

        // Gson returns null for a null or empty string, so in that case the title stays null
        // rather than failing.
        if (additionalInformation != null) {
            this.title = additionalInformation.title;
        }
    }

    public Album() {
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    private static class AdditionalInformation {

        private String title;

    }



}
