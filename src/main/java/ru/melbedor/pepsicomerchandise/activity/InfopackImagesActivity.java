/*
 * Shows the big images of one album in a grid and opens an image gallery at the tapped image.
 * onCreate injects the services before initialize queries the database. It also binds gridview
 * before initializeGrid attaches the adapter. The images list is built once from the album id in
 * the launching intent. Both the grid adapter and the click handler use that list, so the gallery
 * receives the same paths in the same order as the grid.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Album;
import ru.melbedor.pepsicomerchandise.entity.AlbumImage;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class InfopackImagesActivity extends ActionBarActivity {

    /**
     * Big image paths ordered by row _id, filled in initialize and then used as adapter data and
     * as the gallery list.
     */
    private List<String> images;

    /**
     * Intent extra key that createIntent writes and initialize reads.
     */
    public static String INFOPACK_ALBUM_ID = "INFOPACK_ALBUM_ID";

    @InjectView(R.id.grid_of_images)
    GridView gridview;

    @Inject
    AssetService assetService;
    @Inject
    DataBaseService dataBaseService;


    public static Intent createIntent(Context context, Album album) {
        Intent intent = new Intent(context, InfopackImagesActivity.class);
        // Only the album id travels in the intent; the album and its images are reloaded from the
        // database.
        intent.putExtra(INFOPACK_ALBUM_ID, album.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.infopack_images_activity);
        ButterKnife.inject(this);
        // After recreation the fragment manager restores the tagged toolbar, so this check keeps a
        // second toolbar from being added.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
        initialize();
        initializeGrid();
    }

    private void initialize() {
        // getLong returns 0 when the extra is absent, while a missing extras bundle makes
        // getExtras return null and this call throw.
        Long albumId = getIntent().getExtras().getLong(INFOPACK_ALBUM_ID);
        Album album = dataBaseService.getDatabaseCompartment().get(Album.class, albumId);

        // The selection keeps rows not flagged deleted that belong to this album; the id is bound
        // as text, so album 7 becomes the argument "7".
        List<AlbumImage> albumImages = dataBaseService.getDatabaseCompartment()
                .query(AlbumImage.class).withSelection("E_DELETED = 0 and  ALBUM_ID = ?", "" + albumId)
                .orderBy("_id")
                .list();
        images = AlbumImage.getBigImagesSrc(albumImages);
    }

    private void initializeGrid() {
        // The adapter is backed directly by the images list, one cell per path.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.grid_image_item_with_border, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String image = getItem(position);
                ImageView imageView;

                // A recycled cell is reused when offered; otherwise one is inflated with parent
                // passed for layout params but not attached.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    imageView = (ImageView) inflater.inflate(R.layout.grid_image_item_with_border, parent, false);
                } else {
                    imageView = (ImageView) convertView;
                }

                // Picasso loads asynchronously and cancels any earlier request on the same
                // ImageView, so a recycled cell never ends up showing its old position's image.
                Picasso.with(InfopackImagesActivity.this).load(assetService.getImageFile(image)).into(imageView);
                return imageView;
            }
        };

        gridview.setAdapter(adapter);
    }

    @OnItemClick(R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Items in this adapter are path strings, so the cast holds and the gallery opens on the
        // tapped path.
        String bigImagePath = (String) parent.getAdapter().getItem(position);
        Intent intent = ImageGalleryActivity.createIntent(this, images, bigImagePath);
        startActivity(intent);
    }
}
