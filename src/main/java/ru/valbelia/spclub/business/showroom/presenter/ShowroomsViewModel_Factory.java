/*
 * Creates ShowroomsViewModel objects: get fetches a ShowroomInteractor from the provider passed to
 * create and passes it to newInstance, so every call builds a new view model.
 */
package ru.valbelia.spclub.business.showroom.presenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.showroom.ShowroomInteractor;

public final class ShowroomsViewModel_Factory implements Factory<ShowroomsViewModel> {
  private final Provider<ShowroomInteractor> showroomInteractorProvider;

  private ShowroomsViewModel_Factory(Provider<ShowroomInteractor> showroomInteractorProvider) {
    this.showroomInteractorProvider = showroomInteractorProvider;
  }

  @Override
  public ShowroomsViewModel get() {
    // The provider is queried here rather than in the constructor, so the interactor is resolved
    // anew on each get.
    return newInstance(showroomInteractorProvider.get());
  }

  public static ShowroomsViewModel_Factory create(
      Provider<ShowroomInteractor> showroomInteractorProvider) {
    return new ShowroomsViewModel_Factory(showroomInteractorProvider);
  }

  public static ShowroomsViewModel newInstance(ShowroomInteractor showroomInteractor) {
    return new ShowroomsViewModel(showroomInteractor);
  }
}
