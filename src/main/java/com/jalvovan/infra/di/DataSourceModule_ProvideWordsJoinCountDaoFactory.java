package com.jalvovan.infra.di;

import android.content.Context;
import com.jalvovan.infra.database.incremental.dao.WordsJoinCountDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DataSourceModule_ProvideWordsJoinCountDaoFactory implements Factory<WordsJoinCountDao> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideWordsJoinCountDaoFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WordsJoinCountDao get() {
    return provideWordsJoinCountDao(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideWordsJoinCountDaoFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideWordsJoinCountDaoFactory(module, contextProvider);
  }

  public static WordsJoinCountDao provideWordsJoinCountDao(DataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWordsJoinCountDao(context));
  }
}
