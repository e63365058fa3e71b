/*
 * Lets Dagger build a ScoreCardSaleChannelFragment and fill its injected fields. The linker calls
 * attach first to resolve bindings for the database service, the asset service and the members of
 * the parent fragment class. After that, get and injectMembers read from those bindings, so
 * calling either one before attach would hit null fields. Injection sets the two service fields
 * and then hands the same object to the parent's members binding.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

public final class ScoreCardSaleChannelFragment$$InjectAdapter extends Binding<ScoreCardSaleChannelFragment> implements Provider<ScoreCardSaleChannelFragment>, MembersInjector<ScoreCardSaleChannelFragment> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;
  private Binding<SaleChannelBodyFragment> supertype;

  /**
   * The first key is used for providing and the "members/" key for field injection. Passing false
   * means no singleton scope, so every call to get builds a new fragment.
   */
  public ScoreCardSaleChannelFragment$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.fragment.ScoreCardSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ScoreCardSaleChannelFragment", false, ScoreCardSaleChannelFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ScoreCardSaleChannelFragment.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ScoreCardSaleChannelFragment.class, getClass().getClassLoader());
    // The members key asks only for field injection of the inherited part, not for a way to
    // construct a SaleChannelBodyFragment.
    supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", ScoreCardSaleChannelFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member bindings are listed, because the fragment is built with its no-argument
    // constructor.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ScoreCardSaleChannelFragment get() {
    ScoreCardSaleChannelFragment result = new ScoreCardSaleChannelFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ScoreCardSaleChannelFragment object) {
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
    supertype.injectMembers(object);
  }

}
