/*
 * Creates ModernTradingActivity instances for Dagger and injects their one DataBaseService field.
 * attach resolves the binding by type name before get or injectMembers reads it. getDependencies
 * reports the binding as a field dependency.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class ModernTradingActivity$$InjectAdapter extends Binding<ModernTradingActivity>
    implements MembersInjector<ModernTradingActivity>, Provider<ModernTradingActivity> {
  private Binding<DataBaseService> dataBaseService;

  public ModernTradingActivity$$InjectAdapter() {
    // Provide key plus "members/" key; false means no singleton, so each get call creates a new
    // activity.
    super("ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity", "members/ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity", false, ModernTradingActivity.class);
  }

  @Override 
  public void attach(Linker linker) {
    // Until this runs, the dataBaseService field is null and injectMembers would throw.
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ModernTradingActivity.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added to the members set because the service is assigned to a field, not passed to a
    // constructor.
    injectMembersBindings.add(dataBaseService);
  }

  @Override 
  public ModernTradingActivity get() {
    ModernTradingActivity result = new ModernTradingActivity();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(ModernTradingActivity object) {
    object.dataBaseService = dataBaseService.get();
  }
}
