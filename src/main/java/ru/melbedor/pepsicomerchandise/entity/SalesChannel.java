/*
 * Represents one sales channel row. The presenter constructor copies the id, deleted flag, title,
 * schema image and enum type, stores a lower-case title for case-insensitive matching, and
 * serialises the standard image list into a JSON string column. getImagesAsList reverses that
 * serialisation with the IMAGE_LIST_TYPE token and yields only the big-image addresses.
 */
package ru.melbedor.pepsicomerchandise.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.json.SaleChannelPresenter;

public class SalesChannel {

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson can rebuild a
     * List<SaleChannelPresenter.Image> instead of a list of generic maps.
     */
    public static Type IMAGE_LIST_TYPE = new TypeToken<List<SaleChannelPresenter.Image>>() {
    }.getType();

    @Column(DbUtils.ID_FIELD)
    long id;

    @Column(DbUtils.DELETED_FIELD)
    boolean deleted;

    @Column("TITLE")
    String title;

    @Column("LOWER_CASE_TITLE")
    String lowerCaseTitle;

    @Column("SCHEMA_IMAGE_BIG")
    String schemaImageBig;

    @Column("TYPE")
    SalesChannel.SalesChanelType type;

    @Column("STANDARD_IMAGES")
    String standardImages;

    public SalesChannel(SaleChannelPresenter saleChannelPresenter) {
        this.id = saleChannelPresenter.getId();
        this.deleted = saleChannelPresenter.isDeleted();
        this.title = saleChannelPresenter.getTitle();
        // toLowerCase throws NullPointerException when the presenter's title is null, so a title
        // is required.
        this.lowerCaseTitle = saleChannelPresenter.getTitle().toLowerCase();
        this.schemaImageBig = saleChannelPresenter.getSchemaImageBig();
        this.type = saleChannelPresenter.getType();
        this.standardImages = Utils.GSON.toJson(saleChannelPresenter.getStandardImages());
    }

    public SalesChannel() {
    }

    /**
     * Returns a new list on every call. It is empty when the column is null or empty; otherwise it
     * has one big-image address per stored image in order, so three stored images give three
     * addresses.
     */
    public List<String> getImagesAsList() {
        List<String> result;
        if(this.standardImages != null && !this.standardImages.isEmpty()) {
            List<SaleChannelPresenter.Image> imageList = Utils.GSON.fromJson(this.standardImages,IMAGE_LIST_TYPE);
            result = new ArrayList<>();

            // The stored JSON is the literal "null" when the list was missing; it gives none.
            if (imageList != null) {
                for(SaleChannelPresenter.Image image:imageList) {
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

    public String getTitle() {
        return title;
    }

    public String getLowerCaseTitle() {
        return lowerCaseTitle;
    }

    public SalesChanelType getType() {
        return type;
    }

    public String getSchemaImageBig() {
        return schemaImageBig;
    }

    @Override
    public String toString() {
        // Returns the title as the text form, so the result is null when no title was set.
        return title;
    }

    public enum SalesChanelType {
        foodservice,
        modern,
        traditional
    }
}
