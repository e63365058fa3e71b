package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 *
 *         DO NOT EDIT
 *         THIS FILE WAS GENERATED!!!!!
 *
 */
public final class DataBaseService$$InjectAdapter extends Binding<DataBaseService> implements Provider<DataBaseService> {
  private Binding<Context> context;

  public DataBaseService$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.services.DataBaseService", "members/ru.melbedor.pepsicomerchandise.services.DataBaseService", true, DataBaseService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", DataBaseService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public DataBaseService get() {
    DataBaseService result = new DataBaseService(context.get());
    return result;
  }

}
