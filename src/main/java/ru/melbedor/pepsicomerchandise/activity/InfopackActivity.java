/*
 * Shows a grid of infopack albums, each cell showing the album's cover image, and opens
 * InfopackImagesActivity for a tapped album. onCreate injects services, binds views, adds the
 * back-button toolbar unless one was restored, and builds the grid once. initializeGrid loads the
 * non-deleted infopack albums, then queries each album's non-deleted images. It stores the first
 * image's big source as the cover, and all big sources in a list, both keyed by album id. The
 * adapter reads the cover map for each cell it draws.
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

public class InfopackActivity extends ActionBarActivity {

    @InjectView(R.id.grid_of_images)
    GridView gridview;

    @Inject
	DataBaseService dataBaseService;

	@Inject
	AssetService assetService;

	/**
	 * Filled by initializeGrid. An album with no images maps to null in albumCovers and to an
	 * empty list in albumImages.
	 */
	Map<Long, String> albumCovers;
	Map<Long, List<String>> albumImages;
	List<Album> albums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PepsicoApplication.injectActivity(this);
	    setContentView(R.layout.infopack_activity);
        ButterKnife.inject(this);
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

	    initializeGrid();
    }


    private void initializeGrid() {

	    // One query fetches the albums, then one more runs per album, so N albums cost N+1
	    // queries.
	    albums = dataBaseService.getDatabaseCompartment().query(Album.class)
			    .withSelection("E_DELETED = 0 and TYPE = 'infopack'")
			    .orderBy("_id")
			    .list();


	    albumCovers = new HashMap<>();
	    albumImages = new HashMap<>();

	    for (Album album: albums) {

		    // This local list has the same name as the albumImages field, which is why the field
		    // is written through this.albumImages below.
		    List<AlbumImage> albumImages = dataBaseService.getDatabaseCompartment().query(AlbumImage.class)
				    .withSelection("E_DELETED = 0 and  ALBUM_ID = ?", ""+album.getId())
				    .orderBy("_id")
				    .list();

		    if (!albumImages.isEmpty()) {
			    // Images are ordered by _id, so the cover is the image with the lowest id.
			    albumCovers.put(album.getId(), albumImages.get(0).getImageBig());
		    } else {
			    albumCovers.put(album.getId(), null);
		    }

		    List<String> images = new ArrayList<>();

		    for (AlbumImage image : albumImages) {
			    images.add(image.getImageBig());
		    }

		    this.albumImages.put(album.getId(), images);
	    }


	    ArrayAdapter<Album> adapter = new ArrayAdapter<Album>(this, R.layout.grid_image_item_with_double_border, albums) {

		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {

			    final Album album = getItem(position);

			    ImageView imageView;
			    // The cell layout's root is itself an ImageView, so an inflated or recycled view
			    // is used directly and ArrayAdapter's default text binding is skipped.
			    if (convertView == null) {
				    // if it's not recycled, inflate a new view
				    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

				    imageView = (ImageView) inflater.inflate(R.layout.grid_image_item_with_double_border, parent, false);

			    } else {
				    imageView = (ImageView) convertView;
			    }
			    String albumCover = albumCovers.get(album.getId());

			    if (albumCover != null) {
				    // Picasso cancels an earlier request on the same view when a new one starts,
				    // so a recycled cell ends up showing this album's cover.
				    Picasso.with(InfopackActivity.this).load(assetService.getImageFile(albumCover)).into(imageView);
			    } else {
				    // A recycled cell drops the previous album's cover and any load still on its way.
				    Picasso.with(InfopackActivity.this).cancelRequest(imageView);
				    imageView.setImageDrawable(null);
			    }

			    return imageView;
		    }
	    };

	    gridview.setAdapter(adapter);
    }

    @OnItemClick(R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
	    // The tapped Album is taken from the adapter by position and passed whole to
	    // InfopackImagesActivity.createIntent.
	    final Album album = (Album) parent.getAdapter().getItem(position);
	    startActivity(InfopackImagesActivity.createIntent(this, album));
    }
}
