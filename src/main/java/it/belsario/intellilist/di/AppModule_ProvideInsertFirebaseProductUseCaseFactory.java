/*
 * Supplies an InsertFirebaseProductUseCase built by AppModule from a ShoppingListProductDao. The
 * factory keeps only the DAO provider and resolves it in get(). The DAO is routed through the
 * static provide method, which rejects a null use case.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertFirebaseProductUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideInsertFirebaseProductUseCaseFactory implements Factory<InsertFirebaseProductUseCase> {
  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideInsertFirebaseProductUseCaseFactory(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public InsertFirebaseProductUseCase get() {
    // Called once for each injection of the use case through this factory, each time asking the
    // provider and AppModule again.
    return provideInsertFirebaseProductUseCase(shoppingListProductDaoProvider.get());
  }

  public static AppModule_ProvideInsertFirebaseProductUseCaseFactory create(
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    // The provider is stored, not called, so creating the factory needs no DAO yet.
    return new AppModule_ProvideInsertFirebaseProductUseCaseFactory(shoppingListProductDaoProvider);
  }

  public static InsertFirebaseProductUseCase provideInsertFirebaseProductUseCase(
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideInsertFirebaseProductUseCase(shoppingListProductDao));
  }
}
