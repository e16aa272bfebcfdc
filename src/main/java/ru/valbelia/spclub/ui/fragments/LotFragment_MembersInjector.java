/*
 * Dagger members injector for LotFragment that fills two fields, a LotPresenter and an
 * ActionHandler, each from its own provider. Fragment code calls injectMembers, while the static
 * setters let callers assign a single value directly.
 */
package ru.valbelia.spclub.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.valbelia.spclub.mvp.presenters.LotPresenter;
import ru.valbelia.spclub.ui.ActionHandler;

public final class LotFragment_MembersInjector implements MembersInjector<LotFragment> {
  private final Provider<LotPresenter> lotPresenterProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private LotFragment_MembersInjector(Provider<LotPresenter> lotPresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    this.lotPresenterProvider = lotPresenterProvider;
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public void injectMembers(LotFragment instance) {
    // The presenter is injected before the action handler, and each provider's get runs once for
    // every call to injectMembers.
    injectLotPresenter(instance, lotPresenterProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
  }

  public static MembersInjector<LotFragment> create(Provider<LotPresenter> lotPresenterProvider,
      Provider<ActionHandler> actionHandlerProvider) {
    return new LotFragment_MembersInjector(lotPresenterProvider, actionHandlerProvider);
  }

  public static void injectLotPresenter(LotFragment instance, LotPresenter lotPresenter) {
    instance.lotPresenter = lotPresenter;
  }

  public static void injectActionHandler(LotFragment instance, ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
