/*
 * Connects the sales channel list view from the layout to the activity's listView field and sends
 * its item clicks to OnItemClick; reset drops the field again.
 */
package ru.melbedor.pepsicomerchandise.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class ModernTradingCollectionActivity$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not a ListView, so a layout without this list cannot be bound.
    view = finder.findRequiredView(source, R.id.sales_channel_list, "field 'listView' and method 'OnItemClick'");
    target.listView = (ListView) finder.castView(view, R.id.sales_channel_list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
