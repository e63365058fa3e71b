/*
 * Builds CommentService for the Dagger object graph from three other bindings. attach looks up the
 * RestConfigurationService, AuthenticationService and DataBaseService bindings by key,
 * getDependencies reports all three so the graph can check and link them, and get passes their
 * values to the constructor in that order.
 */
package ru.melbedor.pepsicomerchandise.services;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds CommentService through its injected constructor, as a singleton.
 */
public final class CommentService$$InjectAdapter extends Binding<CommentService> implements Provider<CommentService> {
  private Binding<RestConfigurationService> restConfigurationService;
  private Binding<AuthenticationService> authenticationService;
  private Binding<DataBaseService> dataBaseService;

  public CommentService$$InjectAdapter() {
    // The true flag makes the graph keep one CommentService rather than calling get for each
    // request.
    super("ru.melbedor.pepsicomerchandise.services.CommentService", "members/ru.melbedor.pepsicomerchandise.services.CommentService", true, CommentService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are full class names; the class passed along is the one named in the error if a binding
    // can't be found.
    restConfigurationService = (Binding<RestConfigurationService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.RestConfigurationService", CommentService.class, getClass().getClassLoader());
    authenticationService = (Binding<AuthenticationService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AuthenticationService", CommentService.class, getClass().getClassLoader());
    dataBaseService = (Binding<DataBaseService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", CommentService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(restConfigurationService);
    getBindings.add(authenticationService);
    getBindings.add(dataBaseService);
  }

  @Override
  public CommentService get() {
    // The three fields are null until attach has run, so this only works on a linked graph, and
    // the argument order must match the constructor's.
    return new CommentService(restConfigurationService.get(), authenticationService.get(), dataBaseService.get());
  }
}
