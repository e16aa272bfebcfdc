/*
 * Creates CategoryPresenter instances from a CategoriesInteractor provider and a configuration
 * provider. create builds the factory, get resolves the interactor and then the configuration on
 * each call, and newInstance passes both to the presenter constructor. Each get therefore yields a
 * new presenter.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.CategoriesInteractor;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<CategoriesInteractor> interactorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  /**
   * Only stores the providers. Resolution waits until get, so building the factory has no effect
   * on them.
   */
  private CategoryPresenter_Factory(
      Provider<CategoriesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.interactorProvider = interactorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public CategoryPresenter get() {
    return newInstance(
        interactorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static CategoryPresenter_Factory create(
      Provider<CategoriesInteractor> interactorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new CategoryPresenter_Factory(
        interactorProvider,
        presenterConfigurationProvider);
  }

  /**
   * Entry point for callers that already hold both dependencies and need no providers.
   */
  public static CategoryPresenter newInstance(
      CategoriesInteractor interactor,
      PresenterConfiguration presenterConfiguration) {
    return new CategoryPresenter(interactor, presenterConfiguration);
  }
}
