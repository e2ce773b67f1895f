/*
 * Builds a CreateShoppingListWithImportedProductsUseCase from four DAOs. The constructor keeps one
 * provider per DAO, and get() resolves all four and hands them to the static provide method. That
 * method forwards them to AppModule and rejects a null result. Nothing is cached here, so every
 * get() asks each provider again.
 */
package it.belsario.intellilist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory implements Factory<CreateShoppingListWithImportedProductsUseCase> {
  /**
   * The four providers are held in the same order as the module method's parameters: product,
   * department, shopping list, shopping-list product.
   */
  private final Provider<ProductDao> productDaoProvider;

  private final Provider<DepartmentDao> departmentDaoProvider;

  private final Provider<ShoppingListDao> shoppingListDaoProvider;

  private final Provider<ShoppingListProductDao> shoppingListProductDaoProvider;

  public AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory(
      Provider<ProductDao> productDaoProvider,
      Provider<DepartmentDao> departmentDaoProvider,
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    this.productDaoProvider = productDaoProvider;
    this.departmentDaoProvider = departmentDaoProvider;
    this.shoppingListDaoProvider = shoppingListDaoProvider;
    this.shoppingListProductDaoProvider = shoppingListProductDaoProvider;
  }

  @Override
  public CreateShoppingListWithImportedProductsUseCase get() {
    // Arguments are evaluated left to right, so the product DAO provider is called first; if any
    // provider throws, the later ones are not reached and no use case is built.
    return provideCreateShoppingListWithImportedProductsUseCase(productDaoProvider.get(), departmentDaoProvider.get(), shoppingListDaoProvider.get(), shoppingListProductDaoProvider.get());
  }

  /**
   * Returns a new factory on each call and only stores the providers, so no DAO is created until
   * get() runs.
   */
  public static AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory create(
      Provider<ProductDao> productDaoProvider,
      Provider<DepartmentDao> departmentDaoProvider,
      Provider<ShoppingListDao> shoppingListDaoProvider,
      Provider<ShoppingListProductDao> shoppingListProductDaoProvider) {
    return new AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory(productDaoProvider, departmentDaoProvider, shoppingListDaoProvider, shoppingListProductDaoProvider);
  }

  /**
   * Can be called directly with DAOs already in hand; a null from AppModule becomes an exception
   * from checkNotNullFromProvides.
   */
  public static CreateShoppingListWithImportedProductsUseCase provideCreateShoppingListWithImportedProductsUseCase(
      ProductDao productDao,
      DepartmentDao departmentDao,
      ShoppingListDao shoppingListDao,
      ShoppingListProductDao shoppingListProductDao) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideCreateShoppingListWithImportedProductsUseCase(productDao, departmentDao, shoppingListDao, shoppingListProductDao));
  }
}
