/*
 * Shows the images listed on one sales channel record as a grid and opens a gallery activity at
 * the tapped image. createFragment puts the channel id in the arguments. onCreateView injects
 * services, reloads the channel, inflates and binds the layout, and fills the grid from the
 * channel's image list, loading each image through the asset service with Picasso. The list is
 * kept so that a tap can hand all images and the chosen one to the gallery. The search hooks are
 * left empty.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import ru.melbedor.pepsicomerchandise.activity.ImageGalleryActivity;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class StandardFillSaleChannelFragment extends SaleChannelBodyFragment {

    /**
     * Bundle key shared by createFragment and initializeSalesChannel for the channel id.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";

    @Inject DataBaseService dataBaseService;

    @Inject
    AssetService assetService;

    @InjectView(R.id.grid_of_images)
    GridView gridview;
    
    /**
     * Set by initializeGrid and reused by OnItemClick as the full list for the gallery.
     */
    private List<String> images;

    @NonNull private SalesChannel salesChannel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before initializeSalesChannel, which needs dataBaseService.
        PepsicoApplication.injectFragment(this);

        initializeSalesChannel();

        View view = inflater.inflate(R.layout.standard_fill_sale_channel_fragment, container, false);
        // Binding must precede initializeGrid, which uses gridview.
        ButterKnife.inject(this, view);

        initializeGrid();

        return view;
    }

    private void initializeGrid() {

        // The adapter shows this list directly, so an empty list gives an empty grid.
        images = salesChannel.getImagesAsList();

        final ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getActivity(), R.layout.grid_image_item_with_border, images) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final String image = getItem(position);
                        ImageView imageView;
                        // Reuses a recycled cell when one is given and inflates a new one
                        // otherwise. Picasso then loads the image for this position into it.
                        if (convertView == null) {
                            final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            imageView = (ImageView) layoutInflater.inflate(R.layout.grid_image_item_with_border, parent, false);
                        } else {
                            imageView = (ImageView) convertView;
                        }
                        Picasso.with(getActivity()).load(assetService.getImageFile(image)).into(imageView);
                        return imageView;
                    }
                };
        gridview.setAdapter(adapter);
    }

    @OnItemClick( R.id.grid_of_images )
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter holds image strings, so the tapped item is the image to open first.
        final String image = (String) parent.getAdapter().getItem(position);
        final Intent intent = ImageGalleryActivity.createIntent(getActivity(), images, image);
        startActivity(intent);
    }

    private void initializeSalesChannel() {
        Bundle arguments = getArguments();
        // getArguments is null unless arguments were set, as createFragment does. A missing key
        // returns 0.
        long id = arguments.getLong(SALE_CHANNEL_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, id);
    }

    /**
     * No search here, so these hooks are empty and isSearchRequired returns false.
     */
    @Override
    public void onSearchStringChanged(String searchString) {

    }

    @Override
    public boolean isSearchRequired() {
        return false;
    }

    @Override
    public void removeBody() {

    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {

    }

    public static StandardFillSaleChannelFragment createFragment(SalesChannel salesChannel) {
        StandardFillSaleChannelFragment fragment = new StandardFillSaleChannelFragment();
        Bundle args = new Bundle();
        args.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        fragment.setArguments(args);
        return fragment;
    }
}
