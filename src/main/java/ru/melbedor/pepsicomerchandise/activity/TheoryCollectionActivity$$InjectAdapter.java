package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Binding for {@link TheoryCollectionActivity} that provides new instances and
 * injects its {@code @Inject}-annotated fields.
 */
public final class TheoryCollectionActivity$$InjectAdapter extends Binding<TheoryCollectionActivity> implements Provider<TheoryCollectionActivity>, MembersInjector<TheoryCollectionActivity>
{
  /**
   * Filled by attach before get or injectMembers can be called.
   */
  private Binding<AssetService> assetService;
  private Binding<DataBaseService> dataBaseService;


  /**
   * Creates a new binding to {@code TheoryCollectionActivity}, injecting
   * its members.
   */
  public TheoryCollectionActivity$$InjectAdapter()
  {
    // Registers under both the provider key and the members key, not as a singleton.
    super("ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity", "members/ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity", false, TheoryCollectionActivity.class);
  }


  /**
   * Links this binding with its field dependencies.
   */
  @Override
  public void attach(Linker linker)
  {
    // Requests the bindings by their class-name keys; the class loader of this adapter resolves
    // them.
    assetService = (Binding<AssetService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", TheoryCollectionActivity.class, getClass().getClassLoader());
    dataBaseService = (Binding<DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", TheoryCollectionActivity.class, getClass().getClassLoader());
  }


  /**
   * Adds this binding's field bindings to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Both fields are reported as members-injection dependencies, none as constructor
    // dependencies.
    injectMembersBindings.add(assetService);
    injectMembersBindings.add(dataBaseService);
  }


  /**
   * Returns a fully-injected instance of {@code TheoryCollectionActivity}.
   *
   * @return fully-injected instance of {@code TheoryCollectionActivity}.
   */
  @Override
  public TheoryCollectionActivity get()
  {
    // Builds with the no-argument constructor, then fills the @Inject fields.
    TheoryCollectionActivity result = new TheoryCollectionActivity();
    injectMembers(result);
    return result;
  }


  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   *
   * @param object An instance of {@code TheoryCollectionActivity} in which to inject
   * the members.
   */
  @Override
  public void injectMembers(TheoryCollectionActivity object)
  {
    // Each call takes the current instance from the linked binding.
    object.assetService = assetService.get();
    object.dataBaseService = dataBaseService.get();
  }
}
