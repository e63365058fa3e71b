/*
 * Wires the views of the inflated menu layout into an EquipmentGridMenuFragment and routes button
 * clicks back to it. inject looks up each required view by id, stores the row containers and the
 * foodservice section in the target's fields, and attaches a click listener to each of the ten
 * menu buttons that forwards the view to onMenuItemClick. It then collects the same ten buttons
 * into the target's menuItems list. It must run before the target reads any of these fields, and
 * reset clears them again afterwards.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.melbedor.pepsicomerchandise.R;

/**
 * Implements ButterKnife's Injector contract for the fragment type, so ButterKnife.inject(this,
 * view) in the fragment ends up calling inject here with the inflated root as source.
 */
public class EquipmentGridMenuFragment$$ViewInjector<T extends EquipmentGridMenuFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call searches source for the id and fails with an error that quotes the
   * description string when the view is absent, so a layout missing any of these ids fails at
   * inflation time rather than later with a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_first, "field 'firstMenuView'");
    target.firstMenuView = view;
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading, "field 'tradingSecondMenu'");
    target.tradingSecondMenu = view;
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice, "field 'foodserviceSecondMenu'");
    target.foodserviceSecondMenu = view;
    // One lookup serves two bindings here: the foodservice button is both stored as
    // foodServiceSection, so the fragment can hide it, and given the click listener.
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_first_foodservice, "field 'foodServiceSection' and method 'onMenuItemClick'");
    target.foodServiceSection = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onMenuItemClick once; doClick receives the clicked view, which the
    // fragment maps back to a menu type by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    // From here on the buttons get only the click binding; their references reach the fragment
    // through the menuItems list built at the end.
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_first_trading, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_first_refrigeration, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_first_other, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_juice, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_drinks, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_snacks, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_bottling, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_refrigeration, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_trading, "method 'onMenuItemClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMenuItemClick(p0);
        }
      });
    // The buttons are looked up again in the order of the fragment's @InjectViews list: indexes 0
    // to 3 are the first row, 4 to 6 the trading row and 7 to 9 the foodservice row. Each cast to
    // Button throws if the layout uses another widget type for that id.
    target.menuItems = ButterKnife.Finder.listOf(
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_first_trading, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_first_refrigeration, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_first_foodservice, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_first_other, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_juice, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_drinks, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_trading_snacks, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_bottling, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_refrigeration, "field 'menuItems'"),
        (Button) finder.findRequiredView(source, R.id.equipment_grid_menu_second_foodservice_trading, "field 'menuItems'"));
  }

  /**
   * Nulls only the stored references; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.firstMenuView = null;
    target.tradingSecondMenu = null;
    target.foodserviceSecondMenu = null;
    target.foodServiceSection = null;
    target.menuItems = null;
  }
}
