/*
 * Shows combo offers not marked deleted as a grid of large images, ordered by _id, and opens an
 * image gallery when one is tapped. onCreateView injects the services, resolves the optional sales
 * channel from the arguments, queries the offers, inflates the layout, binds the grid through
 * ButterKnife and installs an adapter that loads each image with Picasso through the asset
 * service. The offer list stays in a field so the click handler can pass the big image of every
 * offer to the gallery. The search hooks and removeBody do nothing for this body.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import ru.melbedor.pepsicomerchandise.entity.ComboOffer;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ComboOfferSaleChannelFragment extends SaleChannelBodyFragment {
    /**
     * Arguments key: createFragment(SalesChannel) writes the channel id under it and
     * initializeSalesChannel reads it back.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";
    @InjectView(R.id.grid_of_images)
    GridView gridView;
    @Nullable
    private SalesChannel salesChannel;

    /**
     * This body takes no search input, so the two search callbacks below are left empty.
     */
    @Override
    public boolean isSearchRequired() {
        return false;
    }

    @Override
    public void onSearchStringChanged(String searchString) {

    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {

    }

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;

    private List<ComboOffer> comboOffers;

    public static ComboOfferSaleChannelFragment createFragment() {
        return new ComboOfferSaleChannelFragment();
    }

    /**
     * The channel must not be null. Only its id goes into the arguments, and the channel itself is
     * reloaded from the database when the view is created.
     */
    public static ComboOfferSaleChannelFragment createFragment(SalesChannel salesChannel) {
        ComboOfferSaleChannelFragment fragment = new ComboOfferSaleChannelFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void removeBody() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first because initializeSalesChannel and the offer query both use
        // dataBaseService.
        PepsicoApplication.injectFragment(this);

        initializeSalesChannel();

        comboOffers = dataBaseService.getDatabaseCompartment().query(ComboOffer.class)
         .withSelection("E_DELETED = 0")
         .orderBy("_id").list();

        View view = inflater.inflate(R.layout.combo_offer_sale_channel_fragment, container, false);
        // gridView is only set once this call returns, so setAdapter has to come after it.
        ButterKnife.inject(this, view);


        ArrayAdapter<ComboOffer> gridAdapter = new ArrayAdapter<ComboOffer>(getActivity(), R.layout.grid_image_item_with_border, comboOffers) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ComboOffer comboOffer = getItem(position);

                ImageView imageView;

                // A recycled cell from the grid is reused. Otherwise a new cell is inflated from
                // grid_image_item_with_border, whose root is cast to ImageView.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    imageView = (ImageView) inflater
                        .inflate(R.layout.grid_image_item_with_border, parent, false);
                } else {
                    imageView = (ImageView) convertView;
                }

                // Picasso loads the file that assetService resolves from the offer's big image
                // name and loads it asynchronously into this cell.
                Picasso.with(getActivity()).load(assetService.getImageFile(comboOffer.getImageBig())).into(imageView);

                return imageView;
            }
        };

        gridView.setAdapter(gridAdapter);

        return view;
    }

    @OnItemClick(R.id.grid_of_images)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The offer comes from the adapter at the tapped position. The gallery intent gets the big
        // images of every loaded offer along with this offer's own big image name.
        ComboOffer comboOffer = (ComboOffer) parent.getAdapter().getItem(position);
        Intent i = ImageGalleryActivity.createIntent(getActivity(), ComboOffer.getBigImagesSrc(comboOffers), comboOffer.getImageBig());
        startActivity(i);
    }

    private void initializeSalesChannel() {
        Bundle arguments = getArguments();

        // A fragment made with the no-arg createFragment has no arguments, so its channel stays
        // null.
        if (arguments == null) {
            salesChannel = null;
        } else {
            long salesChannelId = arguments.getLong(SALE_CHANNEL_ID);
            salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, salesChannelId);
        }
    }
}
