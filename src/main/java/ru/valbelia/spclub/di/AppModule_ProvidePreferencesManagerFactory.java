/*
 * Dagger factory that supplies a PreferencesManager by asking AppModule to build one from a
 * Context. get pulls the Context from its provider on every call and passes both to the static
 * providePreferencesManager, which can also be called without a factory instance.
 */
package ru.valbelia.spclub.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valbelia.spclub.preferences.PreferencesManager;

public final class AppModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidePreferencesManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferencesManager(module, contextProvider.get());
  }

  public static AppModule_ProvidePreferencesManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesManagerFactory(module, contextProvider);
  }

  public static PreferencesManager providePreferencesManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager(context));
  }
}
