/*
 * Supplies the application Context to the Dagger 1 object graph. Its injects list also declares
 * the application class and every activity and fragment the graph may inject into.
 * PepsicoApplication.onCreate builds the module with itself as the context and creates the graph
 * from it. Activities and fragments later reach that graph through PepsicoApplication's static
 * inject helpers. When built that way, every injected Context is the application object rather
 * than an activity. The generated adapter mirrors the injects list as "members/" string keys, so
 * both lists have to change together when a screen is added or removed.
 */
package ru.melbedor.pepsicomerchandise;

import android.content.Context;

import dagger.Provides;

import ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity;
import ru.melbedor.pepsicomerchandise.activity.ComboOfferCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.FoodServiceActivity;
import ru.melbedor.pepsicomerchandise.activity.FoodServiceCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.FullImageActivity;
import ru.melbedor.pepsicomerchandise.activity.ImageGalleryActivity;
import ru.melbedor.pepsicomerchandise.activity.InfopackActivity;
import ru.melbedor.pepsicomerchandise.activity.InfopackImagesActivity;
import ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity;
import ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.PlanogramActivity;
import ru.melbedor.pepsicomerchandise.activity.SellingStoryActivity;
import ru.melbedor.pepsicomerchandise.activity.SellingStoryImagesActivity;
import ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.TraditionalTradingActivity;
import ru.melbedor.pepsicomerchandise.activity.TraditionalTradingCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.activity.VideoActivity;
import ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCommentsFragment;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentDescriptionFragment;
import ru.melbedor.pepsicomerchandise.fragment.AssortmentGridFragment;
import ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.EquipmentGridFragment;
import ru.melbedor.pepsicomerchandise.fragment.FoodServiceSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ImageFragment;
import ru.melbedor.pepsicomerchandise.fragment.ModelShopSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.PlanogramsSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.SaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ScoreCardSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.StandardFillSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;

/**
 * Модуль приложения.
 */
@dagger.Module(
    injects = { PepsicoApplication.class, UpdateDbActivity.class, LogisticsCollectionActivity.class,
            TheoryCollectionActivity.class,
            CompanyInformationCollectionActivity.class,
            AuthenticationActivity.class,
            ToolbarFragment.class,
            TraditionalTradingCollectionActivity.class,
            TraditionalTradingActivity.class,
            ModernTradingCollectionActivity.class,
            ModernTradingActivity.class,
            FoodServiceActivity.class,
            FoodServiceCollectionActivity.class,
            ComboOfferCollectionActivity.class,
            EquipmentCollectionActivity.class,
            EquipmentActivity.class,
            EquipmentDescriptionFragment.class,
            EquipmentCommentsFragment.class,
            SaleChannelFragment.class,
            FoodServiceSaleChannelFragment.class,
            EquipmentGridFragment.class,
            AssortmentGridFragment.class,
            ModelShopSaleChannelFragment.class,
            PlanogramsSaleChannelFragment.class,
            ScoreCardSaleChannelFragment.class,
            StandardFillSaleChannelFragment.class,
            ComboOfferSaleChannelFragment.class,
            PlanogramActivity.class,
            FullImageActivity.class,
            AssortmentActivity.class,
            ImageGalleryActivity.class,
            ImageFragment.class,
            SellingStoryActivity.class,
            InfopackActivity.class,
            InfopackImagesActivity.class,
            SellingStoryImagesActivity.class,
            VideoActivity.class })

public class ApplicationModule {

    // This reference is kept for the lifetime of the graph. With the application passed in,
    // keeping it here does not hold on to any activity.
    private final Context appContext;

    // The constructor is package-private, so modules are created from within this package, as
    // PepsicoApplication.onCreate does. No null check is made, so a null context would be handed
    // unchanged to every injection point.
    ApplicationModule(Context appContext) {
        this.appContext = appContext;
    }

    // This is the only binding the module contributes. @Provides maps the return type Context to
    // this method, and Dagger reaches it through ProvideContextProvidesAdapter each time a Context
    // is needed.
    @Provides
    public Context provideContext() {
        // It returns the same stored object on every call, so repeated injections share one
        // Context even without singleton scoping.
        return appContext;
    }
}
