/*
 * Sale-channel body that shows one channel's large schema image and opens it full screen on tap.
 * The channel id travels in the fragment arguments, set by createFragment, and onCreateView
 * reloads the SalesChannel from the database on every view creation. The image file comes from
 * AssetService and is loaded into the bound ImageView by Picasso. This body has no search, so the
 * search and removal callbacks do nothing.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.FullImageActivity;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ModelShopSaleChannelFragment extends SaleChannelBodyFragment {

    /**
     * Arguments key for the channel id; written by createFragment and read by
     * initializeSalesChannel.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;

    @NonNull
    private SalesChannel salesChannel;

    @InjectView(R.id.model_shop_image)
    ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to come before initializeSalesChannel, which uses the injected dataBaseService.
        PepsicoApplication.injectFragment(this);
        initializeSalesChannel();

        final View view = inflater.inflate(R.layout.model_shop_sale_channel_fragment, container, false);
        // Binds imageView and the click handler; this must happen before Picasso targets
        // imageView.
        ButterKnife.inject(this, view);

        Picasso.with(getActivity())
                .load(assetService.getImageFile(salesChannel.getSchemaImageBig()))
                .into(imageView);
        return view;
    }

    @OnClick(R.id.model_shop_image)
    public void onImageClick() {
        // Passes the same schema image name that was loaded into the thumbnail.
        startActivity(FullImageActivity.createIntent(getActivity(), salesChannel.getSchemaImageBig()));
    }


    private void initializeSalesChannel() {
        // Requires arguments set by createFragment; without them getArguments returns null, and
        // Bundle.getLong returns 0 when the key is missing.
        final long salesChannelId = getArguments().getLong(SALE_CHANNEL_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, salesChannelId);
    }


    @Override
    public void removeBody() {
        // do nothing
    }

    @Override
    public boolean isSearchRequired() {
        // Tells the caller this body uses no search text, unlike the planogram list body.
        return false;
    }

    @Override
    public void onSearchStringChanged(String searchString) {
        // do nothing
    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {
        // do nothing
    }

    /**
     * Stores only the id, not the entity, so the arguments survive recreation and the channel is
     * read again when the view is rebuilt.
     */
    public static ModelShopSaleChannelFragment createFragment(SalesChannel salesChannel) {
        ModelShopSaleChannelFragment modelShopSaleChannelFragment = new ModelShopSaleChannelFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        modelShopSaleChannelFragment.setArguments(argumentsBundle);
        return modelShopSaleChannelFragment;
    }
}
