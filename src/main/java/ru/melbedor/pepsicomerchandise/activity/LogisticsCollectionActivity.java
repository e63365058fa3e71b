/*
 * Shows every non-deleted Logistic record as a grid of big images and opens the gallery over all
 * of them when one is tapped. Services are injected before the layout is bound, and both happen
 * before initializeGrid queries the database. The query result stays in logisticItems, which backs
 * the adapter and later supplies the gallery's full image list.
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
import ru.melbedor.pepsicomerchandise.entity.Logistic;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class LogisticsCollectionActivity extends ActionBarActivity {


    @InjectView(R.id.grid_of_images)
    GridView gridview;

    @Inject
    AssetService assetService;
    @Inject
    DataBaseService dataBaseService;

    /**
     * Query result in _id order, shared by the adapter and the click handler.
     */
    private List<Logistic> logisticItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.logistics_collection_activity);
        ButterKnife.inject(this);
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            // A tagged toolbar restored after recreation is kept, so only one toolbar is ever
            // added.
            getFragmentManager().beginTransaction().add(ToolbarFragment.withMenuButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
        initializeGrid();
    }

    private void initializeGrid() {
        // Loads all rows not flagged deleted, without paging, in ascending _id order.
        logisticItems = dataBaseService.getDatabaseCompartment()
                .query(Logistic.class).withSelection("E_DELETED = 0")
                .orderBy("_id")
                .list();

        // Each Logistic is one cell showing its big image.
        ArrayAdapter<Logistic> adapter = new ArrayAdapter<Logistic>(this, R.layout.grid_image_item_with_border, logisticItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Logistic menuItem = getItem(position);
                ImageView imageView;

                // Inflates a new cell only when no recycled view is supplied, passing parent for
                // layout params without attaching.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    imageView = (ImageView) inflater.inflate(R.layout.grid_image_item_with_border, parent, false);
                } else {
                    imageView = (ImageView) convertView;
                }

                // The stored image path is resolved to a file by the asset service. Picasso loads
                // it asynchronously and cancels any earlier request for this ImageView.
                Picasso.with(LogisticsCollectionActivity.this).load(assetService.getImageFile(menuItem.getImageBig())).into(imageView);
                return imageView;
            }
        };

        gridview.setAdapter(adapter);
    }


    @OnItemClick(R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter holds Logistic objects, so the item at the clicked position casts directly.
        Logistic logistic = (Logistic) parent.getAdapter().getItem(position);
        // The gallery gets the big image paths of all items, rebuilt from logisticItems on every
        // click, with the tapped item's path as the starting image.
        Intent intent = ImageGalleryActivity.createIntent(this, Logistic.getBigImagesSrc(logisticItems), logistic.getImageBig());
        startActivity(intent);
    }
}
