/*
 * Lets Dagger fill the action handler of a LotCommentsFragment: create wraps a provider, and each
 * injectMembers call asks that provider for a handler and passes it to injectActionHandler.
 */
package ru.valbelia.spclub.view.catalog;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.ui.ActionHandler;

/**
 * Assigns the action handler straight into the fragment's field, which therefore must not be
 * private.
 */
public final class LotCommentsFragment_MembersInjector implements MembersInjector<LotCommentsFragment> {
  private final Provider<ActionHandler> actionHandlerProvider;

  private LotCommentsFragment_MembersInjector(Provider<ActionHandler> actionHandlerProvider) {
    // The constructor is private, so instances come only from create.
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(LotCommentsFragment instance) {
    // get is called anew on every injection, so each fragment receives whatever the provider
    // returns at that moment.
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static MembersInjector<LotCommentsFragment> create(
      Provider<ActionHandler> actionHandlerProvider) {
    return new LotCommentsFragment_MembersInjector(actionHandlerProvider);
  }

  public static void injectActionHandler(LotCommentsFragment instance,
      ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
