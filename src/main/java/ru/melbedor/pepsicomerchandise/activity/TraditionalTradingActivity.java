package ru.melbedor.pepsicomerchandise.activity;

import android.content.Context;
import android.content.Intent;

import ru.melbedor.pepsicomerchandise.entity.SalesChannel;

/**
 * Shows one traditional-trade sales channel, the same way as a modern one.
 */
public class TraditionalTradingActivity extends ModernTradingActivity {

    /**
     * Only the channel id goes into the intent; the channel is loaded again in onCreate.
     */
    public static Intent createActivity(Context context, SalesChannel salesChannel) {
        Intent intent = new Intent(context, TraditionalTradingActivity.class);
        // SALES_CHANE_ID is inherited, so the parent screen reads the id under the same key.
        intent.putExtra(SALES_CHANE_ID, salesChannel.getId());
        return intent;
    }
}
