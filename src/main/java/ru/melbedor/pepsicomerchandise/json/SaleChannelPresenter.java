/*
 * Read-only sale channel record filled reflectively, with a title, a schema image, an enum type
 * and a list of standard images. The nested Image type wraps a single image string so that each
 * element of the incoming image list maps to one object.
 */
package ru.melbedor.pepsicomerchandise.json;

import java.util.List;

import ru.melbedor.pepsicomerchandise.entity.SalesChannel;

public class SaleChannelPresenter {
    private int id;
    private boolean deleted;
    private String title;
    private String schemaImageBig;
    /**
     * The value has to match a constant of SalesChannel.SalesChanelType; this enum is separate
     * from the one ScoreCardGallery uses.
     */
    private SalesChannel.SalesChanelType type;
    /**
     * Null when the input omits it; the getter returns this list itself rather than a copy.
     */
    private List<Image> standardImages;

    public int getId() {
        return id;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getTitle() {
        return title;
    }

    public SalesChannel.SalesChanelType getType() {
        return type;
    }

    public String getSchemaImageBig() {
        return schemaImageBig;
    }

    public List<Image> getStandardImages() {
        return standardImages;
    }

    public static final class Image {
        private String imageBig;

        public String getImageBig() {
            return imageBig;
        }
    }
}
