/*
 * Stores one layout whose image list is kept as a Gson JSON string in a single IMAGES column. The
 * presenter constructor serialises that list and also saves a lower-case title. getImageAsList
 * parses the string back with the IMAGE_LIST_TYPE token and returns only each image's big-image
 * address.
 */
package ru.melbedor.pepsicomerchandise.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.json.LayoutPresenter;

public class Layout {

    /**
     * The TypeToken keeps the generic element type, which Gson needs to rebuild a
     * List<LayoutPresenter.Image> rather than a list of generic maps.
     */
    public static Type IMAGE_LIST_TYPE = new TypeToken<List<LayoutPresenter.Image>>(){}.getType();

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
    @Column("IMAGES")
    String images;

    public Layout() {
    }

    public Layout(LayoutPresenter layoutPresenter) {
        this.id = layoutPresenter.getId();
        this.deleted = layoutPresenter.isDeleted();
        this.title = layoutPresenter.getTitle();
        // A null title from the presenter throws NullPointerException at toLowerCase.
        this.lowerCaseTitle = layoutPresenter.getTitle().toLowerCase();
        this.description = layoutPresenter.getDescription();
        this.images = Utils.GSON.toJson(layoutPresenter.getImages());
    }

    /**
     * Builds a new mutable list on every call. It is empty when the column is null or empty;
     * otherwise it holds one address per stored image in stored order, so two stored images give
     * two addresses.
     */
    public List<String> getImageAsList() {
        List<String> result;
        if(this.images != null && !this.images.isEmpty()) {
            List<LayoutPresenter.Image> imageList = Utils.GSON.fromJson(this.images,IMAGE_LIST_TYPE);
            result = new ArrayList<>();
            // The stored JSON is the literal "null" when the list was missing; it gives none.
            if (imageList != null) {
                for(LayoutPresenter.Image image:imageList) {
                    result.add(image.getImageBig());
                }
            }
        } else {
            result = new ArrayList<>();
        }
        return result;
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

    public String getImages() {
        return images;
    }
}
