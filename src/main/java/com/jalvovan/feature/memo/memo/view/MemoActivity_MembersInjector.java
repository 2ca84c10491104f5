/*
 * Fills the five injected fields of a MemoActivity from providers that are captured when the
 * injector is built. create stores the providers. injectMembers asks each provider for a value at
 * injection time and hands it to the matching static setter, which writes the field directly, so
 * those fields must not be private. Each static setter can also be called on its own to set one
 * field.
 */
package com.jalvovan.feature.memo.memo.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.BookSelectNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemoActivity_MembersInjector implements MembersInjector<MemoActivity> {
  /**
   * This provider's get runs once per injectMembers call, not at construction, and the same holds
   * for the other four providers.
   */
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<BookSelectNavigator> bookSelectNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private MemoActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.bookSelectNavigatorProvider = bookSelectNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(MemoActivity instance) {
    // Fields are set in declaration order. If any provider's get throws, the fields after it stay
    // unset while the earlier ones keep their new values.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectBookSelectNavigator(instance, bookSelectNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * The arguments are stored as given, with no null check, so a null provider fails only later,
   * when injectMembers calls it.
   */
  public static MembersInjector<MemoActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new MemoActivity_MembersInjector(applicationBookNavigatorProvider, bookSelectNavigatorProvider, genericcoNavigatorProvider, memoEditNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * Assigns the field directly with no check, so passing null leaves the activity's navigator
   * null.
   */
  public static void injectApplicationBookNavigator(MemoActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectBookSelectNavigator(MemoActivity instance,
      BookSelectNavigator bookSelectNavigator) {
    instance.bookSelectNavigator = bookSelectNavigator;
  }

  public static void injectGenericcoNavigator(MemoActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectMemoEditNavigator(MemoActivity instance,
      MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }

  /**
   * This is the last field that injectMembers writes, so it is the first one left unset if any
   * earlier provider fails.
   */
  public static void injectExternalAppLauncher(MemoActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
