/*
 * Attaches click handlers to the presenter screen's four buttons, and each handler forwards to the
 * activity method that opens one sales channel collection screen. No fields are bound, so reset
 * has nothing to clear.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class PresenterActivity$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.activity.PresenterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing button id makes findRequiredView throw, so all four buttons must be present in the
    // presenter layout.
    view = finder.findRequiredView(source, R.id.show_traditional_trading_collection_activity, "method 'showTraditionalTradingCollectionActivity'");
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted after each
    // click, has run, so a quick double tap does not open the screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showTraditionalTradingCollectionActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_modern_trading_collection_activity, "method 'showModernTradingCollectionActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showModernTradingCollectionActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_food_service_collection_activity, "method 'showFoodServiceCollectionActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showFoodServiceCollectionActivity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.show_combo_offer_collection_activity, "method 'showComboOfferCollectionActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showComboOfferCollectionActivity(p0);
        }
      });
  }

  @Override public void reset(T target) {
  }
}
