package ru.melbedor.pepsicomerchandise.activity;

import android.content.Intent;

import ru.melbedor.pepsicomerchandise.entity.SalesChannel;

/**
 * Lists traditional-trade sales channels, filtered by the toolbar search text like the modern
 * ones; a row opens the traditional channel screen.
 */
public class TraditionalTradingCollectionActivity extends ModernTradingCollectionActivity {

	/**
	 * Chooses which channels the inherited list loads.
	 */
	@Override
	protected SalesChannel.SalesChanelType getSalesChannelType() {
		return SalesChannel.SalesChanelType.traditional;
	}

	/**
	 * Rows open the traditional channel screen instead of the modern one.
	 */
	@Override
	protected Intent createChannelIntent(SalesChannel salesChannel) {
		return TraditionalTradingActivity.createActivity(this, salesChannel);
	}
}
