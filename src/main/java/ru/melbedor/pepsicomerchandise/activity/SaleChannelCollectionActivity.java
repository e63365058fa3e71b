/*
 * Base for sales channel list screens that react to changes in the search text and get the current
 * query from a provider they are given.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.support.v7.app.ActionBarActivity;

abstract public class SaleChannelCollectionActivity extends ActionBarActivity {

	abstract public void onSearchStringChanged(String searchText);

	abstract public void setSearchStringProvider(SearchStringProvider searchStringProvider);

	public interface SearchStringProvider {
		String getSearchString();
	}
}
