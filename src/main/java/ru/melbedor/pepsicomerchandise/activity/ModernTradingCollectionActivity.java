/*
 * Lists the modern-type sales channels from the database, narrows the list as the user types in
 * the toolbar search field, and opens the chosen channel's screen. onCreate injects the services,
 * binds the views and installs the toolbar with a provider that reads the toolbar's current query.
 * onStart fills the list from that query and attaches the search listener, and each change to the
 * query rebuilds the adapter through initializeList. An item click reads the SalesChannel back
 * from the adapter and hands it to createChannelIntent.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.FragmentManager;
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
import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ModernTradingCollectionActivity extends SaleChannelCollectionActivity {
	@InjectView(R.id.sales_channel_list)
	ListView listView;
	@Inject
	DataBaseService dataBaseService;
	@Inject
	AssetService assetService;
	private SearchStringProvider searchStringProvider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Services must be injected before onStart, where initializeList uses dataBaseService.
		PepsicoApplication.injectActivity(this);
		setContentView(R.layout.modern_trading_collection_activity);
		// Binding comes after setContentView because the list view must already be in the inflated
		// layout.
		ButterKnife.inject(this);

		FragmentManager fragmentManager = getFragmentManager();
		// A toolbar restored after recreation is reused, so the provider and the search listener
		// set in onStart use the same one.
		ToolbarFragment restoredToolbarFragment = (ToolbarFragment) fragmentManager.findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
		final ToolbarFragment toolbarFragment = restoredToolbarFragment != null ? restoredToolbarFragment : ToolbarFragment.withBackButton();
		if (restoredToolbarFragment == null) {
			fragmentManager
					.beginTransaction()
					.add(toolbarFragment, ToolbarFragment.FRAGMENT_TAG)
					.commit();
		}

		// The provider reads the query each time it is asked, so onStart gets the text the search
		// field holds at that moment, not the text it held at creation.
		setSearchStringProvider(
				new SearchStringProvider() {
					@Override
					public String getSearchString() {
						return toolbarFragment.getSearchView().getQuery().toString();
					}
				}
		);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list is rebuilt on every start from the current query, so coming back to this screen
		// shows results for the text still in the search field.
		initializeList(searchStringProvider.getSearchString());
		getSupportActionBar().
				getCustomView().
				findViewById(R.id.search_input_view).
				setVisibility(View.VISIBLE);
		ToolbarFragment toolbarFragment = (ToolbarFragment)
				getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
		toolbarFragment.getSearchView().setOnQueryTextListener(
				new SearchView.OnQueryTextListener() {
					@Override
					public boolean onQueryTextSubmit(String query) {
						onSearchStringChanged(query);
						return false;
					}

					@Override
					public boolean onQueryTextChange(String newText) {
						onSearchStringChanged(newText);
						return false;
					}
				}
		);
	}

	@Override
	public void onSearchStringChanged(String searchText) {
		initializeList(searchText);
	}

	@Override
	public void setSearchStringProvider(
			SearchStringProvider searchStringProvider) {
		this.searchStringProvider = searchStringProvider;
	}

	protected SalesChannel.SalesChanelType getSalesChannelType() {
		return SalesChannel.SalesChanelType.modern;
	}

	protected Intent createChannelIntent(SalesChannel salesChannel) {
		return ModernTradingActivity.createActivity(this, salesChannel);
	}

	private void initializeList(String searchString) {
		List<SalesChannel> salesChannels;
		// A null or empty query lists every channel of this type not marked deleted.
		if (searchString == null || searchString.isEmpty()) {
			salesChannels = dataBaseService.
					getDatabaseCompartment().query(SalesChannel.class).
					withSelection("E_DELETED = 0 and type = ?", getSalesChannelType().toString()).
					orderBy("_id"). //todo: replace by sorting by title
									list();
		} else {
			// Both columns are matched so that a case-insensitive hit is found: for "Lenta" the
			// arguments become "%Lenta%" for TITLE and "%lenta%" for LOWER_CASE_TITLE.
			salesChannels = dataBaseService.
					getDatabaseCompartment().query(SalesChannel.class).
					withSelection("E_DELETED = 0 and type = ? and ((TITLE like ?) or (LOWER_CASE_TITLE like ?))",
							getSalesChannelType().toString(), "%" + searchString + "%", "%" + searchString.toLowerCase() + "%").
					orderBy("_id"). //todo: replace by sorting by title
									list();
		}
		// Each call replaces the old adapter with a new one, and ArrayAdapter shows each item's
		// toString() in the item layout.
		ArrayAdapter<SalesChannel> adapter = new ArrayAdapter<SalesChannel>(this, R.layout.sales_chanel_list_item, salesChannels);
		listView.setAdapter(adapter);
	}

	@OnItemClick(R.id.sales_channel_list)
	public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter set by the latest initializeList call, so the position
		// matches the filtered list on screen.
		SalesChannel salesChannel = (SalesChannel) parent.getAdapter().getItem(position);
		startActivity(createChannelIntent(salesChannel));
	}
}
