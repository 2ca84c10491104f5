/*
 * Fills seventeen dependency fields of an existing App object with values taken from Provider
 * objects. The static create method builds the injector and stores each provider in a final field.
 * injectMembers then calls get on each provider once and passes the result to the matching static
 * inject method, which writes it into the App field of the same name. Those static methods can
 * also be called on their own to set a single field. Fields are assigned in the fixed order the
 * providers are declared.
 */
package main;

import com.jalvovan.domain.eop.logger.LaunchEopLogger;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.MemoEditNavigator;
import com.jalvovan.feature.common.navigator.TabNavigator;
import com.jalvovan.feature.common.navigator.TodayDrugTherapyBookmarkNavigator;
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2010Navigator;
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2013Navigator;
import com.jalvovan.feature.common.navigator.TodayDrugTherapyMemoNavigator;
import com.jalvovan.infra.appsflyer.AppsFlyerClient;
import com.jalvovan.infra.firebase.CrashlyticsClient;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Dagger's MembersInjector for App, so it sets dependencies on an App that already
 * exists rather than constructing one.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Each provider field is final and set only in the constructor, and the injector keeps no other
   * state, so one injector can be reused for many App objects.
   */
  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<SharedPreference> sharedPreferencesProvider;

  private final Provider<CrashlyticsClient> crashlyticsClientProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private final Provider<TabNavigator> tabNavigatorProvider;

  private final Provider<TodayDrugTherapyBookmarkNavigator> todayDrugTherapyBookmarkNavigatorProvider;

  private final Provider<TodayDrugTherapyDrugPriceFrom2010Navigator> todayDrugTherapyDrugPriceFrom2010NavigatorProvider;

  private final Provider<TodayDrugTherapyDrugPriceFrom2013Navigator> todayDrugTherapyDrugPriceFrom2013NavigatorProvider;

  private final Provider<TodayDrugTherapyMemoNavigator> todayDrugTherapyMemoNavigatorProvider;

  private final Provider<Watch> watchProvider;

  private final Provider<LaunchEopLogger> launchEopLoggerProvider;

  private final Provider<AppsFlyerClient> appsFlyerClientProvider;

  /**
   * Private, so instances come only from create. Providers are stored without null checks, so a
   * null provider shows up only as a NullPointerException when injectMembers calls get on it.
   */
  private App_MembersInjector(Provider<CoroutineScope> processScopeProvider,
      Provider<SharedPreference> sharedPreferencesProvider,
      Provider<CrashlyticsClient> crashlyticsClientProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<TodayDrugTherapyBookmarkNavigator> todayDrugTherapyBookmarkNavigatorProvider,
      Provider<TodayDrugTherapyDrugPriceFrom2010Navigator> todayDrugTherapyDrugPriceFrom2010NavigatorProvider,
      Provider<TodayDrugTherapyDrugPriceFrom2013Navigator> todayDrugTherapyDrugPriceFrom2013NavigatorProvider,
      Provider<TodayDrugTherapyMemoNavigator> todayDrugTherapyMemoNavigatorProvider,
      Provider<Watch> watchProvider, Provider<LaunchEopLogger> launchEopLoggerProvider,
      Provider<AppsFlyerClient> appsFlyerClientProvider) {
    // Each argument is assigned to the field of the same name, and no provider's get runs here, so
    // building the injector creates none of the dependencies.
    this.processScopeProvider = processScopeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.crashlyticsClientProvider = crashlyticsClientProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.todayDrugTherapyBookmarkNavigatorProvider = todayDrugTherapyBookmarkNavigatorProvider;
    this.todayDrugTherapyDrugPriceFrom2010NavigatorProvider = todayDrugTherapyDrugPriceFrom2010NavigatorProvider;
    this.todayDrugTherapyDrugPriceFrom2013NavigatorProvider = todayDrugTherapyDrugPriceFrom2013NavigatorProvider;
    this.todayDrugTherapyMemoNavigatorProvider = todayDrugTherapyMemoNavigatorProvider;
    this.watchProvider = watchProvider;
    this.launchEopLoggerProvider = launchEopLoggerProvider;
    this.appsFlyerClientProvider = appsFlyerClientProvider;
  }

  /**
   * Calling this twice on the same App repeats every get and overwrites all seventeen fields with
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(App instance) {
    // get runs once per field on each injectMembers call, so whether App receives a shared or a
    // new object depends on how each provider is bound. If a get or an assignment throws, the
    // fields earlier in this sequence stay set and the later ones keep their previous values. A
    // null instance fails here with a NullPointerException, after processScopeProvider.get has
    // already run.
    injectProcessScope(instance, processScopeProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectCrashlyticsClient(instance, crashlyticsClientProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectApplicationBookRepository(instance, applicationBookRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
    injectTabNavigator(instance, tabNavigatorProvider.get());
    injectTodayDrugTherapyBookmarkNavigator(instance, todayDrugTherapyBookmarkNavigatorProvider.get());
    injectTodayDrugTherapyDrugPriceFrom2010Navigator(instance, todayDrugTherapyDrugPriceFrom2010NavigatorProvider.get());
    injectTodayDrugTherapyDrugPriceFrom2013Navigator(instance, todayDrugTherapyDrugPriceFrom2013NavigatorProvider.get());
    injectTodayDrugTherapyMemoNavigator(instance, todayDrugTherapyMemoNavigatorProvider.get());
    injectWatch(instance, watchProvider.get());
    injectLaunchEopLogger(instance, launchEopLoggerProvider.get());
    injectAppsFlyerClient(instance, appsFlyerClientProvider.get());
  }

  /**
   * Each parameter has a distinct Provider type, so passing providers in the wrong order fails to
   * compile rather than wiring a value into the wrong field. A new injector is returned on every
   * call, and nothing is cached between calls.
   */
  public static MembersInjector<App> create(Provider<CoroutineScope> processScopeProvider,
      Provider<SharedPreference> sharedPreferencesProvider,
      Provider<CrashlyticsClient> crashlyticsClientProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<TodayDrugTherapyBookmarkNavigator> todayDrugTherapyBookmarkNavigatorProvider,
      Provider<TodayDrugTherapyDrugPriceFrom2010Navigator> todayDrugTherapyDrugPriceFrom2010NavigatorProvider,
      Provider<TodayDrugTherapyDrugPriceFrom2013Navigator> todayDrugTherapyDrugPriceFrom2013NavigatorProvider,
      Provider<TodayDrugTherapyMemoNavigator> todayDrugTherapyMemoNavigatorProvider,
      Provider<Watch> watchProvider, Provider<LaunchEopLogger> launchEopLoggerProvider,
      Provider<AppsFlyerClient> appsFlyerClientProvider) {
    // Arguments go to the private constructor in the same order as the fields they fill.
    return new App_MembersInjector(processScopeProvider, sharedPreferencesProvider, crashlyticsClientProvider, appRepositoryProvider, applicationBookRepositoryProvider, authRepositoryProvider, todoRepositoryProvider, genericcoNavigatorProvider, memoEditNavigatorProvider, tabNavigatorProvider, todayDrugTherapyBookmarkNavigatorProvider, todayDrugTherapyDrugPriceFrom2010NavigatorProvider, todayDrugTherapyDrugPriceFrom2013NavigatorProvider, todayDrugTherapyMemoNavigatorProvider, watchProvider, launchEopLoggerProvider, appsFlyerClientProvider);
  }

  /**
   * Each static setter writes the App field directly, so App must keep these fields visible to
   * package main. No checks are made, so a null argument leaves the field null.
   */
  public static void injectProcessScope(App instance, CoroutineScope processScope) {
    instance.processScope = processScope;
  }

  public static void injectSharedPreferences(App instance, SharedPreference sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectCrashlyticsClient(App instance, CrashlyticsClient crashlyticsClient) {
    instance.crashlyticsClient = crashlyticsClient;
  }

  public static void injectAppRepository(App instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  /**
   * Usable without an injector instance when only this one field of an App needs to be set, since
   * it touches nothing else.
   */
  public static void injectApplicationBookRepository(App instance,
      ApplicationBookRepository applicationBookRepository) {
    instance.applicationBookRepository = applicationBookRepository;
  }

  public static void injectAuthRepository(App instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(App instance, TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectGenericcoNavigator(App instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectMemoEditNavigator(App instance, MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }

  public static void injectTabNavigator(App instance, TabNavigator tabNavigator) {
    instance.tabNavigator = tabNavigator;
  }

  public static void injectTodayDrugTherapyBookmarkNavigator(App instance,
      TodayDrugTherapyBookmarkNavigator todayDrugTherapyBookmarkNavigator) {
    instance.todayDrugTherapyBookmarkNavigator = todayDrugTherapyBookmarkNavigator;
  }

  /**
   * The 2010 and 2013 price navigators have separate setters and separate fields, so setting one
   * never changes the other.
   */
  public static void injectTodayDrugTherapyDrugPriceFrom2010Navigator(App instance,
      TodayDrugTherapyDrugPriceFrom2010Navigator todayDrugTherapyDrugPriceFrom2010Navigator) {
    instance.todayDrugTherapyDrugPriceFrom2010Navigator = todayDrugTherapyDrugPriceFrom2010Navigator;
  }

  public static void injectTodayDrugTherapyDrugPriceFrom2013Navigator(App instance,
      TodayDrugTherapyDrugPriceFrom2013Navigator todayDrugTherapyDrugPriceFrom2013Navigator) {
    instance.todayDrugTherapyDrugPriceFrom2013Navigator = todayDrugTherapyDrugPriceFrom2013Navigator;
  }

  public static void injectTodayDrugTherapyMemoNavigator(App instance,
      TodayDrugTherapyMemoNavigator todayDrugTherapyMemoNavigator) {
    instance.todayDrugTherapyMemoNavigator = todayDrugTherapyMemoNavigator;
  }

  public static void injectWatch(App instance, Watch watch) {
    instance.watch = watch;
  }

  public static void injectLaunchEopLogger(App instance, LaunchEopLogger launchEopLogger) {
    instance.launchEopLogger = launchEopLogger;
  }

  /**
   * Last in the injectMembers order, so it runs only if all sixteen earlier gets and assignments
   * succeeded.
   */
  public static void injectAppsFlyerClient(App instance, AppsFlyerClient appsFlyerClient) {
    instance.appsFlyerClient = appsFlyerClient;
  }
}
