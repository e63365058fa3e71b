/*
 * Shows a grid of the albums of type 'selling_story' that are not marked deleted, with each cell
 * showing the album's first image as its cover, and opens that album's images when a cell is
 * tapped. onCreate injects the services, sets the layout, binds the grid, adds the toolbar
 * fragment once and only then builds the grid, because initializeGrid needs both the services and
 * the bound view. The albums list and the two maps keyed by album id are filled together in
 * initializeGrid and then read by the adapter.
 */
package ru.melbedor.pepsicomerchandise.activity;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.Album;
import ru.melbedor.pepsicomerchandise.entity.AlbumImage;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class SellingStoryActivity extends ActionBarActivity {

    @InjectView(R.id.grid_of_images) GridView gridview;

    @Inject AssetService assetService;
    @Inject DataBaseService dataBaseService;

    List<Album> albums;
    /**
     * Cover image path for each album id, or null when the album has no images that are not
     * deleted.
     */
    Map<Long, String>albumCovers;
    /**
     * Big-image paths of each album in _id order, keyed by album id; an album without images maps
     * to an empty list.
     */
    Map<Long, List<String>>albumImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.selling_story_activity);
        ButterKnife.inject(this);

        // Checking the tag first keeps a second toolbar fragment from being added when the
        // activity is recreated and the fragment manager has already restored the earlier one.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        initializeGrid();
    }

    private void initializeGrid() {
        // Albums are sorted by _id, and that order is also their order in the grid, because the
        // adapter is built over this list.
        albums = dataBaseService.getDatabaseCompartment().query(Album.class)
                .withSelection("E_DELETED = 0 and TYPE = 'selling_story'").orderBy("_id").list();
        albumCovers = new HashMap<>();
        albumImages = new HashMap<>();
        for (Album sellingStoryAlbum : albums) {
            // Runs one query per album and passes the id as a string bind argument, so id 7 is
            // sent as "7".
            List<AlbumImage>sellingStoryImages = dataBaseService.getDatabaseCompartment().query(AlbumImage.class)
                    .withSelection("E_DELETED = 0 and  ALBUM_ID = ?", "" + sellingStoryAlbum.getId()).orderBy("_id").list();
            // the first image of an album serves as its cover
            if (!sellingStoryImages.isEmpty())
                albumCovers.put(sellingStoryAlbum.getId(), sellingStoryImages.get(0).getImageBig());
            else
                albumCovers.put(sellingStoryAlbum.getId(), null);

            List<String> images = new ArrayList<>();
            for (AlbumImage sellingStoryImage : sellingStoryImages)
                images.add(sellingStoryImage.getImageBig());
            albumImages.put(sellingStoryAlbum.getId(), images);
        }


        ArrayAdapter<Album> adapter = new ArrayAdapter<Album>(this, R.layout.grid_image_item_with_double_border, albums) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Album sellingStoryAlbum = getItem(position);
                ImageView imageView;
                // A recycled cell is reused when the grid offers one; the item layout is inflated
                // only for new cells.
                if (convertView == null)
                    imageView = (ImageView) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.grid_image_item_with_double_border, parent, false);
                else
                    imageView = (ImageView)convertView;
                // A null cover clears the cell and cancels its pending load, so a recycled view keeps
                // no previous album's picture.
                String albumCover = albumCovers.get(sellingStoryAlbum.getId());
                if (albumCover != null)
                    Picasso.with(SellingStoryActivity.this)
                            .load(assetService.getImageFile(albumCover))
                            .into(imageView);
                else {
                    Picasso.with(SellingStoryActivity.this).cancelRequest(imageView);
                    imageView.setImageDrawable(null);
                }
                return imageView;
            }
        };
        gridview.setAdapter(adapter);
    }

    @OnItemClick(value = R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's item at the tapped position is the Album itself, and the next screen
        // receives its id through the intent.
        Album sellingStoryAlbum = (Album) adapterView.getAdapter().getItem(position);
        startActivity(SellingStoryImagesActivity.createIntent(this, sellingStoryAlbum));
    }
}
