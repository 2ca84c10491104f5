/*
 * Fills three fields of a LicenseActivity, two repositories and a LoginIntroductionNavigator, from
 * Dagger providers. create stores the providers in a new injector. injectMembers calls get once on
 * each provider, in a fixed order, and passes each value to a public static setter that assigns
 * the activity's field directly. A caller can also use these setters on their own to set a single
 * field.
 */
package setting;

import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LicenseActivity_MembersInjector implements MembersInjector<LicenseActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  // Private, so instances come only from create, which passes the three providers straight through
  // in the same order.
  private LicenseActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
  }

  @Override
  public void injectMembers(LicenseActivity instance) {
    // A throwing get stops injection at that point, leaving the earlier fields assigned and the
    // later ones unchanged.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
  }

  // Only stores the providers and resolves nothing yet; the arguments are matched by position, so
  // their order must match the constructor's.
  public static MembersInjector<LicenseActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    return new LicenseActivity_MembersInjector(authRepositoryProvider, todoRepositoryProvider, loginIntroductionNavigatorProvider);
  }

  public static void injectAuthRepository(LicenseActivity instance,
      AuthRepository authRepository) {
    // Direct field write, so authRepository on the activity must not be private; a null instance
    // throws NullPointerException.
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(LicenseActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectLoginIntroductionNavigator(LicenseActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    // The navigator is set last, after both repositories.
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }
}
