package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * A binding for {@link ru.melbedor.pepsicomerchandise.activity.PlanogramActivity}'s members.  This
 * adapter is created by the Dagger annotation processor,
 * and contains bindings to inject each {@literal @}{@link javax.inject.Inject
 * Inject} constructor, field and method.
 */
public final class PlanogramActivity$$InjectAdapter extends Binding<PlanogramActivity>
    implements Provider<PlanogramActivity>, MembersInjector<PlanogramActivity> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;

  /**
   * Creates a new binding to {@code
   * ru.melbedor.pepsicomerchandise.activity.PlanogramActivity}'s members.  Note that this
   * constructor is for internal use only; discovery of inject adapters is
   * automatically performed by the {@link dagger.ObjectGraph} at runtime
   * or ahead-of-time by the annotation processor.
   */
  public PlanogramActivity$$InjectAdapter() {
    // Registers under the provide key and the "members/" key; false means not a singleton.
    super("ru.melbedor.pepsicomerchandise.activity.PlanogramActivity", "members/ru.melbedor.pepsicomerchandise.activity.PlanogramActivity", false, ru.melbedor.pepsicomerchandise.activity.PlanogramActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are the fully qualified class names of the bound types.
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ru.melbedor.pepsicomerchandise.activity.PlanogramActivity.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ru.melbedor.pepsicomerchandise.activity.PlanogramActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies; construction needs none.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
  }

  public PlanogramActivity get() {
    // Builds via the no-arg constructor, then injects the fields.
    ru.melbedor.pepsicomerchandise.activity.PlanogramActivity result = new ru.melbedor.pepsicomerchandise.activity.PlanogramActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PlanogramActivity object) {
    // Direct assignment: these fields must stay non-private and keep these names.
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
  }

}
