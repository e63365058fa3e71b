/*
 * Shows the big images of one album as a grid, taking the album id from the launching intent, and
 * opens a gallery of those images at the one tapped. createIntent stores the album id under
 * SELLING_STORY_ALBUM_ID. onCreate injects the services, binds the grid and adds the toolbar
 * fragment once. It then calls initialize, which loads the image paths into images, before
 * initializeGrid builds the adapter over that list. The adapter would be built over a null list if
 * the two calls were swapped.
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

public class SellingStoryImagesActivity extends ActionBarActivity {

    @InjectView(R.id.grid_of_images) GridView gridview;

    @Inject
    AssetService assetService;
    @Inject DataBaseService dataBaseService;

    /**
     * Big-image paths of the album's images that are not deleted, in _id order; both the grid
     * adapter and the click handler use this list.
     */
    private List<String> images;

    /**
     * Intent extra key shared by createIntent and initialize; the album id only arrives if both
     * sides use it.
     */
    private static String SELLING_STORY_ALBUM_ID = "SELLING_STORY_ALBUM_ID";

    public static Intent createIntent(Context context, Album sellingStoryAlbum) {
        Intent intent = new Intent(context, SellingStoryImagesActivity.class);
        // Only the album id goes into the intent; the images are read from the database again on
        // the receiving side.
        intent.putExtra(SELLING_STORY_ALBUM_ID, sellingStoryAlbum.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.selling_story_images_activity);
        ButterKnife.inject(this);

        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        initialize();
        initializeGrid();
    }

    private void initialize() {
        // The long read from the extras is boxed to a Long and later turned into a string query
        // argument.
        Long id = getIntent().getExtras().getLong(SELLING_STORY_ALBUM_ID);
        Album album = dataBaseService.getDatabaseCompartment().get(Album.class, id);
        // Deleted images are left out and the rest are ordered by _id, which is the order shown
        // both in the grid and in the gallery.
        List<AlbumImage> sellingStoryImages = dataBaseService.getDatabaseCompartment().query(AlbumImage.class)
                .withSelection("E_DELETED = 0 and  ALBUM_ID = ?", "" + id).orderBy("_id").list();
        images = AlbumImage.getBigImagesSrc(sellingStoryImages);
    }

    private void initializeGrid() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.grid_image_item_with_border, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String image = getItem(position);
                ImageView imageView;
                if (convertView == null)
                    imageView = (ImageView) ((LayoutInflater)getSystemService( LAYOUT_INFLATER_SERVICE )).inflate(
                            R.layout.grid_image_item_with_border, parent, false);
                else
                    imageView = (ImageView)convertView;
                // Each cell starts a load for its own path, so a recycled view also gets the image
                // for its new position.
                Picasso.with(SellingStoryImagesActivity.this)
                        .load(assetService.getImageFile(image))
                        .into(imageView);
                return imageView;
            }
        };
        gridview.setAdapter(adapter);
    }

    @OnItemClick(value = R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String image = (String) adapterView.getAdapter().getItem(position);
        // The gallery receives the full list and the tapped path, so it can open at that image.
        Intent intent = ImageGalleryActivity.createIntent(this, images, image);
        startActivity(intent);
    }
}
