package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.AssetService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;

/**
 * Binding for {@link SellingStoryImagesActivity} that provides new instances and
 * injects its {@code @Inject}-annotated fields.
 */
public final class SellingStoryImagesActivity$$InjectAdapter extends Binding<SellingStoryImagesActivity> implements Provider<SellingStoryImagesActivity>, MembersInjector<SellingStoryImagesActivity>
{
  /**
   * Filled by attach before get or injectMembers can be called.
   */
  private Binding<AssetService> assetService;
  private Binding<DataBaseService> dataBaseService;


  /**
   * Creates a new binding to {@code SellingStoryImagesActivity}, injecting
   * its members.
   */
  public SellingStoryImagesActivity$$InjectAdapter()
  {
    // Registers under both the provider key and the members key, not as a singleton.
    super("ru.melbedor.pepsicomerchandise.activity.SellingStoryImagesActivity", "members/ru.melbedor.pepsicomerchandise.activity.SellingStoryImagesActivity", false, SellingStoryImagesActivity.class);
  }


  /**
   * Links this binding with its field dependencies.
   */
  @Override
  public void attach(Linker linker)
  {
    // Requests the bindings by their class-name keys; the class loader of this adapter resolves
    // them.
    assetService = (Binding<AssetService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.AssetService", SellingStoryImagesActivity.class, getClass().getClassLoader());
    dataBaseService = (Binding<DataBaseService>)linker.requestBinding("ru.melbedor.pepsicomerchandise.services.DataBaseService", SellingStoryImagesActivity.class, getClass().getClassLoader());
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
   * Returns a fully-injected instance of {@code SellingStoryImagesActivity}.
   *
   * @return fully-injected instance of {@code SellingStoryImagesActivity}.
   */
  @Override
  public SellingStoryImagesActivity get()
  {
    // Builds with the no-argument constructor, then fills the @Inject fields.
    SellingStoryImagesActivity result = new SellingStoryImagesActivity();
    injectMembers(result);
    return result;
  }


  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   *
   * @param object An instance of {@code SellingStoryImagesActivity} in which to inject
   * the members.
   */
  @Override
  public void injectMembers(SellingStoryImagesActivity object)
  {
    // Each call takes the current instance from the linked binding.
    object.assetService = assetService.get();
    object.dataBaseService = dataBaseService.get();
  }
}
