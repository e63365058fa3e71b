/*
 * Binds the two tab buttons of the database tab strip and routes clicks on both to the fragment's
 * single onMenuItemClick handler, which tells the buttons apart by view id. reset clears only the
 * button list.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class UpdateDbTabsFragment$$ViewInjector<T extends UpdateDbTabsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both listeners call the same handler, so a click on the tab that is already active reaches
    // it too. The handler ignores that case.
    view = finder.findRequiredView(source, R.id.update_tab_setup_db_tab, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update_tab_update_db_tab, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    // The list keeps the order of the ids, with the setup tab first. updateUi and
    // enableInactiveTab walk this list.
    target.tabButtons = ButterKnife.Finder.listOf(
        finder.<Button>findRequiredView(source, R.id.update_tab_setup_db_tab, "field 'tabButtons'"),
        finder.<Button>findRequiredView(source, R.id.update_tab_update_db_tab, "field 'tabButtons'"));
  }

  @Override public void reset(T target) {
    target.tabButtons = null;
  }
}
