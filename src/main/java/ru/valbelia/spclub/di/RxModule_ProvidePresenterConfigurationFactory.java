/*
 * Dagger factory for PresenterConfiguration that needs no module instance or dependencies, because
 * RxModule.providePresenterConfiguration is static.
 */
package ru.valbelia.spclub.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.valbelia.spclub.mvp.PresenterConfiguration;

public final class RxModule_ProvidePresenterConfigurationFactory implements Factory<PresenterConfiguration> {
  @Override
  public PresenterConfiguration get() {
    return providePresenterConfiguration();
  }

  public static RxModule_ProvidePresenterConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PresenterConfiguration providePresenterConfiguration() {
    return Preconditions.checkNotNullFromProvides(RxModule.providePresenterConfiguration());
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, which creates the shared
   * factory lazily. Sharing one instance works because the factory has no state.
   */
  private static final class InstanceHolder {
    static final RxModule_ProvidePresenterConfigurationFactory INSTANCE = new RxModule_ProvidePresenterConfigurationFactory();
  }
}
