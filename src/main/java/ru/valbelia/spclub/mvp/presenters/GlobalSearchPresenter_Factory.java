/*
 * Supplies GlobalSearchPresenter instances from a ResourceProvider supplier and a SearchInteractor
 * supplier. create wraps both providers. get resolves them on each call, the resource provider
 * first, and passes the values to newInstance, which returns a fresh presenter.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.SearchInteractor;

public final class GlobalSearchPresenter_Factory
    implements Factory<GlobalSearchPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SearchInteractor> interactorProvider;

  /**
   * Private, so only create builds a factory. The providers stay unresolved until get.
   */
  private GlobalSearchPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchInteractor> interactorProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GlobalSearchPresenter get() {
    return newInstance(resourceProvider.get(), interactorProvider.get());
  }

  public static GlobalSearchPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<SearchInteractor> interactorProvider) {
    return new GlobalSearchPresenter_Factory(
        resourceProvider,
        interactorProvider);
  }

  /**
   * Builds a presenter from two dependencies the caller already holds, with no providers involved.
   */
  public static GlobalSearchPresenter newInstance(
      ResourceProvider resourceProvider,
      SearchInteractor interactor) {
    return new GlobalSearchPresenter(resourceProvider, interactor);
  }
}
