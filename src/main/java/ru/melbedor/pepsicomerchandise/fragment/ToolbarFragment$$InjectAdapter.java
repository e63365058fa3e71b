package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Dagger binding for ToolbarFragment: supplies only the dataBaseService field, and the constructor
 * takes no dependencies.
 */
public final class ToolbarFragment$$InjectAdapter extends Binding<ToolbarFragment>
    implements Provider<ToolbarFragment>, MembersInjector<ToolbarFragment> {
  private Binding<DataBaseService> dataBaseService;

  public ToolbarFragment$$InjectAdapter() {
    // The false flag marks the binding as not singleton, so each get() builds a new fragment.
    super("ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment", false, ToolbarFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Resolves DataBaseService by its key string; attach must run before get or injectMembers.
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ToolbarFragment.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members dependency is listed, since construction itself needs nothing.
    injectMembersBindings.add(dataBaseService);
  }

  /**
   * Returns the fully injected instance of ToolbarFragment.
   */
  @Override
  public ToolbarFragment get() {
    ToolbarFragment result = new ToolbarFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(ToolbarFragment object) {
    // Overwrites the field on every call, so injecting twice replaces the earlier instance.
    object.dataBaseService = dataBaseService.get();
  }
}
