package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Binds the channel's tab buttons to onTabClick and collects them into tabButtons in the order of
 * SaleChannelFragment.Tab.
 */
public class SaleChannelFragment$$ViewInjector<T extends SaleChannelFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    View.OnClickListener listener = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onTabClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.sale_channel_planograms_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_score_cards_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_model_shop_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_standard_fill_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_combo_offers_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_equipment_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.sale_channel_assortment_tab, "method 'onTabClick'");
    view.setOnClickListener(listener);
    target.tabButtons = ButterKnife.Finder.listOf(
        finder.<Button>findRequiredView(source, R.id.sale_channel_planograms_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_score_cards_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_model_shop_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_standard_fill_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_combo_offers_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_equipment_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.sale_channel_assortment_tab, "field 'tabButtons'"));
  }

  @Override public void reset(T target) {
    target.tabButtons = null;
  }
}
