/*
 * Supplies the DAO named
 * ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao
 * by passing an AppDatabase from dbProvider to the matching DataSourceModule method. It follows
 * the same shape as the other DAO factories in this package. create() stores the module and
 * provider, get() resolves the database on each call, and the static provide method checks the
 * result for null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoFactory implements Factory<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao> {
  // This module instance's provide method builds the DAO; the factory adds only the provider
  // lookup and the null check.
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoFactory(
      DataSourceModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao get(
      ) {
    // Each call fetches the database again and asks the module again, so this factory keeps no DAO
    // instance.
    return provideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoFactory create(
      DataSourceModule module, Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoFactory(module, dbProvider);
  }

  public static ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao provideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(
      DataSourceModule instance, AppDatabase db) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting null reach the places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(db));
  }
}
