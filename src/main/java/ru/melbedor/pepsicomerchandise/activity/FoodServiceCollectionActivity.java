/*
 * Lists food service sales channels from the local database, filtered by the search text in a
 * shared toolbar fragment, and opens FoodServiceActivity for a tapped channel. onCreate injects
 * services, inflates and binds the layout, and makes sure a toolbar fragment exists. The search
 * provider it installs reads that toolbar's query. onStart fills the list from that query, shows
 * the search input, and sends every query change or submit to onSearchStringChanged, which reloads
 * the list. Each reload runs a new database query and sets a new adapter.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import java.util.List;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class FoodServiceCollectionActivity extends SaleChannelCollectionActivity {

    @InjectView(R.id.sales_channel_list)
    ListView listView;

    @Inject
    DataBaseService dataBaseService;

    private SearchStringProvider searchStringProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before initializeList uses dataBaseService, and
        // ButterKnife.inject needs setContentView to have inflated the list first.
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.food_service_collection_activity);
        ButterKnife.inject(this);

        // A toolbar restored after recreation is reused, so only one is ever under the tag.
        ToolbarFragment restoredToolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        final ToolbarFragment toolbarFragment = restoredToolbarFragment != null ? restoredToolbarFragment : ToolbarFragment.withBackButton();
        if (restoredToolbarFragment == null) {
            // The fragment transaction's commit is asynchronous, so the provider below holds the
            // instance directly instead of looking it up by tag.
            getFragmentManager().beginTransaction().add(toolbarFragment, ToolbarFragment.FRAGMENT_TAG).commit();
        }

        setSearchStringProvider(new SearchStringProvider() {
            @Override
            public String getSearchString() {
                // The query is read each time the provider is called rather than stored, so each
                // list rebuild sees the current search text.
                return toolbarFragment.getSearchView().getQuery().toString();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back from a channel screen reloads the list with
        // whatever query is then in the search view.
        initializeList(searchStringProvider.getSearchString());
        // Makes the search input inside the action bar's custom view visible for this screen.
        View root = getSupportActionBar().getCustomView().findViewById(R.id.search_input_view);
        root.setVisibility(View.VISIBLE);

        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        // The listener is set again on each start. Both typing and submitting trigger a full
        // reload, and returning false leaves the search view's own default handling in place.
        toolbarFragment.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchString) {
                onSearchStringChanged(searchString);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchString) {
                onSearchStringChanged(searchString);
                return false;
            }
        });


    }

    @Override
    public void onSearchStringChanged(String searchString) {
        initializeList(searchString);
    }

    @Override
    public void setSearchStringProvider(SearchStringProvider searchStringProvider) {
        this.searchStringProvider = searchStringProvider;
    }

    private void initializeList(String searchString) {

        List<SalesChannel> list;

        // Null or empty text takes the unfiltered branch, so clearing the search shows every
        // non-deleted food service channel.
        if (searchString != null && !searchString.isEmpty()) {
            // Matches the text anywhere in TITLE, or its lowercase form anywhere in
            // LOWER_CASE_TITLE. For example, "Cafe" becomes the bound patterns %Cafe% and %cafe%.
            list = dataBaseService.getDatabaseCompartment().query(SalesChannel.class)
                    .withSelection("E_DELETED = 0 and type = ? and ((TITLE like ?) or (LOWER_CASE_TITLE like ?))", SalesChannel.SalesChanelType.foodservice.toString(), "%"+searchString+"%", "%"+searchString.toLowerCase()+"%")
                    .orderBy("_id")
                    .list();
        } else {
            list = dataBaseService.getDatabaseCompartment().query(SalesChannel.class)
                    .withSelection("E_DELETED = 0 and type = ?", SalesChannel.SalesChanelType.foodservice.toString())
                    .orderBy("_id")
                    .list();
        }

        // Each row shows the channel's toString() in the item layout, which ArrayAdapter needs to
        // be a TextView.
        ArrayAdapter<SalesChannel> adapter = new ArrayAdapter<SalesChannel>(this, R.layout.sales_chanel_list_item, list);
        listView.setAdapter(adapter);
    }

    @OnItemClick(R.id.sales_channel_list)
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter by position, so it matches the filtered list currently
        // on screen.
        final SalesChannel salesChannel = (SalesChannel) parent.getAdapter().getItem(position);
        final Intent intent = new Intent(this, FoodServiceActivity.class);
        // Only the channel id is passed, under FoodServiceActivity's SALES_CHANE_ID key.
        intent.putExtra(FoodServiceActivity.SALES_CHANE_ID, salesChannel.getId());
        startActivity(intent);
    }
}
