/*
 * Shows product groups as a vertical list in which each row holds a horizontally scrolling strip
 * of assortment items of one Assortment.Type, narrowed by toolbar search text and optionally by a
 * sales channel. onCreateView injects the services, loads the channel from the arguments, then
 * inflates and binds the list. onActivityCreated attaches a filter fragment and registers a
 * handler with it. Through that handler the filter fragment supplies a type provider and reports
 * type changes. The host supplies a search-string provider and reports text changes. Either change
 * calls updateUi, which queries the database and replaces the list adapter. Tapping an item opens
 * AssortmentActivity for that item's id.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.lucasr.twowayview.TwoWayView;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity;
import ru.melbedor.pepsicomerchandise.entity.Assortment;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class AssortmentGridFragment extends SaleChannelBodyFragment {

    /**
     * Tag under which the filter fragment is added, found again and removed in the fragment
     * manager.
     */
    private static final String ASSORTMENT_MENU_FRAGMENT_TAG = "ASSORTMENT_MENU_FRAGMENT_TAG";
    /**
     * Argument key holding the sales channel id written by createFragment(SalesChannel).
     */
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";

    @Inject
    DataBaseService dataBaseService;
    @Inject
    AssetService assetService;
    @InjectView(R.id.assortment_groups)
    ListView assortmentGroupsView;
    /**
     * Null when the fragment has no arguments; updateUi then shows all non-deleted groups with no
     * channel restriction.
     */
    @Nullable
    private SalesChannel salesChannel;
    /**
     * Set by the filter fragment through the handler and read when the search text changes, so the
     * current type is kept.
     */
    private AssortmentGridFilterFragment.TypeProvider typeProvider;
    /**
     * Set by the host and read when the filter type changes, so the current search text is kept.
     */
    private SearchStringProvider searchStringProvider;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {

        // This has to come before initializeSalesChannel, which reads dataBaseService.
        PepsicoApplication.injectFragment(this);

        initializeSalesChannel();

        final View view = inflater.inflate(R.layout.assortment_grid_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        AssortmentGridFilterFragment assortmentGridFilterFragment =
                (AssortmentGridFilterFragment) getFragmentManager().findFragmentByTag(ASSORTMENT_MENU_FRAGMENT_TAG);

        // A filter fragment restored by the fragment manager is found by its tag and reused, so a
        // second one is not added.
        if (assortmentGridFilterFragment == null) {
            assortmentGridFilterFragment = AssortmentGridFilterFragment.createFragment();

            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.assortment_grid_filters, assortmentGridFilterFragment, ASSORTMENT_MENU_FRAGMENT_TAG).commit();
        }

        // The handler is registered even on a reused filter fragment, because it refers to this
        // fragment instance.
        assortmentGridFilterFragment.setOnFilterItemSelectedHandler(new AssortmentGridFilterFragment.OnFilterItemSelectedHandler() {
            @Override
            public void onFilterItemSelected(Assortment.Type type) {
                updateUi(type, searchStringProvider.getSearchString());
            }

            @Override
            public void setTypeProvider(AssortmentGridFilterFragment.TypeProvider typeProvider) {
                AssortmentGridFragment.this.typeProvider = typeProvider;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        final ToolbarFragment fragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        // The toolbar search field is shown, matching isSearchRequired returning true.
        fragment.toggleSearchText(true);
    }

    /**
     * The filter fragment was added to the same fragment manager rather than as a child, so
     * removing this body does not take it away. It is removed here by its tag.
     */
    @Override
    public void removeBody() {
        final AssortmentGridFilterFragment assortmentGridFilterFragment = (AssortmentGridFilterFragment) getFragmentManager().findFragmentByTag(ASSORTMENT_MENU_FRAGMENT_TAG);
        getFragmentManager().beginTransaction().remove(assortmentGridFilterFragment).commit();
    }

    @Override
    public boolean isSearchRequired() {
        return true;
    }

    @Override
    public void onSearchStringChanged(String searchText) {
        updateUi(typeProvider.getType(), searchText);
    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {
        this.searchStringProvider = searchStringProvider;
    }

    /**
     * Picks the channel-restricted query when a channel is loaded, otherwise the general one. The
     * list adapter is then replaced as a whole.
     */
    private void updateUi(Assortment.Type type, String searchString) {
        final List<ProductGroupWithAssortment> productGroupWithAssortments;
        if (salesChannel != null) {
            productGroupWithAssortments = extractAssortmentsWithGroups(salesChannel, type, searchString);
        } else {
            productGroupWithAssortments = extractAssortmentsWithGroups(type, searchString);
        }
        assortmentGroupsView.setAdapter(new ArrayAdapter<ProductGroupWithAssortment>(getActivity(), R.layout.assortment_row, productGroupWithAssortments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final ProductGroupWithAssortment productGroupWithAssortment = getItem(position);

                // A recycled row view is reused, and only a new one is inflated.
                if (convertView == null) {
                    final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.assortment_row, parent, false);
                }

                final TwoWayView assortmentView = (TwoWayView) convertView.findViewById(R.id.assortment_two_way_view);

                final View scrollLeftView = convertView.findViewById(R.id.scroll_left);
                final View scrollRightView = convertView.findViewById(R.id.scroll_right);
                // The inner adapter is rebuilt on every bind, because a recycled row may have
                // shown another group.
                assortmentView.setAdapter(new AssortmentRawAdapter(getActivity(), productGroupWithAssortment.assortments, assetService));
                assortmentView.setOnScrollListener(new TwoWayView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(TwoWayView twoWayView, int i) {

                    }

                    @Override
                    public void onScroll(TwoWayView twoWayView, int firstVisibleItem, int visibleCount, int allItems) {
                        // Example: with 10 items, first 0 and 4 visible, the left arrow is hidden
                        // and the right arrow is shown (0+4<10). With first 6, 6+4=10 is not less
                        // than 10, so the right arrow is hidden.
                        if (firstVisibleItem == 0) {
                            scrollLeftView.setVisibility(View.GONE);
                        } else {
                            scrollLeftView.setVisibility(View.VISIBLE);
                        }
                        if (firstVisibleItem + visibleCount < allItems) {
                            scrollRightView.setVisibility(View.VISIBLE);
                        } else {
                            scrollRightView.setVisibility(View.GONE);
                        }
                    }
                });
                assortmentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped item is read from the strip's own adapter, and only its id is
                        // passed to the activity.
                        final Assortment assortment = (Assortment) parent.getAdapter().getItem(position);
                        final Intent intent = new Intent(getActivity(), AssortmentActivity.class);
                        intent.putExtra(AssortmentActivity.ASSORTMENT_ID, assortment.getId());
                        getActivity().startActivity(intent);

                    }
                });
                return convertView;
            }
        });

    }

    /**
     * Walks the group links for the channel in the order the link query returns them, and skips
     * deleted groups. For each remaining group, it keeps items of the given type that belong to
     * both the group and the channel, ordered by _id.
     */
    private List<ProductGroupWithAssortment> extractAssortmentsWithGroups(SalesChannel salesChannel, Assortment.Type type, String searchString) {
        final List<ProductGroup2SaleChannel> productGroup2SaleChannels = dataBaseService.getDatabaseCompartment()
                .query(ProductGroup2SaleChannel.class).withSelection("SALE_CHANNEL_ID = ?", "" + salesChannel.getId()).list();
        final List<ProductGroupWithAssortment> productGroupWithAssortments = new ArrayList<>();
        for (ProductGroup2SaleChannel productGroup2SaleChannel : productGroup2SaleChannels) {
            ProductGroup productGroup = dataBaseService.getDatabaseCompartment().get(ProductGroup.class, productGroup2SaleChannel.getProductGroupId());
            if (!productGroup.isDeleted()) {
                List<Assortment> assortments;

                // A null or empty search string selects the query without the title filter.
                if (searchString != null && !searchString.isEmpty()) {
                    // The text is wrapped for LIKE on both columns. For example, "Tea" becomes
                    // "%Tea%" against TITLE and "%tea%" against LOWER_CASE_TITLE.
                    assortments = dataBaseService.getDatabaseCompartment().query(Assortment.class).withSelection(
                            "TYPE = ? and ((TITLE like ?) or (LOWER_CASE_TITLE like ?)) and _id in " +
                                    "(select pg2p.PRODUCT_ID from ProductGroup2Product pg2p where " +
                                    "pg2p.PRODUCT_GROUP_ID = ? and PRODUCT_ID in " +
                                    " (select p2sc.PRODUCT_ID from Product2SaleChannel p2sc where p2sc.SALE_CHANNEL_ID = ?))", type.name(), "%" + searchString + "%", "%" + searchString.toLowerCase() + "%", "" + productGroup.getId(), "" + salesChannel.getId()).orderBy("_id").list();
                } else {
                    assortments = dataBaseService.getDatabaseCompartment().query(Assortment.class).withSelection(
                            "TYPE = ? and _id in " +
                                    "(select pg2p.PRODUCT_ID from ProductGroup2Product pg2p where " +
                                    "pg2p.PRODUCT_GROUP_ID = ? and PRODUCT_ID in " +
                                    " (select p2sc.PRODUCT_ID from Product2SaleChannel p2sc where p2sc.SALE_CHANNEL_ID = ?))", type.name(), "" + productGroup.getId(), "" + salesChannel.getId()).orderBy("_id").list();
                }
                // Groups with no matching items are dropped, so the list never shows empty rows.
                if (!assortments.isEmpty()) {
                    productGroupWithAssortments.add(new ProductGroupWithAssortment(productGroup, assortments));
                }
            }
        }
        return productGroupWithAssortments;
    }

    /**
     * Used without a channel. It takes groups with E_DELETED = 0 in E_ORDER order and restricts
     * items only by type, group membership and the optional search text.
     */
    private List<ProductGroupWithAssortment> extractAssortmentsWithGroups(Assortment.Type type, String searchString) {
        final List<ProductGroup> productGroups = dataBaseService.getDatabaseCompartment().query(ProductGroup.class)
                .withSelection("E_DELETED = 0")
                .orderBy("E_ORDER")
                .list();
        // Presized to the group count, which is the most rows this can produce.
        final List<ProductGroupWithAssortment> productGroupWithAssortments = new ArrayList<>(productGroups.size());
        for (final ProductGroup productGroup : productGroups) {
            List<Assortment> assortments;
            if (searchString != null && !searchString.isEmpty()) {
                assortments = dataBaseService.getDatabaseCompartment().query(Assortment.class).withSelection(
                        "TYPE = ? and ((TITLE like ?) or (LOWER_CASE_TITLE like ?)) and _id in " +
                                "(select pg2p.PRODUCT_ID from ProductGroup2Product pg2p where " +
                                "pg2p.PRODUCT_GROUP_ID = ?)", type.name(), "%" + searchString + "%", "%" + searchString.toLowerCase() + "%", "" + productGroup.getId()).orderBy("_id").list();
            } else {
                assortments = dataBaseService.getDatabaseCompartment().query(Assortment.class).withSelection(
                        "TYPE = ? and _id in " +
                                "(select pg2p.PRODUCT_ID from ProductGroup2Product pg2p where " +
                                "pg2p.PRODUCT_GROUP_ID = ?)", type.name(), "" + productGroup.getId()).orderBy("_id").list();
            }
            if (!assortments.isEmpty()) {
                productGroupWithAssortments.add(new ProductGroupWithAssortment(productGroup, assortments));
            }
        }
        return productGroupWithAssortments;
    }

    /**
     * Reads only the channel id from the arguments and loads the entity from the database, so the
     * channel is found again when the fragment is recreated.
     */
    private void initializeSalesChannel() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            this.salesChannel = null;
        } else {
            final long salesChannelId = arguments.getLong(SALE_CHANNEL_ID);
            this.salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, salesChannelId);
        }
    }

    /**
     * Without arguments the fragment lists every group, unrestricted by channel.
     */
    public static AssortmentGridFragment createFragment() {
        return new AssortmentGridFragment();
    }

    /**
     * Only the id is stored, because a Bundle holds simple values and the entity is reloaded in
     * initializeSalesChannel.
     */
    public static AssortmentGridFragment createFragment(final SalesChannel salesChannel) {
        final AssortmentGridFragment assortmentGridFragment = new AssortmentGridFragment();

        final Bundle argumentsBundle = new Bundle();
        argumentsBundle.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        assortmentGridFragment.setArguments(argumentsBundle);

        return assortmentGridFragment;
    }

    /**
     * Adapter for one horizontal strip, showing a title and a preview image for each item.
     */
    public static class AssortmentRawAdapter extends ArrayAdapter<Assortment> {
        private final AssetService assetService;

        public AssortmentRawAdapter(Context context, List<Assortment> assortments, AssetService assetService) {
            // The list is copied into an array, so later changes to the group's list do not reach
            // this adapter.
            super(context, R.layout.assortment_row_item, assortments.toArray(new Assortment[assortments.size()]));
            this.assetService = assetService;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Assortment assortment = getItem(position);
            if (convertView == null) {
                final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.assortment_row_item, parent, false);
            }

            final ImageView imageView = (ImageView) convertView.findViewById(R.id.assortment_item_image);
            final TextView textView = (TextView) convertView.findViewById(R.id.assortment_item_title);
            textView.setText(assortment.getTitle());
            // The preview file comes from the asset service, and Picasso loads it into the view
            // asynchronously.
            Picasso.with(getContext()).load(assetService.getImageFile(assortment.getImagePreview())).into(imageView);
            return convertView;
        }
    }

    /**
     * Pairs a group with its non-empty list of matching items; each instance backs one row of the
     * vertical list.
     */
    public static class ProductGroupWithAssortment {
        private final ProductGroup productGroup;
        private final List<Assortment> assortments;

        ProductGroupWithAssortment(ProductGroup productGroup, List<Assortment> assortments) {
            this.productGroup = productGroup;
            this.assortments = assortments;
        }
    }
}
