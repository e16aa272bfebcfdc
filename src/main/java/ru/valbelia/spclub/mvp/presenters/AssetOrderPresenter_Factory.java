/*
 * Produces AssetOrderPresenter instances from three providers: resources, an OrderInteractor and
 * configuration. create builds the factory around those providers. get resolves all three at call
 * time, in declaration order, and passes them to newInstance, which calls the presenter
 * constructor. Each get returns a new presenter, and the factory itself holds no resolved values
 * between calls.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.OrderInteractor;

public final class AssetOrderPresenter_Factory
    implements Factory<AssetOrderPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  /**
   * Private and free of side effects. The providers are only stored here, so none of them is
   * queried until get runs.
   */
  private AssetOrderPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.resourceProvider = resourceProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  /**
   * Arguments evaluate left to right. The resource provider is therefore asked first and the
   * configuration provider last, and a throwing provider stops construction.
   */
  @Override
  public AssetOrderPresenter get() {
    return newInstance(
        resourceProvider.get(),
        orderInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static AssetOrderPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new AssetOrderPresenter_Factory(
        resourceProvider,
        orderInteractorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Direct constructor call, for callers that already hold the three dependencies.
   */
  public static AssetOrderPresenter newInstance(
      ResourceProvider resourceProvider,
      OrderInteractor orderInteractor,
      PresenterConfiguration presenterConfiguration) {
    return new AssetOrderPresenter(
        resourceProvider,
        orderInteractor,
        presenterConfiguration);
  }
}
