/*
 * Supplies InsertShoppingListFromFirebaseUseCase objects built around a ShoppingListDao. The
 * constructor and create() only keep the provider. The DAO is resolved inside get(), which
 * forwards it to the static provide method and from there to AppModule.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory implements Factory<InsertShoppingListFromFirebaseUseCase> {
  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  public AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    this.shoppingListDaoProvider = shoppingListDaoProvider;
  }

  @Override
  public InsertShoppingListFromFirebaseUseCase get() {
    return provideInsertShoppingListFromFirebaseUseCase(shoppingListDaoProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it does not invoke the provider.
   */
  public static AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory create(
      Provider<ShoppingListDao> shoppingListDaoProvider) {
    return new AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory(shoppingListDaoProvider);
  }

  public static InsertShoppingListFromFirebaseUseCase provideInsertShoppingListFromFirebaseUseCase(
      ShoppingListDao shoppingListDao) {
    // The null check turns a null module result into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertShoppingListFromFirebaseUseCase(shoppingListDao));
  }
}
