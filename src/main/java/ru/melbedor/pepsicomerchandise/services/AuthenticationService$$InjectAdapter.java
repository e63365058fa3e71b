/*
 * Builds AuthenticationService for the Dagger object graph. attach looks up the Context binding,
 * getDependencies reports it so the graph can check and link it, and get passes its value to the
 * constructor.
 */
package ru.melbedor.pepsicomerchandise.services;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that builds AuthenticationService through its injected constructor, as a singleton.
 */
public final class AuthenticationService$$InjectAdapter extends Binding<AuthenticationService> implements Provider<AuthenticationService> {
  private Binding<Context> context;

  public AuthenticationService$$InjectAdapter() {
    // The true flag makes the graph keep one instance instead of calling get for each request.
    super("ru.melbedor.pepsicomerchandise.services.AuthenticationService", "members/ru.melbedor.pepsicomerchandise.services.AuthenticationService", true, AuthenticationService.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", AuthenticationService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(context);
  }

  @Override
  public AuthenticationService get() {
    // context is null until attach has run, so get only works once the graph is linked.
    return new AuthenticationService(context.get());
  }
}
