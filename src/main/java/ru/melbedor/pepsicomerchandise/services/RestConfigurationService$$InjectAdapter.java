package ru.melbedor.pepsicomerchandise.services;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 *
 *         DO NOT EDIT
 *         THIS FILE WAS GENERATED!!!!!
 *
 */
public final class RestConfigurationService$$InjectAdapter extends Binding<RestConfigurationService> implements Provider<RestConfigurationService> {
  public RestConfigurationService$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.services.RestConfigurationService", "members/ru.melbedor.pepsicomerchandise.services.RestConfigurationService", true, RestConfigurationService.class);
  }

  @Override
  public RestConfigurationService get() {
    RestConfigurationService result = new RestConfigurationService();
    return result;
  }

}
