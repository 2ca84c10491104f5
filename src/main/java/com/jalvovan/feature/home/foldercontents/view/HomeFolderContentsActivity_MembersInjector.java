/*
 * Fills the five navigator fields of a HomeFolderContentsActivity from providers stored at
 * construction. injectMembers asks each provider for a value in turn and hands it to a static
 * setter. The setter writes the value straight into the activity. The static setters can also be
 * used alone to set one field, for example when replacing a single navigator. Each field is
 * written directly, so the activity must keep them visible to this package.
 */
package com.jalvovan.feature.home.foldercontents.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.CalculatorNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.VersionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFolderContentsActivity_MembersInjector implements MembersInjector<HomeFolderContentsActivity> {
  /**
   * Each provider is read only inside injectMembers, once per call, so injecting twice asks every
   * provider twice.
   */
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<CalculatorNavigator> calculatorNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<VersionNavigator> versionNavigatorProvider;

  /**
   * The order of the constructor parameters matches create and the field order. Callers pass
   * providers by position, so swapping two of the same type is not possible, but reordering the
   * list would need every call site changed.
   */
  public HomeFolderContentsActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<CalculatorNavigator> calculatorNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.calculatorNavigatorProvider = calculatorNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.versionNavigatorProvider = versionNavigatorProvider;
  }

  public static MembersInjector<HomeFolderContentsActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<CalculatorNavigator> calculatorNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    return new HomeFolderContentsActivity_MembersInjector(applicationBookNavigatorProvider, calculatorNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, versionNavigatorProvider);
  }

  /**
   * Order is application book, calculator, ebook image, ebook PDF, then version. A provider that
   * throws leaves earlier fields set and later ones untouched.
   */
  @Override
  public void injectMembers(HomeFolderContentsActivity instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectCalculatorNavigator(instance, calculatorNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectVersionNavigator(instance, versionNavigatorProvider.get());
  }

  /**
   * Assigns with no null check, so whatever value is passed, including null, ends up in the field.
   */
  public static void injectApplicationBookNavigator(HomeFolderContentsActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectCalculatorNavigator(HomeFolderContentsActivity instance,
      CalculatorNavigator calculatorNavigator) {
    instance.calculatorNavigator = calculatorNavigator;
  }

  public static void injectEbookImageNavigator(HomeFolderContentsActivity instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(HomeFolderContentsActivity instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectVersionNavigator(HomeFolderContentsActivity instance,
      VersionNavigator versionNavigator) {
    // Last of the five setters; like the others it only assigns and returns.
    instance.versionNavigator = versionNavigator;
  }
}
