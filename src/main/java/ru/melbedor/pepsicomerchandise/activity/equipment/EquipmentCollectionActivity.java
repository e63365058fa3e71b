/*
 * Hosts the searchable equipment grid under a toolbar with a menu button. onCreate injects
 * dependencies and binds views. It then adds the toolbar and grid fragments only when they are
 * absent by tag, and gives the grid a provider that reads the toolbar's search query. onStart
 * turns on the toolbar's search text, sends each changed or submitted query to the grid, and makes
 * the action bar's search input view visible.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.SearchView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.EquipmentGridFragment;
import ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class EquipmentCollectionActivity extends ActionBarActivity {
    /**
     * Tag used to find the grid fragment again after the activity is recreated.
     */
    private static final String EQUIPMENT_BODY_TAG = "EQUIPMENT_BODY_TAG";
    /**
     * Kept as a field so the search-string provider reads this instance's toolbar.
     */
    private ToolbarFragment toolbarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.equipment_collection_activity);
        ButterKnife.inject(this);

        toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        if (toolbarFragment == null) {
            toolbarFragment = ToolbarFragment.withMenuButton();
            getFragmentManager().beginTransaction().add(toolbarFragment, ToolbarFragment.FRAGMENT_TAG).commit();
        }

        EquipmentGridFragment equipmentGridFragment = (EquipmentGridFragment) getFragmentManager().findFragmentByTag(EQUIPMENT_BODY_TAG);
        if(equipmentGridFragment == null) {
            equipmentGridFragment = EquipmentGridFragment.createFragment();
            // The container is empty on a fresh start, so this replace places the grid there under
            // EQUIPMENT_BODY_TAG.
            getFragmentManager().beginTransaction().replace(R.id.all_equipment_grid, equipmentGridFragment, EQUIPMENT_BODY_TAG).commit();
        }
        // Set on every create, including when the grid was found by tag, so the provider reads the
        // current toolbar.
        equipmentGridFragment.setSearchStringProvider(new SaleChannelBodyFragment.SearchStringProvider() {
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
        // committed in onCreate can be found here.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG);
        toolbarFragment.toggleSearchText(true);

        final EquipmentGridFragment equipmentGridFragment = (EquipmentGridFragment) getFragmentManager().findFragmentByTag(EQUIPMENT_BODY_TAG);
        toolbarFragment.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and change both call the same method, so the grid refilters on every
                // keystroke; returning false keeps the search view's default handling.
                equipmentGridFragment.onSearchStringChanged(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                equipmentGridFragment.onSearchStringChanged(newText);
                return false;
            }
        });
        // Requires the support action bar to carry a custom view that contains search_input_view,
        // which this line shows after the search text is turned on.
        getSupportActionBar().getCustomView().findViewById(R.id.search_input_view).setVisibility(View.VISIBLE);
    }
}
