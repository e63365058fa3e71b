/*
 * Lets a fragment report which EquipmentTabsFragment tab it belongs to.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

public interface TabFragment {
    EquipmentTabsFragment.Tab getTab();
}
