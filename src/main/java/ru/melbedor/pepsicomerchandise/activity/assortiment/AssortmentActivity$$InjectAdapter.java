/*
 * Supplies AssortmentActivity instances to Dagger's object graph and fills their database and
 * asset service fields. The linker calls attach first to resolve the two service bindings.
 * getDependencies then reports them as member-injection dependencies. get and injectMembers can
 * run only after attach, because both read the bound fields.
 */
package ru.melbedor.pepsicomerchandise.activity.assortiment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class AssortmentActivity$$InjectAdapter extends Binding<AssortmentActivity> implements Provider<AssortmentActivity>, MembersInjector<AssortmentActivity> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;

  public AssortmentActivity$$InjectAdapter() {
    // The provider key is the class name and the members key adds a "members/" prefix; false marks
    // this binding as not a singleton.
    super("ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity", "members/ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity", false, ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set, not the provider set, because they feed field
    // injection and not a constructor.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
  }

  @Override
  public AssortmentActivity get() {
    AssortmentActivity result = new AssortmentActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AssortmentActivity object) {
    // The fields are assigned directly, so they must stay non-private and in this package.
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
  }

}
