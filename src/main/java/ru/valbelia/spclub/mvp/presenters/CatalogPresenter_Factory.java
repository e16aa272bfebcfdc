/*
 * Creates CatalogPresenter instances from six providers: resources, a CatalogInteractor, a
 * LotsInteractor, a LikesInteractor, configuration and preferences. create is the sole way to
 * build the factory. get resolves the providers at each call and hands the values to newInstance,
 * the only place that invokes the presenter constructor. A new presenter results from every get.
 * Whether the interactors and preferences are shared between presenters depends on the providers
 * passed to create.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;
import ru.valbelia.spclub.mvp.interactors.CatalogInteractor;
import ru.valbelia.spclub.mvp.interactors.LikesInteractor;
import ru.valbelia.spclub.mvp.interactors.LotsInteractor;
import ru.valbelia.spclub.preferences.PreferencesManager;

public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CatalogInteractor> interactorProvider;

  /**
   * Passed third, after the catalog interactor. Its generic type differs from the other interactor
   * providers, so a misplaced argument would not compile.
   */
  private final Provider<LotsInteractor> lotsInteractorProvider;

  private final Provider<LikesInteractor> likesInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Stores the six providers without resolving or checking them. A null provider surfaces only as
   * an exception inside get.
   */
  private CatalogPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<CatalogInteractor> interactorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.lotsInteractorProvider = lotsInteractorProvider;
    this.likesInteractorProvider = likesInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Queries the providers left to right in field order: resource, catalog, lots, likes,
   * configuration, preferences. An exception from any of them aborts the call before the
   * constructor runs.
   */
  @Override
  public CatalogPresenter get() {
    return newInstance(
        resourceProvider.get(),
        interactorProvider.get(),
        lotsInteractorProvider.get(),
        likesInteractorProvider.get(),
        presenterConfigurationProvider.get(),
        preferencesManagerProvider.get());
  }

  public static CatalogPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<CatalogInteractor> interactorProvider,
      Provider<LotsInteractor> lotsInteractorProvider,
      Provider<LikesInteractor> likesInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new CatalogPresenter_Factory(
        resourceProvider,
        interactorProvider,
        lotsInteractorProvider,
        likesInteractorProvider,
        presenterConfigurationProvider,
        preferencesManagerProvider);
  }

  /**
   * Lets a caller build a presenter from resolved dependencies, bypassing the providers. The
   * parameter order mirrors the CatalogPresenter constructor.
   */
  public static CatalogPresenter newInstance(
      ResourceProvider resourceProvider,
      CatalogInteractor interactor,
      LotsInteractor lotsInteractor,
      LikesInteractor likesInteractor,
      PresenterConfiguration presenterConfiguration,
      PreferencesManager preferencesManager) {
    return new CatalogPresenter(
        resourceProvider,
        interactor,
        lotsInteractor,
        likesInteractor,
        presenterConfiguration,
        preferencesManager);
  }
}
