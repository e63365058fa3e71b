/*
 * Shows a grid of score card images for one sales channel and opens a gallery activity when an
 * image is tapped. createFragment stores the channel id in the arguments. onCreateView injects the
 * services, reloads the channel, inflates and binds the layout, then queries the matching
 * galleries and gives them to an adapter that loads each big image with Picasso. The gallery list
 * is kept so a tap can pass every big image to the gallery. The parent's search hooks are left
 * empty.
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
import ru.melbedor.pepsicomerchandise.entity.ScoreCardGallery;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ScoreCardSaleChannelFragment extends SaleChannelBodyFragment {

    /**
     * Bundle key under which createFragment writes the channel id and initializeSalesChannel reads
     * it back.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";

    @Inject DataBaseService dataBaseService;
    @Inject AssetService assetService;
    @InjectView(R.id.grid_of_images) GridView gridView;

    /**
     * Set by initializeGrid, so OnItemClick can rely on it only after onCreateView has run.
     */
    private List<ScoreCardGallery> scoreCardGalleries;
    @NonNull private SalesChannel salesChannel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because initializeSalesChannel and initializeGrid both use
        // dataBaseService.
        PepsicoApplication.injectFragment(this);

        initializeSalesChannel();

        View view = inflater.inflate(R.layout.scorecard_sale_channel_fragment, container, false);
        // Views must be bound before initializeGrid, which sets the adapter on gridView.
        ButterKnife.inject(this, view);

        initializeGrid();

        return view;
    }

    private void initializeGrid() {
        final ScoreCardGallery.Type salesChannelTypeForScoreCard = getSalesChannelTypeForScoreCard();
        // Selects rows not marked deleted whose SALE_CHANNEL_TYPE is 'both' or the channel's own
        // type, ordered by _id. For a modern channel, the string form of the modern type is placed
        // next to 'both' in the list.
        scoreCardGalleries = dataBaseService.getDatabaseCompartment()
                .query(ScoreCardGallery.class)
                .withSelection("E_DELETED = 0 and SALE_CHANNEL_TYPE in ('both', '" + salesChannelTypeForScoreCard + "')")
                .orderBy("_id")
                .list();

        final ArrayAdapter<ScoreCardGallery> adapter = new ArrayAdapter<ScoreCardGallery>(getActivity(), R.layout.grid_image_item_with_border, scoreCardGalleries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ScoreCardGallery scoreCardGallery = getItem(position);
                ImageView imageView;
                // A recycled cell is reused as it is, and only a missing one is inflated. In both
                // cases Picasso then loads the new image into it.
                if (convertView == null) {
                    final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    imageView = (ImageView) layoutInflater.inflate(R.layout.grid_image_item_with_border, parent, false);
                } else {
                    imageView = (ImageView) convertView;
                }
                Picasso.with(getActivity()).load(assetService.getImageFile(scoreCardGallery.getImageBig())).into(imageView);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
    }

    /**
     * Maps the channel's type to the gallery type of the same name. Any type other than modern or
     * traditional throws, which aborts onCreateView.
     */
    private ScoreCardGallery.Type getSalesChannelTypeForScoreCard() {
        final ScoreCardGallery.Type salesChannelTypeForScoreCard;
        switch (salesChannel.getType()) {
            case modern:
                salesChannelTypeForScoreCard = ScoreCardGallery.Type.modern;
                break;
            case traditional:
                salesChannelTypeForScoreCard = ScoreCardGallery.Type.traditional;
                break;
            default:
                throw new RuntimeException("not supported salesChannel.getType() = `" + salesChannel.getType() + "`");
        }
        return salesChannelTypeForScoreCard;
    }

    @OnItemClick( R.id.grid_of_images )
    public void OnItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The gallery receives the big images of all loaded galleries, with the tapped item's big
        // image as the one to show first.
        final ScoreCardGallery scoreCardGallery = (ScoreCardGallery) parent.getAdapter().getItem(position);
        final Intent intent = ImageGalleryActivity.createIntent(getActivity(), ScoreCardGallery.getBigImagesSrc(scoreCardGalleries), scoreCardGallery.getImageBig());
        startActivity(intent);
    }

    private void initializeSalesChannel() {
        Bundle arguments = getArguments();
        // getArguments is null unless arguments were set, as createFragment does. A missing key
        // yields 0.
        long id = arguments.getLong(SALE_CHANNEL_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, id);
    }

    /**
     * This body has no search, so the hooks below do nothing and isSearchRequired returns false.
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

    /**
     * Only the id travels in the arguments. The channel itself is reloaded from the database in
     * onCreateView.
     */
    public static ScoreCardSaleChannelFragment createFragment(SalesChannel salesChannel) {
        ScoreCardSaleChannelFragment fragment = new ScoreCardSaleChannelFragment();
        Bundle args = new Bundle();
        args.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        fragment.setArguments(args);
        return fragment;
    }
}
