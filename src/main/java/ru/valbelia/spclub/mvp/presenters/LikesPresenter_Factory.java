/*
 * Creates LikesPresenter instances from four providers: a LikesInteractor, a LotsInteractor,
 * configuration and preferences. Unlike most presenters in this package, it takes no
 * ResourceProvider. create builds the factory, whose constructor is private. get resolves all four
 * providers on each call and passes them to newInstance, which calls the presenter constructor, so
 * every get yields a new presenter.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.interactors.LikesInteractor;
import ru.valbelia.spclub.mvp.interactors.LotsInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class LikesPresenter_Factory implements Factory<LikesPresenter> {
  private final Provider<LikesInteractor> likesInteractorProvider;

  private final Provider<LotsInteractor> lotsInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Only stores the providers, without resolving or null-checking them. Problems with a provider
   * appear only inside get.
   */
  private LikesPresenter_Factory(
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.likesInteractorProvider = likesInteractorProvider;
    this.lotsInteractorProvider = lotsInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * The likes interactor provider is asked first and the preferences provider last, following
   * left-to-right argument evaluation. A throwing provider stops construction.
   */
  @Override
  public LikesPresenter get() {
    return newInstance(
        likesInteractorProvider.get(),
        lotsInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static LikesPresenter_Factory create(
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LikesPresenter_Factory(
        likesInteractorProvider,
        lotsInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies. The likes interactor comes before the
   * lots interactor, matching the LikesPresenter constructor.
   */
  public static LikesPresenter newInstance(
      LikesInteractor likesInteractor,
      LotsInteractor lotsInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new LikesPresenter(
        likesInteractor,
        lotsInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
