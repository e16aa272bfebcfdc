/*
 * Gives CategoryFragment its presenter through Dagger member injection. create keeps the provider.
 * Each injectMembers call fetches a value from it and hands that value to the static setter, which
 * assigns the fragment's field.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.CategoryPresenter;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<CategoryPresenter> categoryPresenterProvider;

  private CategoryFragment_MembersInjector(
      Provider<CategoryPresenter> categoryPresenterProvider) {
    this.categoryPresenterProvider = categoryPresenterProvider;
  }

  /**
   * The provider is asked on each call, and this injector stores no result.
   */
  @Override
  public void injectMembers(CategoryFragment instance) {
    injectCategoryPresenter(instance, categoryPresenterProvider.get());
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<CategoryPresenter> categoryPresenterProvider) {
    return new CategoryFragment_MembersInjector(categoryPresenterProvider);
  }

  public static void injectCategoryPresenter(CategoryFragment instance,
      CategoryPresenter categoryPresenter) {
    instance.categoryPresenter = categoryPresenter;
  }
}
