/*
 * Fills three navigator fields of a BookmarkFragment from providers given at construction.
 * injectMembers asks each provider for a value at call time and writes it through the matching
 * static method, in the order application book, genericco, then version navigator. The static
 * methods assign the fields directly, so they need those fields to be visible from this package,
 * and they can also be called on their own with a ready value.
 */
package com.jalvovan.feature.bookmark.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.VersionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookmarkFragment_MembersInjector implements MembersInjector<BookmarkFragment> {
  // Providers are kept instead of values, so each injectMembers call gets whatever the provider
  // returns at that moment; whether that is a new or shared instance depends on its binding.
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<VersionNavigator> versionNavigatorProvider;

  public BookmarkFragment_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.versionNavigatorProvider = versionNavigatorProvider;
  }

  // Equivalent to calling the constructor with the same three providers.
  public static MembersInjector<BookmarkFragment> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    return new BookmarkFragment_MembersInjector(applicationBookNavigatorProvider, genericcoNavigatorProvider, versionNavigatorProvider);
  }

  @Override
  public void injectMembers(BookmarkFragment instance) {
    // Each get runs here in order, so if a provider throws, earlier fields are already set and
    // later ones stay untouched.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectVersionNavigator(instance, versionNavigatorProvider.get());
  }

  public static void injectApplicationBookNavigator(BookmarkFragment instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // Overwrites any value already in the field; neither argument is checked for null.
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectGenericcoNavigator(BookmarkFragment instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectVersionNavigator(BookmarkFragment instance,
      VersionNavigator versionNavigator) {
    instance.versionNavigator = versionNavigator;
  }
}
