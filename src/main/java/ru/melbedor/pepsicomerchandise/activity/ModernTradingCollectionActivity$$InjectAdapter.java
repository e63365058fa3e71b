package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * A binding for {@link ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity}'s members.  This
 * adapter is created by the Dagger annotation processor,
 * and contains bindings to inject each {@literal @}{@link javax.inject.Inject
 * Inject} constructor, field and method.
 */
public final class ModernTradingCollectionActivity$$InjectAdapter extends Binding<ModernTradingCollectionActivity>
    implements Provider<ModernTradingCollectionActivity>, MembersInjector<ModernTradingCollectionActivity> {
  private Binding<DataBaseService> dataBaseService;
  private Binding<AssetService> assetService;
  private Binding<SaleChannelCollectionActivity> supertype;

  /**
   * Creates a new binding to {@code
   * ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity}'s members.  Note that this
   * constructor is for internal use only; discovery of inject adapters is
   * automatically performed by the {@link dagger.ObjectGraph} at runtime
   * or ahead-of-time by the annotation processor.
   */
  public ModernTradingCollectionActivity$$InjectAdapter() {
    // Registers under both the provide key and the "members/" key; false marks the binding as not
    // a singleton.
    super("ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity", false, ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names and must match the bound types exactly, or linking
    // fails.
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity.class, getClass().getClassLoader());
    // The "members/" key requests only member injection for the base class, not a way to construct
    // it.
    supertype = (Binding<SaleChannelCollectionActivity>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.activity.SaleChannelCollectionActivity", ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only member-injection dependencies are reported; construction uses the no-arg constructor
    // and needs none.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(supertype);
  }

  public ModernTradingCollectionActivity get() {
    // Builds through the no-arg constructor, then fills the @Inject fields.
    ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity result = new ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ModernTradingCollectionActivity object) {
    // Assigns the fields directly, so they must stay non-private and keep these names.
    object.dataBaseService = dataBaseService.get();
    object.assetService = assetService.get();
    // Runs after this class's own fields, so base-class members are injected as well.
    supertype.injectMembers(object);
  }

}
