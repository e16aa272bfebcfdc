/*
 * Injects an offices presenter into an offices fragment: create stores one provider, injectMembers
 * writes the provider's value into officesPresenter, and injectOfficesPresenter writes a presenter
 * passed in directly.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.OfficesPresenter;

public final class OfficesFragment_MembersInjector implements MembersInjector<OfficesFragment> {
  private final Provider<OfficesPresenter> officesPresenterProvider;

  private OfficesFragment_MembersInjector(Provider<OfficesPresenter> officesPresenterProvider) {
    this.officesPresenterProvider = officesPresenterProvider;
  }

  @Override
  public void injectMembers(OfficesFragment instance) {
    // Overwritten on every call; no check is made for a presenter already in place.
    instance.officesPresenter = officesPresenterProvider.get();
  }

  public static MembersInjector<OfficesFragment> create(
      Provider<OfficesPresenter> officesPresenterProvider) {
    return new OfficesFragment_MembersInjector(officesPresenterProvider);
  }

  public static void injectOfficesPresenter(
      OfficesFragment instance, OfficesPresenter officesPresenter) {
    instance.officesPresenter = officesPresenter;
  }
}
