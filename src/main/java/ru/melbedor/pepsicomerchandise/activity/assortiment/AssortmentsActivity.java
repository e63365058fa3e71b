/*
 * Hosts the searchable assortment grid under a toolbar with a menu button. onCreate adds the
 * toolbar and grid fragments only when the fragment manager does not already hold them by tag. It
 * then gives the grid a provider that reads the current query from the toolbar's search view.
 * onStart shows the toolbar's search text and forwards each typed or submitted query to the grid.
 * The grid can therefore pull the query on demand and also receives every change.
 */
package ru.melbedor.pepsicomerchandise.activity.assortiment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.SearchView;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFragment;
import ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class AssortmentsActivity extends ActionBarActivity {
    /**
     * Tag used to find the grid fragment again after the activity is recreated.
     */
    private static final String BODY_FRAGMENT_TAG = "BODY_FRAGMENT_TAG";
    /**
     * Kept as a field so the search-string provider reads the toolbar of this activity instance.
     */
    private ToolbarFragment toolbarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assortments_activity);

        toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        if (toolbarFragment == null) {
            toolbarFragment = ToolbarFragment.withMenuButton();
            getFragmentManager().beginTransaction().add(toolbarFragment, ToolbarFragment.FRAGMENT_TAG).commit();
        }

        AssortmentGridFragment assortmentGridFragment = (AssortmentGridFragment) getFragmentManager().findFragmentByTag(BODY_FRAGMENT_TAG);
        if (assortmentGridFragment == null) {
            assortmentGridFragment = AssortmentGridFragment.createFragment();
            getFragmentManager().beginTransaction().add(R.id.assortment_collection, assortmentGridFragment, BODY_FRAGMENT_TAG).commit();
        }
        // Set on every create, including when the grid was found by tag, so the provider always
        // reads this instance's toolbar.
        assortmentGridFragment.setSearchStringProvider(new SaleChannelBodyFragment.SearchStringProvider() {
            @Override
            public String getSearchString() {
                return toolbarFragment.getSearchView().getQuery().toString();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The framework runs pending fragment transactions before onStart, so the fragments
        // committed in onCreate can be found by tag here.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        toolbarFragment.toggleSearchText(true);

        final AssortmentGridFragment assortmentGridFragment = (AssortmentGridFragment) getFragmentManager().findFragmentByTag(BODY_FRAGMENT_TAG);
        toolbarFragment.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and change both call the same method, so the grid filters on every
                // keystroke as well as on submit.
                assortmentGridFragment.onSearchStringChanged(query);
                // Returning false lets the search view also carry out its default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                assortmentGridFragment.onSearchStringChanged(newText);
                return false;
            }
        });
    }
}
