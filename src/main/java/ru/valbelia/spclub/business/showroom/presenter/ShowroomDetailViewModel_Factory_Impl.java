/*
 * Adapts ShowroomDetailViewModel_Factory to the ShowroomDetailViewModel.Factory interface: create
 * passes the caller's SavedStateHandle to the delegate's get, which adds the injected interactor
 * and builds the view model.
 */
package ru.valbelia.spclub.business.showroom.presenter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ShowroomDetailViewModel_Factory_Impl implements ShowroomDetailViewModel.Factory {
  private final ShowroomDetailViewModel_Factory delegateFactory;

  ShowroomDetailViewModel_Factory_Impl(ShowroomDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ShowroomDetailViewModel create(SavedStateHandle parameter) {
    return delegateFactory.get(parameter);
  }

  public static Provider<ShowroomDetailViewModel.Factory> create(
      ShowroomDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShowroomDetailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as the static create above, but typed as dagger.internal.Provider; both wrap one new
   * adapter in an InstanceFactory, which returns that same adapter on every get.
   */
  public static dagger.internal.Provider<ShowroomDetailViewModel.Factory> createFactoryProvider(
      ShowroomDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ShowroomDetailViewModel_Factory_Impl(delegateFactory));
  }
}
