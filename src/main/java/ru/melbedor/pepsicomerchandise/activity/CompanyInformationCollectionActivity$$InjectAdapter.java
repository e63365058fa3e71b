package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger 1 adapter that supplies the activity's AssetService and DataBaseService fields.
 */
public final class CompanyInformationCollectionActivity$$InjectAdapter extends Binding<CompanyInformationCollectionActivity>
implements MembersInjector<CompanyInformationCollectionActivity>, Provider<CompanyInformationCollectionActivity> {
  private Binding<ru.melbedor.pepsicomerchandise.services.AssetService> assetService;
  private Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService> dataBaseService;

  public CompanyInformationCollectionActivity$$InjectAdapter() {
    // The false flag makes this binding not a singleton; each get() builds a new activity.
    super("ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity", false, CompanyInformationCollectionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The lookup key is the type's fully qualified name; it must match the name under which the
    // service is provided.
    assetService = (Binding<ru.melbedor.pepsicomerchandise.services.AssetService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", CompanyInformationCollectionActivity.class, getClass().getClassLoader());
    dataBaseService = (Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", CompanyInformationCollectionActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both services are injected into fields, so they go into the members-injection set and not
    // into getBindings.
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(dataBaseService);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public CompanyInformationCollectionActivity get() {
    // Activities are normally created by the system, so injectMembers is the path that really
    // runs.
    CompanyInformationCollectionActivity result = new CompanyInformationCollectionActivity();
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
  public void injectMembers(CompanyInformationCollectionActivity object) {
    // Every binding must have been resolved by attach() first, or get() is called on a null
    // binding.
    object.assetService = assetService.get();
    object.dataBaseService = dataBaseService.get();
  }

}
