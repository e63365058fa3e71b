/*
 * Registers ApplicationModule with the Dagger 1 object graph without reflection. It lists the
 * member-injection keys the module allows and contributes one binding that maps the Context key to
 * the module's provideContext method. The graph builds this adapter, then calls getBindings with
 * the live module instance. From then on, the nested binding calls back into that instance
 * whenever a Context is requested. Lookups are by string, so the keys must match the fully
 * qualified class names exactly.
 */
package ru.melbedor.pepsicomerchandise;

import android.content.Context;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ApplicationModule.
 *
 * @see ApplicationModule
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  /**
   * Each key is "members/" plus a fully qualified class name, in the same order as the module
   * annotation's injects list. The graph looks up inject calls by these keys, so a class absent
   * here has no entry point through this module.
   */
  private static final String[] INJECTS = { "members/ru.melbedor.pepsicomerchandise.PepsicoApplication", "members/ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity", "members/ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity", "members/ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment", "members/ru.melbedor.pepsicomerchandise.activity.TraditionalTradingCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.TraditionalTradingActivity", "members/ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity", "members/ru.melbedor.pepsicomerchandise.activity.FoodServiceActivity", "members/ru.melbedor.pepsicomerchandise.activity.FoodServiceCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.ComboOfferCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentDescriptionFragment", "members/ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCommentsFragment", "members/ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.FoodServiceSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.EquipmentGridFragment", "members/ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ModelShopSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.PlanogramsSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ScoreCardSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.StandardFillSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment", "members/ru.melbedor.pepsicomerchandise.activity.PlanogramActivity", "members/ru.melbedor.pepsicomerchandise.activity.FullImageActivity", "members/ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity", "members/ru.melbedor.pepsicomerchandise.activity.ImageGalleryActivity", "members/ru.melbedor.pepsicomerchandise.fragment.ImageFragment", "members/ru.melbedor.pepsicomerchandise.activity.SellingStoryActivity", "members/ru.melbedor.pepsicomerchandise.activity.InfopackActivity", "members/ru.melbedor.pepsicomerchandise.activity.InfopackImagesActivity", "members/ru.melbedor.pepsicomerchandise.activity.SellingStoryImagesActivity", "members/ru.melbedor.pepsicomerchandise.activity.VideoActivity" };

  /**
   * The module injects no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * The module pulls in no other modules, so the Context binding is its whole contribution.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public ApplicationModule$$ModuleAdapter() {
    // The three flags are overrides false, complete true and library false, which match the
    // defaults left in place by ApplicationModule's annotation.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map,
      ApplicationModule module) {
    // The key is the class name string of Context, so any injected Context in this graph resolves
    // through this adapter.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} with a {@code Provider<>} for {@code @Provides} method
   * {@link ApplicationModule#provideContext()}
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    /**
     * This is the module instance captured when getBindings runs, and every get reads through it.
     */
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // The arguments are the provided key, singleton false, and the module class and method
      // names. Without singleton caching, each request calls provideContext again, yet callers
      // still get the same object because that method returns a stored field.
      super("android.content.Context", false, "ru.melbedor.pepsicomerchandise.ApplicationModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    /**
     * This is called for each Context injection, with no caching at this level.
     */
    @Override public Context get() {
      return module.provideContext();
    }
  }
}
