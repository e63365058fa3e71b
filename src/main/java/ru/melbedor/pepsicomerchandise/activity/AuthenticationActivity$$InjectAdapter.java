package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthenticationActivity$$InjectAdapter extends Binding<AuthenticationActivity>
implements MembersInjector<AuthenticationActivity>, Provider<AuthenticationActivity> {
  private Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService> dataBaseService;
  private Binding<ru.melbedor.pepsicomerchandise.services.AuthenticationService> authenticationService;
  private Binding<ru.melbedor.pepsicomerchandise.services.CommentService> commentService;

  public AuthenticationActivity$$InjectAdapter() {
    // The final false marks this binding as not a singleton, so get() makes a new instance on
    // every call.
    super("ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity", "members/ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity", false, AuthenticationActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each binding is looked up by the service's fully qualified class name, so renaming or moving
    // a service class must be matched here.
    dataBaseService = (Binding<ru.melbedor.pepsicomerchandise.services.DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", AuthenticationActivity.class, getClass().getClassLoader());
    authenticationService = (Binding<ru.melbedor.pepsicomerchandise.services.AuthenticationService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AuthenticationService", AuthenticationActivity.class, getClass().getClassLoader());
    commentService = (Binding<ru.melbedor.pepsicomerchandise.services.CommentService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.CommentService", AuthenticationActivity.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's transitive dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies, because they are set as fields and not passed
    // through a constructor.
    injectMembersBindings.add(dataBaseService);
    injectMembersBindings.add(authenticationService);
    injectMembersBindings.add(commentService);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public AuthenticationActivity get() {
    AuthenticationActivity result = new AuthenticationActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * Injects any {@code @Inject} annotated methods in the given instance,
   * and performs any other initialization required on the given instance.
   * All injections of the given instance will already be complete before
   * this method is invoked.
   */
  @Override
  public void injectMembers(AuthenticationActivity object) {
    // Runs from PepsicoApplication.injectActivity in onCreate, before any service is used.
    object.dataBaseService = dataBaseService.get();
    object.authenticationService = authenticationService.get();
    object.commentService = commentService.get();
  }

}
