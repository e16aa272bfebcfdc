/*
 * Supplies a user-profile fragment with its presenter and action handler. create stores two
 * providers, and injectMembers fetches the presenter, then the action handler, and writes each
 * through its static setter. Other code may call those setters directly to assign a ready value.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.UserProfilePresenter;
import ru.valbelia.spclub.ui.ActionHandler;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UserProfilePresenter> userProfilePresenterProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private UserProfileFragment_MembersInjector(Provider<UserProfilePresenter> userProfilePresenterProvider, Provider<ActionHandler> actionHandlerProvider) {
    this.userProfilePresenterProvider = userProfilePresenterProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    injectUserProfilePresenter(instance, userProfilePresenterProvider.get());
    // This runs after the presenter is set, so if fetching the action handler throws, the fragment
    // keeps the new presenter but its old action handler.
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static MembersInjector<UserProfileFragment> create(Provider<UserProfilePresenter> userProfilePresenterProvider, Provider<ActionHandler> actionHandlerProvider) {
    return new UserProfileFragment_MembersInjector(userProfilePresenterProvider, actionHandlerProvider);
  }

  public static void injectUserProfilePresenter(UserProfileFragment instance, UserProfilePresenter userProfilePresenter) {
    instance.userProfilePresenter = userProfilePresenter;
  }

  public static void injectActionHandler(UserProfileFragment instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
