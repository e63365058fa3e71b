/*
 * Lets Dagger create and inject TraditionalTradingCollectionActivity. The subclass adds no
 * injected fields, so all injection goes through the members binding of
 * ModernTradingCollectionActivity, which attach requests. injectMembers hands the object to that
 * binding, and get constructs a new instance and then injects it. Because supertype stays null
 * until attach runs, the linker must attach this binding before any instance is requested.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for TraditionalTradingCollectionActivity; its members are those of ModernTradingCollectionActivity.
 */
public final class TraditionalTradingCollectionActivity$$InjectAdapter extends Binding<TraditionalTradingCollectionActivity>
    implements Provider<TraditionalTradingCollectionActivity>, MembersInjector<TraditionalTradingCollectionActivity> {
  private Binding<ModernTradingCollectionActivity> supertype;

  public TraditionalTradingCollectionActivity$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.activity.TraditionalTradingCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.TraditionalTradingCollectionActivity", false, TraditionalTradingCollectionActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The members/ key asks only for field injection on the parent class, not for a way to
    // construct it.
    supertype = (Binding<ModernTradingCollectionActivity>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity", TraditionalTradingCollectionActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The parent binding is recorded among the members dependencies, matching its use in
    // injectMembers below.
    injectMembersBindings.add(supertype);
  }

  @Override
  public TraditionalTradingCollectionActivity get() {
    TraditionalTradingCollectionActivity result = new TraditionalTradingCollectionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TraditionalTradingCollectionActivity object) {
    supertype.injectMembers(object);
  }
}
