/*
 * Screen for one sales channel. onCreate injects the database service, adds a back-button toolbar
 * once, and loads the SalesChannel whose id comes in the launching intent under SALES_CHANE_ID. It
 * titles the screen with the channel and puts a FoodServiceSaleChannelFragment for it in the body
 * container, unless one is already tagged FOOD_SERVICE_BODY_FRAGMENT.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.fragment.FoodServiceSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class FoodServiceActivity extends ActionBarActivity {

    /**
     * Intent extra key for the sales channel id; callers must put a long value under it.
     */
    public static String SALES_CHANE_ID = "SALES_CHANE_ID";

    private static String FOOD_SERVICE_BODY_FRAGMENT = "FOOD_SERVICE_BODY_FRAGMENT";

    @Inject
    DataBaseService dataBaseService;

    SalesChannel salesChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.food_service_activity);
        ButterKnife.inject(this);

        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG)
                    .commit();
        }

        initializeView();

        // The tag check keeps a restored body fragment after recreation; replace removes whatever
        // else is in the container.
        if (getFragmentManager().findFragmentByTag(FOOD_SERVICE_BODY_FRAGMENT) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.food_service_trading_sale_channel_info,
                            FoodServiceSaleChannelFragment.createFragment(salesChannel), FOOD_SERVICE_BODY_FRAGMENT)
                    .commit();
        }
    }

    private void initializeView() {
        // The launching intent must carry extras, and a missing key reads as 0.
        Long id = getIntent().getExtras().getLong(SALES_CHANE_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, id);
        setTitle(salesChannel.getTitle());
    }
}
