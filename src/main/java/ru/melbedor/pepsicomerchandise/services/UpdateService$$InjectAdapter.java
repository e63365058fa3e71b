/*
 * Supplies UpdateService instances to the Dagger object graph. attach looks up a binding for each
 * of the five constructor dependencies by its class-name key. getDependencies hands those bindings
 * to the graph for linking and checking. get asks each binding for its instance and passes the
 * results to the UpdateService constructor. attach must run before get, because until then the
 * binding fields are null.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UpdateService$$InjectAdapter extends Binding<UpdateService> implements Provider<UpdateService> {
  private Binding<RestConfigurationService> restConfigurationService;
  private Binding<AuthenticationService> authenticationService;
  private Binding<Context> context;
  private Binding<AssetService> assetService;
  private Binding<DataBaseService> dataBaseService;

  public UpdateService$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, true to mark the binding as a
    // singleton (matching @Singleton on UpdateService), and the class used when reporting errors.
    super("ru.melbedor.pepsicomerchandise.services.UpdateService", "members/ru.melbedor.pepsicomerchandise.services.UpdateService", true, UpdateService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is a fully qualified class name. UpdateService.class is given as the requester so
    // that a missing binding can be traced back to it.
    restConfigurationService = (Binding<RestConfigurationService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.RestConfigurationService", UpdateService.class, getClass().getClassLoader());
    authenticationService = (Binding<AuthenticationService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AuthenticationService", UpdateService.class, getClass().getClassLoader());
    context = (Binding<Context>)linker.requestBinding("android.content.Context", UpdateService.class, getClass().getClassLoader());
    assetService = (Binding<AssetService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", UpdateService.class, getClass().getClassLoader());
    dataBaseService = (Binding<DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", UpdateService.class, getClass().getClassLoader());
  }

  /**
   * Used internally get dependencies of the injectable class, if any.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restConfigurationService);
    getBindings.add(authenticationService);
    getBindings.add(context);
    getBindings.add(assetService);
    getBindings.add(dataBaseService);
  }

  /**
   * Returns the fully injected instance of class this factory provides.
   */
  @Override
  public UpdateService get() {
    // The argument order must match the parameter order of UpdateService's @Inject constructor.
    UpdateService result = new UpdateService(restConfigurationService.get(), authenticationService.get(), context.get(), assetService.get(), dataBaseService.get());
    return result;
  }

}
