/*
 * Creates LogisticsCollectionActivity instances for Dagger and sets their AssetService and
 * DataBaseService fields. attach resolves the two bindings by type name, and getDependencies
 * reports them as field dependencies. injectMembers reads them. The Binding fields are null until
 * attach has run, so get and injectMembers depend on that order.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class LogisticsCollectionActivity$$InjectAdapter extends Binding<LogisticsCollectionActivity>
    implements MembersInjector<LogisticsCollectionActivity>, Provider<LogisticsCollectionActivity> {
  private Binding<AssetService> assetService;
  private Binding<DataBaseService> dataBaseService;

  public LogisticsCollectionActivity$$InjectAdapter() {
    // Registers both a provide key and a "members/" key for the activity. false means every get
    // call builds a new instance instead of reusing one.
    super("ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity", false, LogisticsCollectionActivity.class);
  }

  @Override 
  public void attach(Linker linker) {
    // The activity class is recorded as the requester, which lets a failed lookup report who
    // needed the missing binding.
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", LogisticsCollectionActivity.class, getClass().getClassLoader());
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", LogisticsCollectionActivity.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies because they are assigned to fields after
    // construction.
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(dataBaseService);
  }

  @Override 
  public LogisticsCollectionActivity get() {
    // The no-argument constructor runs first, and injectMembers then assigns both services to the
    // new activity.
    LogisticsCollectionActivity result = new LogisticsCollectionActivity();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(LogisticsCollectionActivity object) {
    object.assetService = assetService.get();
    object.dataBaseService = dataBaseService.get();
  }
}
