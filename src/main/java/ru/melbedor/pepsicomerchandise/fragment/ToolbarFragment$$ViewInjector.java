/*
 * Binds the toolbar fragment's six view fields from a source view by resource id, and wires the
 * back, menu and update-database buttons to the fragment's click handlers. The source is the
 * action bar's custom view that ToolbarFragment.getSearchView passes in. reset sets the same six
 * fields back to null.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class ToolbarFragment$$ViewInjector<T extends ToolbarFragment> implements ButterKnife.Injector<T> {
  /**
   * The single `view` variable is reused for each lookup, so each listener has to be attached to
   * the view just found before the next lookup replaces it. The description string names the field
   * or method that needs the view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_db_date, "field 'updateDbDateTextView'");
    target.updateDbDateTextView = finder.castView(view, R.id.update_db_date, "field 'updateDbDateTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.toolbar_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_back_button, "field 'backImageView' and method 'onBackClick'");
    target.backImageView = finder.castView(view, R.id.toolbar_back_button, "field 'backImageView'");
    // ButterKnife's debouncing listener keeps a burst of rapid taps from calling the fragment's
    // handler more than once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_menu_button, "field 'menuImageView' and method 'onMenuClick'");
    target.menuImageView = finder.castView(view, R.id.toolbar_menu_button, "field 'menuImageView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_update_db_button, "field 'updateDbButton' and method 'onUpdateDbClick'");
    target.updateDbButton = finder.castView(view, R.id.toolbar_update_db_button, "field 'updateDbButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUpdateDbClick(p0);
        }
      });
    // The search view is bound last; ToolbarFragment.getSearchView tests this field for null to
    // decide whether the custom view still has to be installed and bound.
    view = finder.findRequiredView(source, R.id.search_input_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_input_view, "field 'searchView'");
  }

  /**
   * After reset, the next getSearchView call finds searchView null and installs and binds the
   * custom layout again.
   */
  @Override public void reset(T target) {
    target.updateDbDateTextView = null;
    target.titleTextView = null;
    target.backImageView = null;
    target.menuImageView = null;
    target.updateDbButton = null;
    target.searchView = null;
  }
}
