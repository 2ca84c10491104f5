/*
 * Fills five fields of a UserInfoFragment from Dagger providers: three repositories, a
 * LoginIntroductionNavigator and a UserInformationEopLogger. create stores the providers in a new
 * injector. injectMembers calls get once on each provider, always in the same order, and hands
 * each value to a public static setter that writes the fragment's field directly. The static
 * setters also let a caller assign one field alone.
 */
package setting;

import com.jalvovan.domain.eop.logger.UserInformationEopLogger;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.repository.UserRepository;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  // Source of the AuthRepository for the fragment; it is queried only inside injectMembers, once
  // per call.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<UserInformationEopLogger> userInformationEopLoggerProvider;

  // Private, so instances come only from create, which forwards the five providers in the same
  // order.
  private UserInfoFragment_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<UserInformationEopLogger> userInformationEopLoggerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.userInformationEopLoggerProvider = userInformationEopLoggerProvider;
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    // If any get throws, the fields already written keep their new values and the later ones keep
    // their previous values, so a failure can leave the fragment partly injected.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectUserInformationEopLogger(instance, userInformationEopLoggerProvider.get());
  }

  // Stores the providers without calling them. The arguments are matched by position, so their
  // order must match the constructor's.
  public static MembersInjector<UserInfoFragment> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<UserInformationEopLogger> userInformationEopLoggerProvider) {
    return new UserInfoFragment_MembersInjector(authRepositoryProvider, todoRepositoryProvider, userRepositoryProvider, loginIntroductionNavigatorProvider, userInformationEopLoggerProvider);
  }

  public static void injectAuthRepository(UserInfoFragment instance,
      AuthRepository authRepository) {
    // Direct field write, so authRepository on the fragment must not be private; a null instance
    // throws NullPointerException.
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(UserInfoFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectUserRepository(UserInfoFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLoginIntroductionNavigator(UserInfoFragment instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  public static void injectUserInformationEopLogger(UserInfoFragment instance,
      UserInformationEopLogger userInformationEopLogger) {
    // The logger is assigned last, so code that runs during an earlier provider's get cannot rely
    // on it being present.
    instance.userInformationEopLogger = userInformationEopLogger;
  }
}
