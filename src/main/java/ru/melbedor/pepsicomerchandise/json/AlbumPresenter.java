/*
 * Read-only album record with private fields and no setters, filled reflectively during
 * deserialization; any field missing from the input keeps its Java default.
 */
package ru.melbedor.pepsicomerchandise.json;

public class AlbumPresenter {
    private int id;

    private boolean deleted;

    private String additionalInformation;

    private String type;

    public int getId() { return id; }

    public boolean isDeleted() { return deleted; }

    public String getAdditionalInformation() { return additionalInformation; }

    public String getType() { return type; }
}
