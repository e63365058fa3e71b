/*
 * Shows one sales channel as a row of tab buttons above a body fragment. The body is created per
 * tab and found again by a fixed tag. The channel id comes from the arguments and the channel
 * itself is loaded in onActivityCreated, after injection. showBody swaps the body, then updateUi
 * restyles the buttons, and a click on another tab repeats both steps. The toolbar fragment, found
 * by its own tag, feeds its search text to whichever body is shown: live through the query
 * listener set in onStart, and on demand through the provider handed to each body.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import butterknife.ButterKnife;
import butterknife.InjectViews;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;
import ru.melbedor.pepsicomerchandise.ui.MenuElementPosition;

/**
 * One sales channel: a row of tabs that switches the body among the fragments that take a
 * channel, and hands the toolbar's search text to the body shown.
 */
public class SaleChannelFragment extends Fragment {
    public static String SALE_CHANNEL_ID = "SALE_CHANNEL_ID";
    /**
     * Saved-state key holding the active tab's enum name, which is turned back into a Tab with
     * valueOf.
     */
    private static final String ACTIVE_TAB = "ACTIVE_TAB";
    /**
     * The body is always added under this tag, which is how getBody finds the current one.
     */
    private static final String BODY_FRAGMENT_TAG = "SALE_CHANNEL_BODY_FRAGMENT";

    @Inject
    DataBaseService dataBaseService;

    @InjectViews({R.id.sale_channel_planograms_tab, R.id.sale_channel_score_cards_tab, R.id.sale_channel_model_shop_tab,
            R.id.sale_channel_standard_fill_tab, R.id.sale_channel_combo_offers_tab, R.id.sale_channel_equipment_tab,
            R.id.sale_channel_assortment_tab})
    List<Button> tabButtons;

    /**
     * Loaded from the database in onActivityCreated; only the id is kept in the arguments.
     */
    private SalesChannel salesChannel;
    private Tab activeTab;

    public static SaleChannelFragment createFragment(SalesChannel salesChannel) {
        return withSalesChannel(new SaleChannelFragment(), salesChannel);
    }

