/*
 * Dagger factory that turns a ShoppingListDao into a ShoppingListDaoRepository through
 * AppModule.provideShoppingListDaoRepository. The static create only wraps the constructor. get()
 * pulls a DAO from the stored provider and hands it to the static helper.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;

import javax.inject.Provider;

public final class AppModule_ProvideShoppingListDaoRepositoryFactory implements Factory<ShoppingListDaoRepository> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideShoppingListDaoRepositoryFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public ShoppingListDaoRepository get() {
    return provideShoppingListDaoRepository(shoppingListDaoProvider.get());
  }

  public static AppModule_ProvideShoppingListDaoRepositoryFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideShoppingListDaoRepositoryFactory(shoppingListDaoProvider);
  }

  public static ShoppingListDaoRepository provideShoppingListDaoRepository(
      ShoppingListDao shoppingListDao) {
    // checkNotNullFromProvides makes a null repository from AppModule fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.provideShoppingListDaoRepository(shoppingListDao));
  }
}
