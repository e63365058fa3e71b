package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

/**
 * The app's image store: the images of the applied dumps, found by the names the database holds.
 */
@Singleton
public class AssetService {
    private static final String IMAGES_FOLDER = "images";

    private final Context context;

    @Inject
    public AssetService(Context context) {
        this.context = context;
    }

    public void cleanAssets() {
        // Removes the whole images folder; copyDump creates it again.
        Utils.deleteDirectory(getImagesFolder());
    }

    /**
     * Copies the images folder of an unzipped dump into the store, over images of the same name.
     */
    public void copyDump(MerchandiseRestService.UpdateInfo updateInfo) {
        // Null when the dump has no images folder. Then nothing is copied and the store is left as
        // it was.
        File[] images = updateInfo.getImagesFolder(context).listFiles();
        if (images != null) {
            // Created here because cleanAssets may have deleted it.
            getImagesFolder().mkdirs();
            for (File image : images) {
                // Copies only the top level. An existing image with the same name is overwritten.
                Utils.copy(image, getImageFile(image.getName()));
            }
        }
    }

    public File getImageFile(String imageSrc) {
        // imageSrc is joined under the images folder, so it is treated as a relative name.
        return new File(getImagesFolder(), imageSrc);
    }

    public Uri getImageUri(String imageSrc) {
        return Uri.fromFile(getImageFile(imageSrc));
    }

    private File getImagesFolder() {
        return new File(context.getFilesDir(), IMAGES_FOLDER);
    }
}
