/*
 * Supplies AnyCardPayFragment with its presenter during Dagger member injection. create keeps the
 * single provider. injectMembers asks that provider for a value on each call and passes it to the
 * static setter, which assigns the fragment's field directly.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.AnyCardPayPresenter;

public final class AnyCardPayFragment_MembersInjector implements MembersInjector<AnyCardPayFragment> {
  private final Provider<AnyCardPayPresenter> anyCardPayPresenterProvider;

  private AnyCardPayFragment_MembersInjector(
      Provider<AnyCardPayPresenter> anyCardPayPresenterProvider) {
    this.anyCardPayPresenterProvider = anyCardPayPresenterProvider;
  }

  /**
   * No value is cached here, so every call fetches anew from the provider.
   */
  @Override
  public void injectMembers(AnyCardPayFragment instance) {
    injectAnyCardPayPresenter(instance, anyCardPayPresenterProvider.get());
  }

  public static MembersInjector<AnyCardPayFragment> create(
      Provider<AnyCardPayPresenter> anyCardPayPresenterProvider) {
    return new AnyCardPayFragment_MembersInjector(anyCardPayPresenterProvider);
  }

  public static void injectAnyCardPayPresenter(AnyCardPayFragment instance,
      AnyCardPayPresenter anyCardPayPresenter) {
    instance.anyCardPayPresenter = anyCardPayPresenter;
  }
}
