/*
 * Provides TraditionalTradingActivity instances for Dagger and injects them. The class declares no
 * injected fields of its own, so attach looks up the members binding of ModernTradingActivity, and
 * every injection is delegated to it. get builds a new activity each call and injects it. attach
 * must run before get or injectMembers, because the supertype field is filled only there.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for TraditionalTradingActivity; its members are those of ModernTradingActivity.
 */
public final class TraditionalTradingActivity$$InjectAdapter extends Binding<TraditionalTradingActivity>
    implements Provider<TraditionalTradingActivity>, MembersInjector<TraditionalTradingActivity> {
  private Binding<ModernTradingActivity> supertype;

  public TraditionalTradingActivity$$InjectAdapter() {
    // The first key serves provided instances and the second serves members-only injection. false
    // marks the binding as not a singleton, so each get returns a fresh instance.
    super("ru.melbedor.pepsicomerchandise.activity.TraditionalTradingActivity", "members/ru.melbedor.pepsicomerchandise.activity.TraditionalTradingActivity", false, TraditionalTradingActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    supertype = (Binding<ModernTradingActivity>) linker.requestBinding("members/ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity", TraditionalTradingActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The parent is listed only as a members-injection dependency, because this binding needs the
    // parent's fields but no instance from it.
    injectMembersBindings.add(supertype);
  }

  @Override
  public TraditionalTradingActivity get() {
    TraditionalTradingActivity result = new TraditionalTradingActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TraditionalTradingActivity object) {
    supertype.injectMembers(object);
  }
}
