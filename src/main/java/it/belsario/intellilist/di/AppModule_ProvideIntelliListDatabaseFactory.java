/*
 * Provides the IntelliListDatabase by taking the Application from its provider and passing it to
 * AppModule.provideIntelliListDatabase. The ProductDao factory takes its database from a provider
 * of this type.
 */
package it.belsario.intellilist.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.IntelliListDatabase;

import javax.inject.Provider;

public final class AppModule_ProvideIntelliListDatabaseFactory implements Factory<IntelliListDatabase> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideIntelliListDatabaseFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public IntelliListDatabase get() {
    // This class caches nothing, so repeated calls rerun the module method; any reuse of one
    // database depends on AppModule or on whatever holds this factory.
    return provideIntelliListDatabase(appProvider.get());
  }

  public static AppModule_ProvideIntelliListDatabaseFactory create(
      Provider<Application> appProvider) {
    return new AppModule_ProvideIntelliListDatabaseFactory(appProvider);
  }

  public static IntelliListDatabase provideIntelliListDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideIntelliListDatabase(app));
  }
}
