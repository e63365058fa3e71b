/*
 * Builds AssetService for Dagger by constructor injection. attach resolves the Context binding,
 * and get passes that context to the constructor. The true flag in the constructor call marks the
 * binding as a singleton. Context is listed as a get dependency because it is needed to construct
 * the service, not to fill fields.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds AssetService through its injected constructor, as a singleton.
 */
public final class AssetService$$InjectAdapter extends Binding<AssetService> implements Provider<AssetService> {
  private Binding<Context> context;

  public AssetService$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.services.AssetService", "members/ru.melbedor.pepsicomerchandise.services.AssetService", true, AssetService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AssetService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public AssetService get() {
    // No members injection follows, since the service takes everything it needs through its
    // constructor.
    return new AssetService(context.get());
  }
}
