/*
 * Implements ApplicationBookDataViewModelFactory by passing the caller's bookType on to
 * ApplicationBookDataViewModel_Factory, which adds the repositories. Both static methods wrap one
 * new instance in an InstanceFactory and differ only in which Provider interface they return.
 */
package feature.applicationbook;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApplicationBookDataViewModelFactory_Impl implements ApplicationBookDataViewModelFactory {
  private final ApplicationBookDataViewModel_Factory delegateFactory;

  ApplicationBookDataViewModelFactory_Impl(ApplicationBookDataViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplicationBookDataViewModel create(String bookType) {
    // bookType comes from the caller, not from injection, and each call builds a new view model.
    return delegateFactory.get(bookType);
  }

  public static Provider<ApplicationBookDataViewModelFactory> create(
      ApplicationBookDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookDataViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookDataViewModelFactory> createFactoryProvider(
      ApplicationBookDataViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookDataViewModelFactory_Impl(delegateFactory));
  }
}
