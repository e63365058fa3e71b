/*
 * Screen for combo offers. onCreate injects fields and binds views, then adds a back-button
 * ToolbarFragment under its tag and a ComboOfferSaleChannelFragment in the body container, each
 * only when the fragment manager does not already hold one, so recreation does not stack
 * duplicates.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class ComboOfferCollectionActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.combo_offer_collection_activity);
        ButterKnife.inject(this);

        // The toolbar has no container id, so it is found by FRAGMENT_TAG, the same check the
        // other activities use.
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        // A body restored after recreation is reused, as in FoodServiceActivity.
        if (getFragmentManager().findFragmentById(R.id.combo_offer_activity_body) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.combo_offer_activity_body, ComboOfferSaleChannelFragment.createFragment())
                    .commit();
        }
    }
}
