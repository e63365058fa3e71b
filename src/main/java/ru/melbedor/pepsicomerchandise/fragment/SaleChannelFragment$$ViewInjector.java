/*
 * Binds the seven channel tab buttons into tabButtons and gives them all one debounced click
 * listener that calls onTabClick.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import java.util.ArrayList;
import java.util.List;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Binds the channel's tab buttons to onTabClick and collects them into tabButtons in the order of
 * SaleChannelFragment.Tab.
 */
public class SaleChannelFragment$$ViewInjector<T extends SaleChannelFragment> implements ButterKnife.Injector<T> {
  /**
   * The order must follow SaleChannelFragment.Tab, because onTabClick turns a button's list index
   * into Tab.values()[index]; the fifth id, index 4, means COMBO_OFFERS.
   */
  private static final int[] TAB_IDS = {R.id.sale_channel_planograms_tab, R.id.sale_channel_score_cards_tab,
      R.id.sale_channel_model_shop_tab, R.id.sale_channel_standard_fill_tab, R.id.sale_channel_combo_offers_tab,
      R.id.sale_channel_equipment_tab, R.id.sale_channel_assortment_tab};

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One shared listener serves all buttons; the clicked view is passed on so the fragment can
    // tell which tab it was.
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClick(p0);
      }
    };
    List<Button> tabButtons = new ArrayList<>();
    for (int id : TAB_IDS) {
      // Every id is required, so a layout missing any tab button fails here, even when the channel
      // hides that tab.
      View view = finder.findRequiredView(source, id, "field 'tabButtons' and method 'onTabClick'");
      view.setOnClickListener(listener);
      tabButtons.add((Button) view);
    }
    target.tabButtons = tabButtons;
  }

  /**
   * Only the list field is cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tabButtons = null;
  }
}
