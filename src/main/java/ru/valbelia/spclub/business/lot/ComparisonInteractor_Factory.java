/*
 * Builds ComparisonInteractor objects from two providers, one for ComparisonRepository and one for
 * UserRepository. create only stores the providers; nothing is fetched until get runs, and each
 * get asks both providers again. Whether instances are shared depends on what those providers
 * return, not on this class.
 */
package ru.valbelia.spclub.business.lot;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.business.lot.model.ComparisonRepository;
import ru.valbelia.spclub.business.user.UserRepository;

public final class ComparisonInteractor_Factory implements Factory<ComparisonInteractor> {
  private final Provider<ComparisonRepository> comparisonRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private ComparisonInteractor_Factory(
      Provider<ComparisonRepository> comparisonRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.comparisonRepositoryProvider = comparisonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ComparisonInteractor get() {
    // Arguments are evaluated left to right, so the comparison repository is always fetched before
    // the user repository; a throwing first provider means the second is never asked.
    return newInstance(comparisonRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ComparisonInteractor_Factory create(
      Provider<ComparisonRepository> comparisonRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ComparisonInteractor_Factory(comparisonRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The argument order must match the interactor's constructor, comparisonRepository first.
   */
  public static ComparisonInteractor newInstance(ComparisonRepository comparisonRepository,
      UserRepository userRepository) {
    return new ComparisonInteractor(comparisonRepository, userRepository);
  }
}
