/*
 * Creates LotPresenter objects from seven dependencies: a ResourceProvider, a LotsInteractor, a
 * CatalogInteractor, a LikesInteractor, a CommentsInteractor, a PresenterConfiguration and a
 * PreferencesManager. Each dependency is held as a Provider. get resolves all seven in field order
 * and passes them to newInstance, which calls the LotPresenter constructor. The factory keeps no
 * state besides these seven final references, set once in the private constructor that create
 * reaches.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor;
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor;
import ru.valbelia.spclub.mvp.interactors.LikesInteractor;
import ru.valbelia.spclub.mvp.interactors.LotsInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class LotPresenter_Factory implements Factory<LotPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LotsInteractor> lotsInteractorProvider;

  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<LikesInteractor> likesInteractorProvider;

  private final Provider<CommentsInteractor> commentsInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Takes the Providers in the same order as create and as the fields. None is checked for null
   * here, so a missing Provider fails only once get calls it.
   */
  private LotPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.lotsInteractorProvider = lotsInteractorProvider;
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.likesInteractorProvider = likesInteractorProvider;
    this.commentsInteractorProvider = commentsInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LotPresenter get() {
    // Each call asks every Provider once, so there are seven lookups per presenter. If any
    // Provider throws, those after it in this list are not called and no LotPresenter is returned.
    return newInstance(
        resourceProvider.get(),
        lotsInteractorProvider.get(),
        catalogInteractorProvider.get(),
        likesInteractorProvider.get(),
        commentsInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static LotPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new LotPresenter_Factory(
        resourceProvider,
        lotsInteractorProvider,
        catalogInteractorProvider,
        likesInteractorProvider,
        commentsInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * The LotsInteractor arrives here under the parameter name interactor and keeps the second
   * position, matching the LotPresenter constructor. The other six follow the same order as the
   * fields.
   */
  public static LotPresenter newInstance(
      ResourceProvider resourceProvider,
      LotsInteractor interactor,
      CatalogInteractor catalogInteractor,
      LikesInteractor likesInteractor,
      CommentsInteractor commentsInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new LotPresenter(
        resourceProvider,
        interactor,
        catalogInteractor,
        likesInteractor,
        commentsInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
