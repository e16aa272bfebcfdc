/*
 * Builds AnyCardPayPresenter instances from a single ResourceProvider supplier. get resolves it
 * anew on each call and hands the value to newInstance, which returns a fresh presenter.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.ResourceProvider;

public final class AnyCardPayPresenter_Factory
    implements Factory<AnyCardPayPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private AnyCardPayPresenter_Factory(
      Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AnyCardPayPresenter get() {
    return newInstance(resourceProvider.get());
  }

  /**
   * The only way to create the factory, since its constructor is private.
   */
  public static AnyCardPayPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AnyCardPayPresenter_Factory(resourceProvider);
  }

  public static AnyCardPayPresenter newInstance(
      ResourceProvider resourceProvider) {
    return new AnyCardPayPresenter(resourceProvider);
  }
}
