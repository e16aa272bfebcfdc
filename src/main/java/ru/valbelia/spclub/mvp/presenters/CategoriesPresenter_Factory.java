/*
 * Builds CategoriesPresenter instances from a CategoriesInteractor provider and a configuration
 * provider. create wraps the two providers. get resolves both on each call, the interactor first,
 * and passes them to newInstance, which calls the presenter constructor and so returns a fresh
 * presenter every time.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.CategoriesInteractor;

public final class CategoriesPresenter_Factory
    implements Factory<CategoriesPresenter> {
  private final Provider<CategoriesInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  /**
   * Private, so instances come only from create. The providers are kept unresolved until get.
   */
  private CategoriesPresenter_Factory(
      Provider<CategoriesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public CategoriesPresenter get() {
    return newInstance(
        interactorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static CategoriesPresenter_Factory create(
      Provider<CategoriesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new CategoriesPresenter_Factory(
        interactorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Builds a presenter straight from two resolved dependencies, without going through providers.
   */
  public static CategoriesPresenter newInstance(
      CategoriesInteractor interactor,
      PresenterConfiguration presenterConfiguration) {
    return new CategoriesPresenter(interactor, presenterConfiguration);
  }
}
