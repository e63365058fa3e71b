/*
 * Creates EquipmentActivity instances for Dagger and fills their database service field. attach
 * must resolve the DataBaseService binding before get or injectMembers read it. getDependencies
 * lists that binding as a member-injection dependency so the graph can link it.
 */
package ru.melbedor.pepsicomerchandise.activity.equipment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class EquipmentActivity$$InjectAdapter extends Binding<EquipmentActivity> implements Provider<EquipmentActivity>, MembersInjector<EquipmentActivity> {
  private Binding<DataBaseService> dataBaseService;

  public EquipmentActivity$$InjectAdapter() {
    // false marks this binding as not a singleton; the members key carries the "members/" prefix.
    super("ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity", false, ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dataBaseService);
  }

  @Override
  public EquipmentActivity get() {
    // get builds the activity with its no-argument constructor and then injects fields, the same
    // step injectMembers performs on an instance created elsewhere.
    EquipmentActivity result = new EquipmentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EquipmentActivity object) {
    object.dataBaseService = dataBaseService.get();
  }

}
