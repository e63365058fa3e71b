/*
 * Injects PepsicoApplication's dataBaseService field without reflection. The linker first calls
 * attach to resolve the DataBaseService binding. After that, injectMembers fills an existing
 * instance from it, and get builds a new instance and fills it the same way.
 */
package ru.melbedor.pepsicomerchandise;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * A binding for members of PepsicoApplication.
 */
public final class PepsicoApplication$$InjectAdapter extends Binding<PepsicoApplication> implements MembersInjector<PepsicoApplication>, Provider<PepsicoApplication> {
  private Binding<DataBaseService> dataBaseService;

  public PepsicoApplication$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.PepsicoApplication", "members/ru.melbedor.pepsicomerchandise.PepsicoApplication", false, PepsicoApplication.class);
  }

  @Override
  public void attach(Linker linker) {
    // This must run before get or injectMembers, since the binding stays null until the linker
    // resolves it here.
    dataBaseService = (Binding<DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", PepsicoApplication.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // It is listed as a members dependency rather than a constructor one because it fills a field
    // after construction.
    injectMembersBindings.add(dataBaseService);
  }

  @Override
  public PepsicoApplication get() {
    PepsicoApplication result = new PepsicoApplication();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PepsicoApplication object) {
    object.dataBaseService = dataBaseService.get();
  }

}
