/*
 * Creates FolderSortViewModel instances. Each get call pulls a FolderRepository from the captured
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.jalvovan.feature.foldersort.viewmodel;

import com.jalvovan.domain.repository.FolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Needs no runtime argument, unlike the folder-edit factory, so it implements Factory directly.
 */
public final class FolderSortViewModel_Factory implements Factory<FolderSortViewModel> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private FolderSortViewModel_Factory(Provider<FolderRepository> folderRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  @Override
  public FolderSortViewModel get() {
    return newInstance(folderRepositoryProvider.get());
  }

  public static FolderSortViewModel_Factory create(
      Provider<FolderRepository> folderRepositoryProvider) {
    return new FolderSortViewModel_Factory(folderRepositoryProvider);
  }

  public static FolderSortViewModel newInstance(FolderRepository folderRepository) {
    return new FolderSortViewModel(folderRepository);
  }
}
