/*
 * Supplies ClearLocalExamRecordsUseCase instances to Dagger. The factory holds a provider of
 * AppDatabase, and each get call asks that provider for a database and passes it to newInstance,
 * so every get builds a new use case around whatever database the provider returns.
 */
package me.privelix.apps.schoolmanage.features.settings.domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import me.privelix.apps.schoolmanage.core.data.local.AppDatabase;

public final class ClearLocalExamRecordsUseCase_Factory implements Factory<ClearLocalExamRecordsUseCase> {
  private final Provider<AppDatabase> dbProvider;

  private ClearLocalExamRecordsUseCase_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ClearLocalExamRecordsUseCase get() {
    return newInstance(dbProvider.get());
  }

  public static ClearLocalExamRecordsUseCase_Factory create(Provider<AppDatabase> dbProvider) {
    return new ClearLocalExamRecordsUseCase_Factory(dbProvider);
  }

  public static ClearLocalExamRecordsUseCase newInstance(AppDatabase db) {
    return new ClearLocalExamRecordsUseCase(db);
  }
}
