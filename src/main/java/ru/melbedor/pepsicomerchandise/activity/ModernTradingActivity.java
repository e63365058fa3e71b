/*
 * Displays one sales channel, loaded by the id in the launching intent. It sets the channel's
 * title as the screen title and hosts a SaleChannelFragment for the details. onCreate injects the
 * database service, binds the layout and adds a toolbar with a back button. It then loads the
 * channel before creating the body fragment, which receives the loaded object.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;

import javax.inject.Inject;

import ru.melbedor.pepsicomerchandise.PepsicoApplication;
import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public class ModernTradingActivity extends ActionBarActivity {
    /**
     * Intent extra key written by createActivity and read by initializeView.
     */
    public static String SALES_CHANE_ID = "SALES_CHANE_ID";

    /**
     * Loaded in initializeView and passed to the body fragment; null until onCreate reaches that
     * call.
     */
    SalesChannel salesChannel;

    private static String MODERN_TRADING_BODY_FRAGMENT = "MODERN_TRADING_BODY_FRAGMENT";

    @Inject
    DataBaseService dataBaseService;

    public static Intent createActivity(Context context, SalesChannel salesChannel) {
        Intent intent = new Intent(context, ModernTradingActivity.class);
        // Only the channel id is sent; the entity is reloaded from the database on the receiving
        // side.
        intent.putExtra(SALES_CHANE_ID, salesChannel.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PepsicoApplication.injectActivity(this);
        setContentView(R.layout.modern_trading_activity);
        ButterKnife.inject(this);
        if (getFragmentManager().findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
            getFragmentManager().beginTransaction().add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).commit();
        }
        // Must run before the fragment block below, because createFragment takes salesChannel.
        initializeView();
        // A body fragment restored after recreation is kept, so the channel is still reloaded for
        // the title but not handed to a new fragment.
        if (getFragmentManager().findFragmentByTag(MODERN_TRADING_BODY_FRAGMENT) == null) {
            getFragmentManager().beginTransaction().add(R.id.modern_trading_sale_channel_info, SaleChannelFragment.createFragment(salesChannel), MODERN_TRADING_BODY_FRAGMENT).commit();
        }
    }

    private void initializeView() {
        // getLong yields 0 when the extra is missing, and that 0 is then used as the lookup id.
        Long modernTradingId = getIntent().getExtras().getLong(SALES_CHANE_ID);
        salesChannel = dataBaseService.getDatabaseCompartment().get(SalesChannel.class, modernTradingId);
        setTitle(salesChannel.getTitle());
    }
}
