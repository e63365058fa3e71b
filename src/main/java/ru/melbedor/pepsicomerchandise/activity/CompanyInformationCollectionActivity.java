/*
 * Grid of company information images. onCreate injects the services, binds the grid, adds a
 * menu-button toolbar once, and fills the grid with the CompanyInfo rows that are not deleted,
 * ordered by _id. Each cell loads its row's big image file through Picasso. A click opens
 * ImageGalleryActivity with the big images of every listed row, starting at the clicked one.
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
import ru.melbedor.pepsicomerchandise.entity.CompanyInfo;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class CompanyInformationCollectionActivity extends ActionBarActivity {

    @InjectView(R.id.grid_of_images)
    GridView gridview;

    @Inject
    DataBaseService dataBaseService;

    @Inject
    AssetService assetService;

    /**
     * Query result kept after initializeGrid so a click can pass the whole list to the gallery; it
     * stays null until onCreate runs.
     */
    private List<CompanyInfo> companyInformationItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.company_information_collection_activity);
        ButterKnife.inject(this);

        // Added only when no fragment was restored under the same tag.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withMenuButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        initializeGrid();
    }

    private void initializeGrid() {
        // Rows flagged E_DELETED are skipped, and ordering by _id gives the grid a stable order.
        companyInformationItems = dataBaseService.getDatabaseCompartment().query(CompanyInfo.class)
                .withSelection("E_DELETED = 0")
                .orderBy("_id")
                .list();
        ArrayAdapter<CompanyInfo> adapter = new ArrayAdapter<CompanyInfo>(this, R.layout.grid_image_item_with_border, companyInformationItems) {
            public View getView(int position, View convertView, ViewGroup parent) {
                CompanyInfo companyInfo = getItem(position);

                ImageView imageView;
                // Reuses the cell view the grid hands back; only when convertView is null is a new
                // one inflated, with attachToRoot false because the grid adds the view itself.
                if (convertView == null) {
                    imageView = (ImageView) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.grid_image_item_with_border, parent, false);
                } else {
                    imageView = (ImageView) convertView;
                }
                // Picasso cancels any earlier load into a reused ImageView, so a recycled cell
                // does not end up showing the previous item's image.
                Picasso.with(CompanyInformationCollectionActivity.this)
                        .load(assetService.getImageFile(companyInfo.getImageBig()))
                        .into(imageView);
                return imageView;
            }
        };

        gridview.setAdapter(adapter);
    }

    @OnItemClick(R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Taken from the adapter at the clicked position, which is the same element of
        // companyInformationItems.
        CompanyInfo companyInfo = (CompanyInfo) parent.getAdapter().getItem(position);
        Intent intent = ImageGalleryActivity.createIntent(this, CompanyInfo.getBigImagesSrc(companyInformationItems), companyInfo.getImageBig());
        startActivity(intent);
    }
}
