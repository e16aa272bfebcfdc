/*
 * Assigns a LikesPresenter to a LikesFragment. The injector holds the Provider given to create.
 * Each injectMembers call takes a presenter from it and stores it through injectLikesPresenter,
 * which also serves callers already holding a presenter.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.LikesPresenter;

public final class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  private final Provider<LikesPresenter> likesPresenterProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private LikesFragment_MembersInjector(Provider<LikesPresenter> likesPresenterProvider) {
    this.likesPresenterProvider = likesPresenterProvider;
  }

  @Override
  public void injectMembers(LikesFragment instance) {
    injectLikesPresenter(instance, likesPresenterProvider.get());
  }

  public static MembersInjector<LikesFragment> create(
      Provider<LikesPresenter> likesPresenterProvider) {
    return new LikesFragment_MembersInjector(likesPresenterProvider);
  }

  /**
   * Injects the {@code likesPresenter} into the {@link ru.valbelia.spclub.ui.fragments.LikesFragment#likesPresenter} field.
   */
  public static void injectLikesPresenter(
      LikesFragment instance, LikesPresenter likesPresenter) {
    instance.likesPresenter = likesPresenter;
  }
}
