/*
 * Fills the webNavigator field of an EbookAboutActivity from a Dagger provider. create() wraps the
 * provider, and injectMembers() asks it for a WebNavigator on each call, then assigns the result
 * through injectWebNavigator().
 */
package reader;

import com.jalvovan.feature.common.navigator.WebNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EbookAboutActivity_MembersInjector implements MembersInjector<EbookAboutActivity> {
  private final Provider<WebNavigator> webNavigatorProvider;

  private EbookAboutActivity_MembersInjector(Provider<WebNavigator> webNavigatorProvider) {
    this.webNavigatorProvider = webNavigatorProvider;
  }

  @Override
  public void injectMembers(EbookAboutActivity instance) {
    // The provider is queried at injection time, so whether the same navigator is reused depends
    // on its binding.
    injectWebNavigator(instance, webNavigatorProvider.get());
  }

  public static MembersInjector<EbookAboutActivity> create(
      Provider<WebNavigator> webNavigatorProvider) {
    return new EbookAboutActivity_MembersInjector(webNavigatorProvider);
  }

  /**
   * Assigns the field directly, so webNavigator must not be private. This is static so injection
   * can also happen without a provider.
   */
  public static void injectWebNavigator(EbookAboutActivity instance, WebNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
