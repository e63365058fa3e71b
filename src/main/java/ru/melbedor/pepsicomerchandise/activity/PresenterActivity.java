/*
 * Shows the entry screen, whose four buttons open the traditional trading, modern trading, food
 * service and combo offer collection screens. onCreate sets the layout, binds the click handlers
 * and adds the back-button toolbar unless a restored one already exists.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.melbedor.pepsicomerchandise.R;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

public class PresenterActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.presenter_activity);
		// Binding must come after setContentView because the click handlers attach to views in the
		// inflated layout.
		ButterKnife.inject(this);

		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager.findFragmentByTag(ToolbarFragment.FRAGMENT_TAG) == null) {
			fragmentManager.
					beginTransaction().
					add(ToolbarFragment.withBackButton(), ToolbarFragment.FRAGMENT_TAG).
					commit();
		}
	}

	@OnClick(R.id.show_traditional_trading_collection_activity)
	public void showTraditionalTradingCollectionActivity(View view) {
		// Each handler starts its target screen with an explicit intent and no extras; the clicked
		// view is not used.
		Intent intent = new Intent(this, TraditionalTradingCollectionActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.show_modern_trading_collection_activity)
	public void showModernTradingCollectionActivity(View view) {
		Intent intent = new Intent(this, ModernTradingCollectionActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.show_food_service_collection_activity)
	public void showFoodServiceCollectionActivity(View view) {
		Intent intent = new Intent(this, FoodServiceCollectionActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.show_combo_offer_collection_activity)
	public void showComboOfferCollectionActivity(View view) {
		Intent intent = new Intent(this, ComboOfferCollectionActivity.class);
		startActivity(intent);
	}
}
