package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * A binding from the generated class to help inject members of a super class.
 * This allows members from supertypes to be injected without requiring a binding
 * for the super class itself.
 */
public final class ModelShopSaleChannelFragment$$InjectAdapter extends Binding<ModelShopSaleChannelFragment> implements Provider<ModelShopSaleChannelFragment>, MembersInjector<ModelShopSaleChannelFragment> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;
  /**
   * Lets SaleChannelBodyFragment's own injected members be filled in without a separate binding
   * for that class.
   */
  private Binding<SaleChannelBodyFragment> supertype;

  public ModelShopSaleChannelFragment$$InjectAdapter() {
    // Takes the provide key and the members key. false marks the binding as not a singleton.
    super("ru.melbedor.pepsicomerchandise.fragment.ModelShopSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ModelShopSaleChannelFragment", false, ModelShopSaleChannelFragment.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ModelShopSaleChannelFragment.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ModelShopSaleChannelFragment.class, getClass().getClassLoader());
    // Requested by its members/ key, so only member injection is bound for the superclass.
    supertype = (Binding<SaleChannelBodyFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelBodyFragment", ModelShopSaleChannelFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are members-injection dependencies. No constructor dependencies exist because the
    // constructor takes no arguments.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance, including its supertypes.
   */
  @Override
  public ModelShopSaleChannelFragment get() {
    ModelShopSaleChannelFragment result = new ModelShopSaleChannelFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects {@code object} and its supertypes.
   */
  @Override
  public void injectMembers(ModelShopSaleChannelFragment object) {
    // This class's fields are set first, then those declared on the superclass.
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
    supertype.injectMembers(object);
  }

}
