/*
 * Lets Dagger create a StandardFillSaleChannelFragment and inject its fields. attach must run
 * first: it asks the linker for the database service, the asset service and the parent class's
 * members binding. Until then, get and injectMembers would dereference null fields. injectMembers
 * assigns the two services and then passes the object to the parent binding, so inherited fields
 * are filled as well.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class StandardFillSaleChannelFragment$$InjectAdapter extends Binding<StandardFillSaleChannelFragment> implements Provider<StandardFillSaleChannelFragment>, MembersInjector<StandardFillSaleChannelFragment> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;
  private Binding<SaleChannelBodyFragment> supertype;

  /**
   * Registers the class-name key for providing and the "members/" key for field injection. false
   * marks it as unscoped, so each get creates a fresh fragment.
   */
  public StandardFillSaleChannelFragment$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.fragment.StandardFillSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.StandardFillSaleChannelFragment", false, StandardFillSaleChannelFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", StandardFillSaleChannelFragment.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", StandardFillSaleChannelFragment.class, getClass().getClassLoader());
    // Requests only the inherited field injection of SaleChannelBodyFragment under its members
    // key, not a provider for that type.
    supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", StandardFillSaleChannelFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are reported, since the no-argument constructor takes no dependencies.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StandardFillSaleChannelFragment get() {
    StandardFillSaleChannelFragment result = new StandardFillSaleChannelFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StandardFillSaleChannelFragment object) {
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
    supertype.injectMembers(object);
  }

}
