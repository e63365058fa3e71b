package ru.melbedor.pepsicomerchandise.json;

import java.util.List;

/**
 * Read-only layout (planogram) record with its images.
 */
@SuppressWarnings("unused")
public class LayoutPresenter {
    /**
     * Set by reflection while parsing JSON, which is why there are no setters and the warning is
     * suppressed.
     */
    private int id;
    private boolean deleted;
    private String title;
    private String description;
    /**
     * May be null when the key is absent.
     */
    private List<Image> images;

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

    /**
     * Returns the stored list itself. Callers must handle null.
     */
    public List<Image> getImages() {
        return images;
    }

    /**
     * Wrapper for one layout image, matching a JSON object with an imageBig key.
     */
    public static final class Image {
        private String imageBig;

        public String getImageBig() {
            return imageBig;
        }
    }
}
