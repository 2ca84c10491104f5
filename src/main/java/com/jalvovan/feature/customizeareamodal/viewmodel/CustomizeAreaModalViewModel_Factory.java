/*
 * Builds CustomizeAreaModalViewModel instances from a CustomizeAreaRepository and a
 * ModalEopLogger, each taken from its own provider, plus a CustomizeArea given on each call. get
 * asks both providers for values on every call and passes them to newInstance, the one place that
 * calls the view-model constructor. The constructor is private, so a factory is obtained only
 * through create.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel;

import com.jalvovan.domain.data.customizearea.CustomizeArea;
import com.jalvovan.domain.eop.logger.ModalEopLogger;
import com.jalvovan.domain.repository.CustomizeAreaRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomizeAreaModalViewModel_Factory {
  private final Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider;

  private final Provider<ModalEopLogger> modalEopLoggerProvider;

  private CustomizeAreaModalViewModel_Factory(
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<ModalEopLogger> modalEopLoggerProvider) {
    this.customizeAreaRepositoryProvider = customizeAreaRepositoryProvider;
    this.modalEopLoggerProvider = modalEopLoggerProvider;
  }

  public CustomizeAreaModalViewModel get(CustomizeArea customizeArea) {
    // Arguments keep the constructor's order: repository, then logger, then area.
    return newInstance(customizeAreaRepositoryProvider.get(), modalEopLoggerProvider.get(), customizeArea);
  }

  public static CustomizeAreaModalViewModel_Factory create(
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<ModalEopLogger> modalEopLoggerProvider) {
    return new CustomizeAreaModalViewModel_Factory(customizeAreaRepositoryProvider, modalEopLoggerProvider);
  }

  public static CustomizeAreaModalViewModel newInstance(
      CustomizeAreaRepository customizeAreaRepository, ModalEopLogger modalEopLogger,
      CustomizeArea customizeArea) {
    return new CustomizeAreaModalViewModel(customizeAreaRepository, modalEopLogger, customizeArea);
  }
}
