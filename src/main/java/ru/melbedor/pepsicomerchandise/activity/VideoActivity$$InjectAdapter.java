/*
 * Fills VideoActivity's restConfigurationService field through Dagger. attach resolves the
 * provider binding of RestConfigurationService by its class-name key. injectMembers then sets the
 * package-visible field from that binding's get. get constructs an activity and injects it the
 * same way. The service binding is declared as a members-injection dependency because it is used
 * only for field injection.
 */
package ru.melbedor.pepsicomerchandise.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;

/**
 * Dagger binding that fills the restConfigurationService field on the activity.
 */
public final class VideoActivity$$InjectAdapter extends Binding<VideoActivity>
    implements MembersInjector<VideoActivity>, Provider<VideoActivity> {
  private Binding<RestConfigurationService> restConfigurationService;

  public VideoActivity$$InjectAdapter() {
    super("ru.melbedor.pepsicomerchandise.activity.VideoActivity", "members/ru.melbedor.pepsicomerchandise.activity.VideoActivity", false, VideoActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // A plain class-name key asks for instances of the service, unlike the members/ keys used for
    // parent classes.
    restConfigurationService = (Binding<RestConfigurationService>) linker.requestBinding("ru.melbedor.pepsicomerchandise.services.RestConfigurationService", VideoActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(restConfigurationService);
  }

  @Override
  public VideoActivity get() {
    VideoActivity result = new VideoActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VideoActivity object) {
    // The field is written directly, which works because it is package-private in the same
    // package.
    object.restConfigurationService = restConfigurationService.get();
  }
}
