/*
 * Supplies CatalogFragmentOld with its catalog presenter during Dagger member injection. create
 * keeps the one provider. Each injectMembers call takes a value from that provider and passes it
 * to the static setter that assigns the fragment's field.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.CatalogPresenter;

public final class CatalogFragmentOld_MembersInjector implements MembersInjector<CatalogFragmentOld> {
  private final Provider<CatalogPresenter> catalogPresenterProvider;

  private CatalogFragmentOld_MembersInjector(
      Provider<CatalogPresenter> catalogPresenterProvider) {
    this.catalogPresenterProvider = catalogPresenterProvider;
  }

  /**
   * The provider is queried on every call, and this injector stores no result.
   */
  @Override
  public void injectMembers(CatalogFragmentOld instance) {
    injectCatalogPresenter(instance, catalogPresenterProvider.get());
  }

  public static MembersInjector<CatalogFragmentOld> create(
      Provider<CatalogPresenter> catalogPresenterProvider) {
    return new CatalogFragmentOld_MembersInjector(catalogPresenterProvider);
  }

  public static void injectCatalogPresenter(CatalogFragmentOld instance,
      CatalogPresenter catalogPresenter) {
    instance.catalogPresenter = catalogPresenter;
  }
}
