/*
 * Binds the equipment_body frame to EquipmentActivity's view field on inject and clears that field
 * on reset.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ru.melbedor.pepsicomerchandise.R;

public class EquipmentActivity$$ViewInjector<T extends ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity> implements ButterKnife.Injector<T> {
  
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.equipment_body, "field 'view'");
    // A view of a type other than FrameLayout under this id makes this line throw.
    target.view = (FrameLayout) finder.castView(view, R.id.equipment_body, "field 'view'");
  }
  
  @Override
  public void reset(T target) {
    target.view = null;
  }
}
