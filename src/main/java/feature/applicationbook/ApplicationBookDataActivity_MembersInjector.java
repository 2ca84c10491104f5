/*
 * Sets an ApplicationBookDataActivity's memoEditNavigator field from a provider when injectMembers
 * runs. The static injectMemoEditNavigator performs the assignment and can also be called with a
 * navigator already in hand.
 */
package feature.applicationbook;

import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ApplicationBookDataActivity_MembersInjector implements MembersInjector<ApplicationBookDataActivity> {
  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private ApplicationBookDataActivity_MembersInjector(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  @Override
  public void injectMembers(ApplicationBookDataActivity instance) {
    // The provider is queried at injection time, once per injected activity, so each activity
    // receives whatever instance the provider returns at that moment.
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  public static MembersInjector<ApplicationBookDataActivity> create(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new ApplicationBookDataActivity_MembersInjector(memoEditNavigatorProvider);
  }

  public static void injectMemoEditNavigator(ApplicationBookDataActivity instance,
      MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }
}
