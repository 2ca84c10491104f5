/*
 * Fills the five navigator fields of a HistoryFragment from providers stored at construction.
 * injectMembers asks each provider for a value in a fixed order and passes it to the matching
 * static setter. The static setters can also be called on their own to set a single field. Each
 * setter writes straight to a fragment field, so those fields cannot be private.
 */
package com.jalvovan.feature.history.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.VersionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  /**
   * Each provider here is asked for a value once per injectMembers call and is never read anywhere
   * else.
   */
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<VersionNavigator> versionNavigatorProvider;

  public HistoryFragment_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.versionNavigatorProvider = versionNavigatorProvider;
  }

  /**
   * Static entry point that does the same as the constructor and returns the result under the
   * MembersInjector interface.
   */
  public static MembersInjector<HistoryFragment> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    return new HistoryFragment_MembersInjector(applicationBookNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, genericcoNavigatorProvider, versionNavigatorProvider);
  }

  /**
   * Order is application book, ebook image, ebook PDF, genericco, then version. If a provider
   * throws part way through, the fields set before it keep their new values and the later ones are
   * left as they were.
   */
  @Override
  public void injectMembers(HistoryFragment instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectVersionNavigator(instance, versionNavigatorProvider.get());
  }

  /**
   * Plain field write with no check, so a null argument is stored as null.
   */
  public static void injectApplicationBookNavigator(HistoryFragment instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectEbookImageNavigator(HistoryFragment instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(HistoryFragment instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectGenericcoNavigator(HistoryFragment instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectVersionNavigator(HistoryFragment instance,
      VersionNavigator versionNavigator) {
    // The value is stored as given; nothing here checks it or calls into the fragment.
    instance.versionNavigator = versionNavigator;
  }
}
