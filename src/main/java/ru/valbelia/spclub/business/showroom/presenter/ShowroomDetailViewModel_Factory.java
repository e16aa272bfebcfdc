/*
 * Builds ShowroomDetailViewModel objects from inputs of two origins: the interactor comes from the
 * provider stored at create time, while the SavedStateHandle is passed in by the caller on each
 * get.
 */
package ru.valbelia.spclub.business.showroom.presenter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import ru.valbelia.spclub.business.showroom.ShowroomInteractor;

public final class ShowroomDetailViewModel_Factory {
  private final Provider<ShowroomInteractor> showroomInteractorProvider;

  private ShowroomDetailViewModel_Factory(Provider<ShowroomInteractor> showroomInteractorProvider) {
    this.showroomInteractorProvider = showroomInteractorProvider;
  }

  /**
   * Because get needs a caller-supplied argument, this class does not implement Factory;
   * ShowroomDetailViewModel_Factory_Impl forwards to this method.
   */
  public ShowroomDetailViewModel get(SavedStateHandle parameter) {
    return newInstance(showroomInteractorProvider.get(), parameter);
  }

  public static ShowroomDetailViewModel_Factory create(
      Provider<ShowroomInteractor> showroomInteractorProvider) {
    return new ShowroomDetailViewModel_Factory(showroomInteractorProvider);
  }

  public static ShowroomDetailViewModel newInstance(ShowroomInteractor showroomInteractor,
      SavedStateHandle parameter) {
    return new ShowroomDetailViewModel(showroomInteractor, parameter);
  }
}
