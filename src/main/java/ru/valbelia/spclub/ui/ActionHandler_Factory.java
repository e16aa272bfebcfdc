/*
 * Supplies ActionHandler instances for Dagger: each get() call queries the stored Context provider
 * and passes the result to newInstance, so every call builds a separate handler around the context
 * it receives.
 */
package ru.valbelia.spclub.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionHandler_Factory implements Factory<ActionHandler> {
  private final Provider<Context> contextProvider;

  private ActionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionHandler get() {
    return newInstance(contextProvider.get());
  }

  public static ActionHandler_Factory create(Provider<Context> contextProvider) {
    return new ActionHandler_Factory(contextProvider);
  }

  public static ActionHandler newInstance(Context context) {
    return new ActionHandler(context);
  }
}
