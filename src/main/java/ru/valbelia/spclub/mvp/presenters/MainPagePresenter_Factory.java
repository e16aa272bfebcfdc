/*
 * Produces MainPagePresenter objects from eleven dependencies: a ResourceProvider, interactors for
 * catalog, main page, lots, comments, likes, announcements, news and store, a
 * PresenterConfiguration and a PreferencesManager. create wraps eleven Providers into a factory
 * through the private constructor. get resolves all eleven on each call before newInstance runs
 * the MainPagePresenter constructor. Callers that hold the eleven dependencies can call
 * newInstance directly. The same order repeats in the fields, the constructor, create, get and
 * newInstance, so adding or moving a dependency means editing all five in step.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.AnnouncementsInteractor;
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor;
import ru.valbelia.spclub.mvp.interactors.CommentsInteractor;
import ru.valbelia.spclub.mvp.interactors.LikesInteractor;
import ru.valbelia.spclub.mvp.interactors.LotsInteractor;
import ru.valbelia.spclub.mvp.interactors.MainPageInteractor;
import ru.valbelia.spclub.mvp.interactors.NewsAllInteractor;
import ru.valbelia.spclub.mvp.interactors.StoreInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class MainPagePresenter_Factory implements Factory<MainPagePresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Named interactorProvider, but typed as a Provider of CatalogInteractor. It is the value passed
   * second to the presenter.
   */
  private final Provider<CatalogInteractor> interactorProvider;

  private final Provider<MainPageInteractor> mainPageInteractorProvider;

  private final Provider<LotsInteractor> lotsInteractorProvider;

  private final Provider<CommentsInteractor> commentsInteractorProvider;

  private final Provider<LikesInteractor> likesInteractorProvider;

  private final Provider<AnnouncementsInteractor> announcementsInteractorProvider;

  /**
   * Supplies a NewsAllInteractor, even though the field is called newsInteractorProvider.
   */
  private final Provider<NewsAllInteractor> newsInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * The store Provider comes last, after PreferencesManager, and keeps that last position in every
   * argument list below.
   */
  private final Provider<StoreInteractor> storeInteractorProvider;

  /**
   * Stores the eleven Providers without checks, so a null one is noticed only when get
   * dereferences it.
   */
  private MainPagePresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<CatalogInteractor> interactorProvider,
      Provider<MainPageInteractor> mainPageInteractorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<AnnouncementsInteractor> announcementsInteractorProvider,
      Provider<NewsAllInteractor> newsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.mainPageInteractorProvider = mainPageInteractorProvider;
    this.lotsInteractorProvider = lotsInteractorProvider;
    this.commentsInteractorProvider = commentsInteractorProvider;
    this.likesInteractorProvider = likesInteractorProvider;
    this.announcementsInteractorProvider = announcementsInteractorProvider;
    this.newsInteractorProvider = newsInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.storeInteractorProvider = storeInteractorProvider;
  }

  @Override
  public MainPagePresenter get() {
    // Makes eleven Provider lookups per presenter, left to right. If, say, the likes Provider
    // throws, the announcements, news, configuration, preferences and store Providers are never
    // asked, and no presenter results.
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        mainPageInteractorProvider.get(),
        lotsInteractorProvider.get(),
        commentsInteractorProvider.get(),
        likesInteractorProvider.get(),
        announcementsInteractorProvider.get(),
        newsInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get(),
        storeInteractorProvider.get());
  }

  /**
   * This is the public entry point for building the factory. It returns a new factory on each call
   * and does no other work.
   */
  public static MainPagePresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CatalogInteractor> interactorProvider,
      Provider<MainPageInteractor> mainPageInteractorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<CommentsInteractor> commentsInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<AnnouncementsInteractor> announcementsInteractorProvider,
      Provider<NewsAllInteractor> newsInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<StoreInteractor> storeInteractorProvider) {
    return new MainPagePresenter_Factory(
        resourceProvider,
        interactorProvider,
        mainPageInteractorProvider,
        lotsInteractorProvider,
        commentsInteractorProvider,
        likesInteractorProvider,
        announcementsInteractorProvider,
        newsInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider,
        storeInteractorProvider);
  }

  /**
   * The parameter order is the one the MainPagePresenter constructor expects: ResourceProvider
   * first, CatalogInteractor second and StoreInteractor last. The call below forwards each value
   * unchanged.
   */
  public static MainPagePresenter newInstance(
      ResourceProvider resourceProvider,
      CatalogInteractor interactor,
      MainPageInteractor mainPageInteractor,
      LotsInteractor lotsInteractor,
      CommentsInteractor commentsInteractor,
      LikesInteractor likesInteractor,
      AnnouncementsInteractor announcementsInteractor,
      NewsAllInteractor newsInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager,
      StoreInteractor storeInteractor) {
    return new MainPagePresenter(
        resourceProvider,
        interactor,
        mainPageInteractor,
        lotsInteractor,
        commentsInteractor,
        likesInteractor,
        announcementsInteractor,
        newsInteractor,
        presenterConfiguration,
        preferencesManager,
        storeInteractor);
  }
}
