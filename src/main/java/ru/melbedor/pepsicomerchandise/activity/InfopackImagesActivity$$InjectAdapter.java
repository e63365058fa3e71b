/*
 * Creates InfopackImagesActivity instances for Dagger and fills their DataBaseService and
 * AssetService fields. The two dependency bindings are resolved in attach and reported in
 * getDependencies. injectMembers then reads them. attach must run before get or injectMembers,
 * because both Binding fields are null until it does.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class InfopackImagesActivity$$InjectAdapter extends Binding<InfopackImagesActivity>
    implements MembersInjector<InfopackImagesActivity>, Provider<InfopackImagesActivity> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;

  public InfopackImagesActivity$$InjectAdapter() {
    // The first key provides the activity itself and the "members/" key covers field injection.
    // false marks the binding as not a singleton, so every get call builds a new activity.
    super("ru.melbedor.pepsicomerchandise.activity.InfopackImagesActivity", "members/ru.melbedor.pepsicomerchandise.activity.InfopackImagesActivity", false, InfopackImagesActivity.class);
  }

  @Override 
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified type name, with the activity class recorded as the
    // requester and this adapter's class loader used to load them.
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", InfopackImagesActivity.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", InfopackImagesActivity.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into injectMembersBindings rather than getBindings because they fill
    // fields, not constructor arguments.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
  }

  @Override 
  public InfopackImagesActivity get() {
    InfopackImagesActivity result = new InfopackImagesActivity();
    // A new activity is built with its no-argument constructor and then receives the same field
    // injection that an existing instance would.
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(InfopackImagesActivity object) {
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
  }
}
