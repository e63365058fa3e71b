/*
 * Injects SaleChannelFragment's dataBaseService with Dagger. attach looks up the DataBaseService
 * binding by class name. injectMembers assigns its instance to the fragment's field. get creates a
 * fragment and then injects it. Subclass adapters such as the food service one reuse this binding
 * through the members/ key of this class.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Dagger binding that fills the dataBaseService field on the fragment.
 */
public final class SaleChannelFragment$$InjectAdapter extends Binding<SaleChannelFragment> implements Provider<SaleChannelFragment>, MembersInjector<SaleChannelFragment> {
  private Binding<DataBaseService> dataBaseService;

  public SaleChannelFragment$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment", false, SaleChannelFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", SaleChannelFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dataBaseService);
  }

  @Override
  public SaleChannelFragment get() {
    SaleChannelFragment result = new SaleChannelFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SaleChannelFragment object) {
    // The fragment reads this field only after calling PepsicoApplication.injectFragment in
    // onActivityCreated.
    object.dataBaseService = dataBaseService.get();
  }
}
