package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 1 adapter that injects the single DataBaseService field of FoodServiceActivity.
 */
public final class FoodServiceActivity$$InjectAdapter extends Binding<FoodServiceActivity>
implements MembersInjector<FoodServiceActivity>, Provider<FoodServiceActivity> {
  private Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService> dataBaseService;

  public FoodServiceActivity$$InjectAdapter() {
    // A binding that is not a singleton: every get() returns a new activity with fresh injections.
    super("ru.melbedor.pepsicomerchandise.activity.FoodServiceActivity", "members/ru.melbedor.pepsicomerchandise.activity.FoodServiceActivity", false, FoodServiceActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The service is looked up by its class-name key; renaming the class breaks this lookup at run
    // time.
    dataBaseService = (Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", FoodServiceActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Goes into the members-injection set because the service is injected into a field.
    injectMembersBindings.add(dataBaseService);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public FoodServiceActivity get() {
    FoodServiceActivity result = new FoodServiceActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * Injects any {@code @Inject} annotated methods in the given instance,
   * and performs any other initialization required on the given instance.
   * All injections of the given instance will already be complete before
   * this method is invoked.
   */
  @Override
  public void injectMembers(FoodServiceActivity object) {
    // Must complete before onCreate calls initializeView, which reads from this service.
    object.dataBaseService = dataBaseService.get();
  }

}
