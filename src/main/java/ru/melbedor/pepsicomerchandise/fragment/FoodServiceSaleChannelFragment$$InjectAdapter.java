/*
 * Gives Dagger a way to build and inject FoodServiceSaleChannelFragment. It declares nothing
 * injectable itself, so attach fetches SaleChannelFragment's members binding and injectMembers
 * delegates to it, which fills dataBaseService. get news up a fragment and injects it; the binding
 * is not a singleton. attach must run first, since supertype is null before it.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for the food service channel fragment; its members are those of
 * SaleChannelFragment.
 */
public final class FoodServiceSaleChannelFragment$$InjectAdapter extends Binding<FoodServiceSaleChannelFragment> implements Provider<FoodServiceSaleChannelFragment>, MembersInjector<FoodServiceSaleChannelFragment> {
  private Binding<SaleChannelFragment> supertype;

  public FoodServiceSaleChannelFragment$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.fragment.FoodServiceSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.FoodServiceSaleChannelFragment", false, FoodServiceSaleChannelFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Asks for members-only injection of the parent class, so the inherited dataBaseService field
    // gets filled.
    supertype = (Binding<SaleChannelFragment>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment", FoodServiceSaleChannelFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(supertype);
  }

  @Override
  public FoodServiceSaleChannelFragment get() {
    FoodServiceSaleChannelFragment result = new FoodServiceSaleChannelFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FoodServiceSaleChannelFragment object) {
    supertype.injectMembers(object);
  }
}
