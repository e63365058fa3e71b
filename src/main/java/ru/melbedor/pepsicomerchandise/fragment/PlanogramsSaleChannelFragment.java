/*
 * Lists the layouts (planograms) linked to one sales channel through the SaleChannel2Layout table,
 * narrowed by the current search text. Each row shows a title and a horizontal TwoWayView strip of
 * images, and tapping any image opens PlanogramActivity for that row's layout. The flow runs
 * createFragment storing the channel id, onCreateView injecting services, loading the channel and
 * binding planogramList, then onActivityCreated building the first list from the search provider.
 * After that, onSearchStringChanged rebuilds it each time. updateUi queries the database again on
 * every call and installs a fresh adapter.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.PlanogramActivity;
import ru.melbedor.pepsicomerchandise.entity.Layout;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class PlanogramsSaleChannelFragment extends SaleChannelBodyFragment {

    /**
     * A separate field from the one in ModelShopSaleChannelFragment, though it holds the same
     * text.
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;

    @InjectView(R.id.planogram_list)
    ListView planogramList;

    @NonNull
    private SalesChannel salesChannel;
    private SearchStringProvider searchStringProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to run before initializeSalesChannel, which reads dataBaseService.
        PepsicoApplication.injectFragment(this);
        initializeSalesChannel();

        final View view = inflater.inflate(R.layout.planograms_sale_channel_fragment, container, false);
        // Binds planogramList, which updateUi writes to, so no list can be built before this
        // point.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first list build uses whatever search text is already present. Later changes arrive
        // through onSearchStringChanged. A body restored after recreation has no provider; the
        // channel screen replaces it with a new body.
        if (searchStringProvider != null) {
            updateUi(searchStringProvider.getSearchString());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment tagged FRAGMENT_TAG must already be in this fragment manager,
        // otherwise toolbarFragment is null here.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        // Passes true on every start, which fits isSearchRequired returning true for this body.
        toolbarFragment.toggleSearchText(true);
    }

    @Override
    public void removeBody() {
        // do nothing
    }

    @Override
    public boolean isSearchRequired() {
        return true;
    }

    @Override
    public void onSearchStringChanged(String searchString) {
        // Every change triggers a fresh database query and a new adapter, with no caching between
        // calls.
        updateUi(searchString);
    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {
        // Only stored here; it is read in onActivityCreated, so it must be set before then for the
        // first list to be built.
        this.searchStringProvider = searchStringProvider;
    }

    private void initializeSalesChannel() {
        final long salesChannelId = getArguments().getLong(SALE_CHANNEL_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, salesChannelId);
    }

    public static PlanogramsSaleChannelFragment createFragment(SalesChannel salesChannel) {
        PlanogramsSaleChannelFragment planogramsSaleChannelFragment = new PlanogramsSaleChannelFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        planogramsSaleChannelFragment.setArguments(argumentsBundle);
        return planogramsSaleChannelFragment;
    }

    /**
     * Both queries leave out rows whose E_DELETED is nonzero, keep only layouts whose _id is
     * linked to this channel, and sort by _id. The channel id is passed as text through the + ""
     * concatenation.
     */
    private void updateUi(String filter) {
        List<Layout> listFiltered;

        // A null filter and an empty filter both take the unfiltered branch.
        if (filter != null && !filter.isEmpty()) {
            // With filter "Pep", the arguments become "%Pep%" for TITLE and "%pep%" for
            // LOWER_CASE_TITLE, so a row matches on either column.
            listFiltered = dataBaseService.getDatabaseCompartment().query(Layout.class)
                    .withSelection(
                            "E_DELETED = 0 and  _id in (select LAYOUT_ID from SaleChannel2Layout sc2l where sc2l.SALE_CHANNEL_ID = ?) and ((TITLE like ?) or (LOWER_CASE_TITLE like ?))",
                            salesChannel.getId() + "",
                            "%" + filter + "%",
                            "%" + filter.toLowerCase() + "%")
                    .orderBy("_id")
                    .list();
        } else {
            listFiltered = dataBaseService.getDatabaseCompartment().query(Layout.class)
                    .withSelection(
                            "E_DELETED = 0 and  _id in (select LAYOUT_ID from SaleChannel2Layout sc2l where sc2l.SALE_CHANNEL_ID = ?)",
                            salesChannel.getId() + "")
                    .orderBy("_id")
                    .list();
        }

        ArrayAdapter<Layout> layoutArrayAdapter = new ArrayAdapter<Layout>(
                getActivity(),
                R.layout.planograms_list_item,
                listFiltered
        ) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final Layout layout = getItem(position);
                // Reuses a recycled row when there is one; otherwise it inflates
                // planograms_list_item without attaching it to the parent.
                if (convertView == null) {
                    convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.planograms_list_item, parent, false);
                }
                TextView titleTextView = (TextView) convertView.findViewById(R.id.planogram_list_item_title);
                titleTextView.setText(layout.getTitle());

                TwoWayView imageTwoWayView = (TwoWayView) convertView.findViewById(R.id.planogram_list_item_images);
                // A new image adapter is set on every call, recycled rows included, so the strip
                // always shows the current layout's getImageAsList entries.
                imageTwoWayView.setAdapter(new ArrayAdapter<String>(
                        getActivity(),
                        R.layout.planograms_list_item_image,
                        layout.getImageAsList()
                ) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final String imageSrc = getItem(position);
                        ImageView imageView;
                        // Same reuse pattern as the outer row: the recycled view itself is the
                        // ImageView.
                        if (convertView == null) {
                            imageView = (ImageView)((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.planograms_list_item_image, parent, false);
                        } else {
                            imageView = (ImageView) convertView;
                        }
                        // Picasso's into replaces any load still pending for a recycled ImageView,
                        // so a reused cell ends up with its current image.
                        Picasso.with(getActivity())
                                .load(assetService.getImageFile(imageSrc))
                                .into(imageView);
                        return imageView;
                    }
                });

                // The tapped image's position is ignored: any image opens the whole layout
                // captured for this row.
                imageTwoWayView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        getActivity().startActivity(PlanogramActivity.createIntent(getActivity(), layout));
                    }
                });

                return convertView;
            }
        };

        planogramList.setAdapter(layoutArrayAdapter);
    }
}
