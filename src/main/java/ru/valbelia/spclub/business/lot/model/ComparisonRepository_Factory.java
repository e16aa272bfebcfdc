/*
 * Builds ComparisonRepository objects for Dagger: get reads an ApiComparison from the stored
 * provider each time and passes it to newInstance, which constructs the repository.
 */
package ru.valbelia.spclub.business.lot.model;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.valbelia.spclub.network.ApiComparison;

public final class ComparisonRepository_Factory implements Factory<ComparisonRepository> {
  private final Provider<ApiComparison> apiComparisonProvider;

  private ComparisonRepository_Factory(Provider<ApiComparison> apiComparisonProvider) {
    this.apiComparisonProvider = apiComparisonProvider;
  }

  @Override
  public ComparisonRepository get() {
    return newInstance(apiComparisonProvider.get());
  }

  public static ComparisonRepository_Factory create(
      Provider<ApiComparison> apiComparisonProvider) {
    return new ComparisonRepository_Factory(apiComparisonProvider);
  }

  /**
   * newInstance takes the API directly, so a repository can be built without any provider when an
   * ApiComparison is already at hand.
   */
  public static ComparisonRepository newInstance(ApiComparison apiComparison) {
    return new ComparisonRepository(apiComparison);
  }
}
