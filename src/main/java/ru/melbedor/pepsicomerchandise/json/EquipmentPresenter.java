/*
 * Read-only equipment record filled reflectively from deserialized data, carrying its own list of
 * user comments as nested records. Dimensions use boxed Double, so a size missing from the input
 * stays null instead of becoming 0.0. Each comment points back to its equipment through
 * equipmentId.
 */
package ru.melbedor.pepsicomerchandise.json;

import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
public class EquipmentPresenter {
    private int id;
    private boolean deleted;
    private String title;
    private String description;
    /**
     * Boxed so callers can tell an absent dimension (null) from a real zero; unboxing a null one
     * throws NullPointerException.
     */
    private Double width;
    private Double height;
    private Double depth;
    private String type;
    private String imagePreview;
    private String imageBig;
    /**
     * Stays null when the input has no comments; the getter hands out this list itself, so changes
     * by a caller change this record.
     */
    private List<CommentPresenter> comments;

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTitle() {
        return title;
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

    public String getType() {
        return type;
    }

    public String getImagePreview() {
        return imagePreview;
    }

    public String getImageBig() {
        return imageBig;
    }

    public List<CommentPresenter> getComments() {
        return comments;
    }

    /**
     * One comment on an equipment item; equipmentId is a long here while the parent id is an int,
     * so a link stays valid only while ids fit in int range.
     */
    public static class CommentPresenter {

        private long id;
        private boolean deleted;
        private long equipmentId;
        private String userName;
        /**
         * A java.util.Date, so the deserializer must be able to parse whatever date format the
         * input uses for this field.
         */
        private Date createdDate;
        private String text;

        public long getId() {
            return id;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public long getEquipmentId() {
            return equipmentId;
        }

        public String getUserName() {
            return userName;
        }

        public Date getCreatedDate() {
            return createdDate;
        }

        public String getText() {
            return text;
        }

    }

}
