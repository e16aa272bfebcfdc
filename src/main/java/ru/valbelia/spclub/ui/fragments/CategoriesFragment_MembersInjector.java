/*
 * Fills CategoriesFragment's presenter field for Dagger member injection. create stores the
 * provider. injectMembers asks it for a value each time and passes that value to the static
 * setter, which writes the fragment field directly.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.CategoriesPresenter;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> categoriesPresenterProvider;

  private CategoriesFragment_MembersInjector(
      Provider<CategoriesPresenter> categoriesPresenterProvider) {
    this.categoriesPresenterProvider = categoriesPresenterProvider;
  }

  /**
   * Nothing is cached, so each injection uses whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectCategoriesPresenter(instance, categoriesPresenterProvider.get());
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesPresenter> categoriesPresenterProvider) {
    return new CategoriesFragment_MembersInjector(categoriesPresenterProvider);
  }

  public static void injectCategoriesPresenter(CategoriesFragment instance,
      CategoriesPresenter categoriesPresenter) {
    instance.categoriesPresenter = categoriesPresenter;
  }
}
