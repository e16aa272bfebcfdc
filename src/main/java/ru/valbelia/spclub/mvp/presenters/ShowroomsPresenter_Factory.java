/*
 * Produces ShowroomsPresenter objects from providers of a resource provider, a showroom interactor
 * and a presenter configuration. create is the only way to get a factory, since the constructor is
 * private; get resolves all three providers on every call and newInstance forwards them unchanged
 * to the presenter constructor.
 */
package ru.valbelia.spclub.mvp.presenters;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.showroom.ShowroomInteractor;
import ru.valbelia.spclub.mvp.PresenterConfiguration;
import ru.valbelia.spclub.mvp.ResourceProvider;

public final class ShowroomsPresenter_Factory implements Factory<ShowroomsPresenter> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Held as a provider so the interactor is fetched afresh for each presenter; whether it is the
   * same object each time depends on the provider.
   */
  private final Provider<ShowroomInteractor> showroomInteractorProvider;

  private final Provider<PresenterConfiguration> presenterConfigurationProvider;

  private ShowroomsPresenter_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<ShowroomInteractor> showroomInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    this.resourceProvider = resourceProvider;
    this.showroomInteractorProvider = showroomInteractorProvider;
    this.presenterConfigurationProvider = presenterConfigurationProvider;
  }

  @Override
  public ShowroomsPresenter get() {
    // Arguments resolve in order, so a failing resource provider keeps the other two from being
    // called.
    return newInstance(
        resourceProvider.get(),
        showroomInteractorProvider.get(),
        presenterConfigurationProvider.get());
  }

  public static ShowroomsPresenter_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<ShowroomInteractor> showroomInteractorProvider,
      Provider<PresenterConfiguration> presenterConfigurationProvider) {
    return new ShowroomsPresenter_Factory(
        resourceProvider,
        showroomInteractorProvider,
        presenterConfigurationProvider);
  }

  public static ShowroomsPresenter newInstance(
      ResourceProvider resourceProvider,
      ShowroomInteractor showroomInteractor,
      PresenterConfiguration presenterConfiguration) {
    return new ShowroomsPresenter(
        resourceProvider,
        showroomInteractor,
        presenterConfiguration);
  }
}
