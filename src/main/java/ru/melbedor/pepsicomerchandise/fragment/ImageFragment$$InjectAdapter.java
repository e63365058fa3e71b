/*
 * Supplies ImageFragment's assetService through Dagger. attach resolves the AssetService binding
 * by its class-name key. injectMembers copies that binding's instance into the fragment's
 * package-visible field. get makes a new fragment and injects it. The service is listed as a
 * members dependency because it is only ever used for field injection.
 */
package ru.melbedor.pepsicomerchandise.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;

/**
 * Dagger binding that fills the assetService field on the gallery page.
 */
public final class ImageFragment$$InjectAdapter extends Binding<ImageFragment> implements Provider<ImageFragment>, MembersInjector<ImageFragment> {
  private Binding<AssetService> assetService;

  public ImageFragment$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.fragment.ImageFragment", "members/ru.melbedor.pepsicomerchandise.fragment.ImageFragment", false, ImageFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    assetService = (Binding<AssetService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", ImageFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(assetService);
  }

  @Override
  public ImageFragment get() {
    ImageFragment result = new ImageFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ImageFragment object) {
    // With AssetService a singleton, every gallery page receives the same store instance.
    object.assetService = assetService.get();
  }
}
