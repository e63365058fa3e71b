/*
 * Binds the filter fragment's juice, snack and drinks buttons from a view hierarchy. Each button
 * gets a click listener that forwards to onFilterItemSelected. The same three views are then
 * collected into the target's filterButtons list. reset sets that list back to null.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

public class AssortmentGridFilterFragment$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFilterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.assortment_filter_juice_button, "method 'onFilterItemSelected'");
    // The debouncing listener suppresses rapid repeat clicks before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFilterItemSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assortment_filter_snack_button, "method 'onFilterItemSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFilterItemSelected(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.assortment_filter_drinks_button, "method 'onFilterItemSelected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFilterItemSelected(p0);
      }
    });
    // The list order (juice, snack, drinks) is the order in which updateUi walks the buttons.
    target.filterButtons = ButterKnife.Finder.listOf(
        (Button) finder.findRequiredView(source, R.id.assortment_filter_juice_button, "field 'filterButtons'"), 
        (Button) finder.findRequiredView(source, R.id.assortment_filter_snack_button, "field 'filterButtons'"), 
        (Button) finder.findRequiredView(source, R.id.assortment_filter_drinks_button, "field 'filterButtons'"));
  }

  @Override public void reset(T target) {
    target.filterButtons = null;
  }
}