    /**
     * Generic so subclasses such as the food service fragment can reuse it and get their own type
     * back; only the channel id is stored.
     */
    static <T extends SaleChannelFragment> T withSalesChannel(T fragment, SalesChannel salesChannel) {
        Bundle arguments = new Bundle();
        arguments.putLong(SALE_CHANNEL_ID, salesChannel.getId());
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The tabs this channel shows, in row order.
     */
    protected List<Tab> getTabs() {
        // Subclasses may leave tabs out; the first tab in the list is the one shown by default.
        return Arrays.asList(Tab.values());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_channel_fragment, container, false);
        // Only the views are bound here; injection and loading wait for onActivityCreated.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the next line, which reads dataBaseService.
        PepsicoApplication.injectFragment(this);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, getArguments().getLong(SALE_CHANNEL_ID));
        // The default is the first tab this channel shows, not always PLANOGRAMS.
        activeTab = getTabs().get(0);
        // A tab saved before a recreation wins over the default.
        if (savedInstanceState != null && savedInstanceState.getString(ACTIVE_TAB) != null) {
            activeTab = Tab.valueOf(savedInstanceState.getString(ACTIVE_TAB));
        }
        // A body restored by the fragment manager is removed and replaced here, so the shown body
        // always matches activeTab.
        showBody(activeTab);
        updateUi();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the listener is set again and points at this fragment's
        // body.
        getToolbarFragment().getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                getBody().onSearchStringChanged(query);
                // Returning false leaves the SearchView's default action in place after the body
                // is told.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getBody().onSearchStringChanged(newText);
                return false;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ACTIVE_TAB, activeTab.name());
    }

    @OnClick({R.id.sale_channel_planograms_tab, R.id.sale_channel_score_cards_tab, R.id.sale_channel_model_shop_tab,
            R.id.sale_channel_standard_fill_tab, R.id.sale_channel_combo_offers_tab, R.id.sale_channel_equipment_tab,
            R.id.sale_channel_assortment_tab})
    public void onTabClick(View view) {
        // The button's position in tabButtons is the Tab ordinal; for example, the third button,
        // index 2, gives MODEL_SHOP.
        Tab tab = Tab.values()[tabButtons.indexOf(view)];
        // Clicking the active tab does nothing; its button is disabled anyway by updateUi.
        if (tab != activeTab) {
            activeTab = tab;
            showBody(tab);
            updateUi();
        }
    }

    /**
     * Removes the old body, then shows the tab's body with the toolbar search it needs.
     */
    private void showBody(Tab tab) {
        SaleChannelBodyFragment oldBody = getBody();
        if (oldBody != null) {
            // The old body is asked to remove itself before the replacement is committed.
            oldBody.removeBody();
        }
        SaleChannelBodyFragment body = tab.createBody(salesChannel);
        // The provider reads the toolbar's query each time it is called, so the body always gets
        // the current text rather than a copy.
        body.setSearchStringProvider(new SaleChannelBodyFragment.SearchStringProvider() {
            @Override
            public String getSearchString() {
                return getToolbarFragment().getSearchView().getQuery().toString();
            }
        });
        getFragmentManager().beginTransaction().replace(R.id.sale_channel_body, body, BODY_FRAGMENT_TAG).commit();
        // Shows or hides the toolbar search field according to what the new body needs.
        getToolbarFragment().toggleSearchText(body.isSearchRequired());
    }

    private SaleChannelBodyFragment getBody() {
        return (SaleChannelBodyFragment) getFragmentManager().findFragmentByTag(BODY_FRAGMENT_TAG);
    }

    private ToolbarFragment getToolbarFragment() {
        return (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
    }

    private void updateUi() {
        List<Tab> tabs = getTabs();
        // Walks all Tab values because tabButtons holds one button per value, indexed by ordinal.
        for (Tab tab : Tab.values()) {
            Button tabView = tabButtons.get(tab.ordinal());
            int index = tabs.indexOf(tab);
            // Tabs this channel lacks are hidden, as SCORE_CARDS is for food service.
            if (index < 0) {
                tabView.setVisibility(View.GONE);
                continue;
            }
            // Position is counted among the shown tabs only; with SCORE_CARDS dropped, PLANOGRAMS
            // is index 0 (FIRST) and ASSORTMENT is index 5 of 6 (LAST). A single shown tab counts
            // as FIRST.
            MenuElementPosition position = index == 0 ? MenuElementPosition.FIRST
                    : index == tabs.size() - 1 ? MenuElementPosition.LAST : MenuElementPosition.MIDDLE;
            // The active tab gets a solid background and white text and cannot be clicked; the
            // others get a border and light blue text.
            tabView.setEnabled(tab != activeTab);
            if (tab == activeTab) {
                tabView.setTextColor(getResources().getColor(R.color.pepsico_white));
                tabView.setBackgroundResource(position.getSolidBackground());
            } else {
                tabView.setTextColor(getResources().getColor(R.color.pepsico_light_blue));
                tabView.setBackgroundResource(position.getBorderBackground());
            }
        }
    }

    /**
     * The bodies that take a channel, in the order of the tab buttons.
     */
    public enum Tab {
        /**
         * The order must match the tab button ids, because ordinals index tabButtons.
         */
        PLANOGRAMS, SCORE_CARDS, MODEL_SHOP, STANDARD_FILL, COMBO_OFFERS, EQUIPMENT, ASSORTMENT;

        /**
         * Builds a fresh body for the channel; the default branch cannot be reached with the
         * current constants.
         */
        SaleChannelBodyFragment createBody(SalesChannel salesChannel) {
            switch (this) {
                case PLANOGRAMS:
                    return PlanogramsSaleChannelFragment.createFragment(salesChannel);
                case SCORE_CARDS:
                    return ScoreCardSaleChannelFragment.createFragment(salesChannel);
                case MODEL_SHOP:
                    return ModelShopSaleChannelFragment.createFragment(salesChannel);
                case STANDARD_FILL:
                    return StandardFillSaleChannelFragment.createFragment(salesChannel);
                case COMBO_OFFERS:
                    return ComboOfferSaleChannelFragment.createFragment(salesChannel);
                case EQUIPMENT:
                    return EquipmentGridFragment.createFragment(salesChannel);
                case ASSORTMENT:
                    return AssortmentGridFragment.createFragment(salesChannel);
                default:
                    throw new RuntimeException("unknown tab = `" + this + "`");
            }
        }
    }
}
