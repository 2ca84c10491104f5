/*
 * Fills four fields of an AdvancedSettingFragment from four Providers that are stored when the
 * injector is built. injectMembers asks each Provider for a value in a fixed order (app
 * repository, then the search-target, startup-content and visible-setting navigators) and hands
 * each value to a static setter that writes the field directly. The static setters can also be
 * called on their own with a value already in hand, which skips the Provider. Because the setters
 * assign the fragment's fields without accessors, those fields must be visible from this package.
 */
package com.jalvovan.feature.advancedsetting.view;

import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.feature.common.navigator.SearchTargetSettingNavigator;
import com.jalvovan.feature.common.navigator.StartupContentSettingNavigator;
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdvancedSettingFragment_MembersInjector implements MembersInjector<AdvancedSettingFragment> {
  // Stored unresolved, so get() runs on each injectMembers call; whether that returns a new or a
  // shared object is up to the Provider.
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<SearchTargetSettingNavigator> searchTargetSettingNavigatorProvider;

  private final Provider<StartupContentSettingNavigator> startupContentSettingNavigatorProvider;

  private final Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider;

  public AdvancedSettingFragment_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<SearchTargetSettingNavigator> searchTargetSettingNavigatorProvider,
      Provider<StartupContentSettingNavigator> startupContentSettingNavigatorProvider,
      Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.searchTargetSettingNavigatorProvider = searchTargetSettingNavigatorProvider;
    this.startupContentSettingNavigatorProvider = startupContentSettingNavigatorProvider;
    this.visibleSettingNavigatorProvider = visibleSettingNavigatorProvider;
  }

  // Static entry point that does the same as the constructor but returns the MembersInjector
  // interface type.
  public static MembersInjector<AdvancedSettingFragment> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<SearchTargetSettingNavigator> searchTargetSettingNavigatorProvider,
      Provider<StartupContentSettingNavigator> startupContentSettingNavigatorProvider,
      Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider) {
    return new AdvancedSettingFragment_MembersInjector(appRepositoryProvider, searchTargetSettingNavigatorProvider, startupContentSettingNavigatorProvider, visibleSettingNavigatorProvider);
  }

  // Values are fetched and written one at a time, so a failing Provider leaves the earlier fields
  // already set. For example, if the startup-content Provider throws, appRepository and
  // searchTargetSettingNavigator have new values while the last two keep their old ones.
  @Override
  public void injectMembers(AdvancedSettingFragment instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
    injectSearchTargetSettingNavigator(instance, searchTargetSettingNavigatorProvider.get());
    injectStartupContentSettingNavigator(instance, startupContentSettingNavigatorProvider.get());
    injectVisibleSettingNavigator(instance, visibleSettingNavigatorProvider.get());
  }

  // Plain field write with no null check, so passing null stores null.
  public static void injectAppRepository(AdvancedSettingFragment instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectSearchTargetSettingNavigator(AdvancedSettingFragment instance,
      SearchTargetSettingNavigator searchTargetSettingNavigator) {
    instance.searchTargetSettingNavigator = searchTargetSettingNavigator;
  }

  public static void injectStartupContentSettingNavigator(AdvancedSettingFragment instance,
      StartupContentSettingNavigator startupContentSettingNavigator) {
    instance.startupContentSettingNavigator = startupContentSettingNavigator;
  }

  public static void injectVisibleSettingNavigator(AdvancedSettingFragment instance,
      VisibleSettingNavigator visibleSettingNavigator) {
    instance.visibleSettingNavigator = visibleSettingNavigator;
  }
}
