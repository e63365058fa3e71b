/*
 * Shows one image full screen. createIntent puts the image source string into an extra. onCreate
 * reads it back, has AssetService turn it into a URI for the image view, and attaches
 * PhotoViewAttacher so the image can be zoomed and panned.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.services.AssetService;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Activity for showing full image
 */
public class FullImageActivity extends Activity {

    /**
     * This extra key links createIntent to the read in onCreate.
     */
    private static String IMAGE_SRC = "IMAGE_SRC";

    @InjectView(R.id.full_image_view)
    ImageView imageView;

    @Inject
    AssetService assetService;

    public static Intent createIntent(Context context, String imageSrc) {
        Intent intent = new Intent(context, FullImageActivity.class);

        intent.putExtra(IMAGE_SRC, imageSrc);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.full_image_activity);
        ButterKnife.inject(this);

        // getExtras() returns null for an intent that has no extras, so the activity has to be
        // started with an intent from createIntent.
        String imageSrc = getIntent().getExtras().getString(IMAGE_SRC);

        imageView.setImageURI(assetService.getImageUri(imageSrc));

        new PhotoViewAttacher(imageView);
    }
}
