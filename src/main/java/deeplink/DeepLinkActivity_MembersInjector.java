/*
 * Fills a DeepLinkActivity's deepLinkRepository and splashNavigator fields from two providers.
 * injectMembers fetches one value from each provider and assigns them through the static inject
 * methods, which can also be called directly with values already in hand.
 */
package deeplink;

import com.jalvovan.domain.repository.DeepLinkRepository;
import com.jalvovan.feature.common.navigator.SplashNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<SplashNavigator> splashNavigatorProvider;

  private DeepLinkActivity_MembersInjector(
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.splashNavigatorProvider = splashNavigatorProvider;
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // The repository is fetched and assigned before the navigator, and both providers are queried
    // only when injection runs, not when this injector is built.
    injectDeepLinkRepository(instance, deepLinkRepositoryProvider.get());
    injectSplashNavigator(instance, splashNavigatorProvider.get());
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    return new DeepLinkActivity_MembersInjector(deepLinkRepositoryProvider, splashNavigatorProvider);
  }

  public static void injectDeepLinkRepository(DeepLinkActivity instance,
      DeepLinkRepository deepLinkRepository) {
    // Writes straight to the field, so that field cannot be private to DeepLinkActivity.
    instance.deepLinkRepository = deepLinkRepository;
  }

  public static void injectSplashNavigator(DeepLinkActivity instance,
      SplashNavigator splashNavigator) {
    instance.splashNavigator = splashNavigator;
  }
}
