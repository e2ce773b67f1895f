/*
 * Builds ProductViewModel instances for Dagger from nine providers, one for each constructor
 * parameter. get resolves every provider at the moment it is called and passes the results, in the
 * constructor's parameter order, to newInstance, so each call produces a new ViewModel. create
 * wraps a set of providers in a factory, and newInstance can be called directly with dependencies
 * that are already built.
 */
package it.belsario.intellilist.ui.product;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsDeleteUseCase;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * The providers are kept rather than their values, so dependencies are resolved only when get
   * runs.
   */
  private final Provider<ProductDaoRepository> productDaoRepositoryProvider;

  private final Provider<UpdateProductUseCase> updateProductUseCaseProvider;

  private final Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider;

  private final Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider;

  private final Provider<UpdateProductIfNotExistsUseCase> updateProductIfNotExistsUseCaseProvider;

  private final Provider<DeleteProductVirtuallyUseCase> deleteProductVirtuallyUseCaseProvider;

  private final Provider<ReflectShoppingListProductsDeleteUseCase> reflectShoppingListProductsDeleteUseCaseProvider;

  private final Provider<SelectAllDepartmentsUseCase> selectAllDepartmentsUseCaseProvider;

  /**
   * Its value is passed to the ViewModel constructor along with the others.
   */
  private final Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider;

  public ProductViewModel_Factory(
      Provider<ProductDaoRepository> productDaoRepositoryProvider,
      Provider<UpdateProductUseCase> updateProductUseCaseProvider,
      Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider,
      Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider,
      Provider<UpdateProductIfNotExistsUseCase> updateProductIfNotExistsUseCaseProvider,
      Provider<DeleteProductVirtuallyUseCase> deleteProductVirtuallyUseCaseProvider,
      Provider<ReflectShoppingListProductsDeleteUseCase> reflectShoppingListProductsDeleteUseCaseProvider,
      Provider<SelectAllDepartmentsUseCase> selectAllDepartmentsUseCaseProvider,
      Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider) {
    this.productDaoRepositoryProvider = productDaoRepositoryProvider;
    this.updateProductUseCaseProvider = updateProductUseCaseProvider;
    this.insertProductIfNotExistsUseCaseProvider = insertProductIfNotExistsUseCaseProvider;
    this.reflectShoppingListProductsChangesUseCaseProvider = reflectShoppingListProductsChangesUseCaseProvider;
    this.updateProductIfNotExistsUseCaseProvider = updateProductIfNotExistsUseCaseProvider;
    this.deleteProductVirtuallyUseCaseProvider = deleteProductVirtuallyUseCaseProvider;
    this.reflectShoppingListProductsDeleteUseCaseProvider = reflectShoppingListProductsDeleteUseCaseProvider;
    this.selectAllDepartmentsUseCaseProvider = selectAllDepartmentsUseCaseProvider;
    this.selectAllVisibleDepartmentsUseCaseProvider = selectAllVisibleDepartmentsUseCaseProvider;
  }

  /**
   * Calls every provider once per call; whether the dependencies themselves are shared depends on
   * how each provider is bound.
   */
  @Override
  public ProductViewModel get() {
    return newInstance(productDaoRepositoryProvider.get(), updateProductUseCaseProvider.get(), insertProductIfNotExistsUseCaseProvider.get(), reflectShoppingListProductsChangesUseCaseProvider.get(), updateProductIfNotExistsUseCaseProvider.get(), deleteProductVirtuallyUseCaseProvider.get(), reflectShoppingListProductsDeleteUseCaseProvider.get(), selectAllDepartmentsUseCaseProvider.get(), selectAllVisibleDepartmentsUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, through a static method.
   */
  public static ProductViewModel_Factory create(
      Provider<ProductDaoRepository> productDaoRepositoryProvider,
      Provider<UpdateProductUseCase> updateProductUseCaseProvider,
      Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider,
      Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider,
      Provider<UpdateProductIfNotExistsUseCase> updateProductIfNotExistsUseCaseProvider,
      Provider<DeleteProductVirtuallyUseCase> deleteProductVirtuallyUseCaseProvider,
      Provider<ReflectShoppingListProductsDeleteUseCase> reflectShoppingListProductsDeleteUseCaseProvider,
      Provider<SelectAllDepartmentsUseCase> selectAllDepartmentsUseCaseProvider,
      Provider<SelectAllVisibleDepartmentsUseCase> selectAllVisibleDepartmentsUseCaseProvider) {
    return new ProductViewModel_Factory(productDaoRepositoryProvider, updateProductUseCaseProvider, insertProductIfNotExistsUseCaseProvider, reflectShoppingListProductsChangesUseCaseProvider, updateProductIfNotExistsUseCaseProvider, deleteProductVirtuallyUseCaseProvider, reflectShoppingListProductsDeleteUseCaseProvider, selectAllDepartmentsUseCaseProvider, selectAllVisibleDepartmentsUseCaseProvider);
  }

  /**
   * Arguments are positional and go straight to ProductViewModel's constructor in the same order.
   */
  public static ProductViewModel newInstance(ProductDaoRepository productDaoRepository,
      UpdateProductUseCase updateProductUseCase,
      InsertProductIfNotExistsUseCase insertProductIfNotExistsUseCase,
      ReflectShoppingListProductsChangesUseCase reflectShoppingListProductsChangesUseCase,
      UpdateProductIfNotExistsUseCase updateProductIfNotExistsUseCase,
      DeleteProductVirtuallyUseCase deleteProductVirtuallyUseCase,
      ReflectShoppingListProductsDeleteUseCase reflectShoppingListProductsDeleteUseCase,
      SelectAllDepartmentsUseCase selectAllDepartmentsUseCase,
      SelectAllVisibleDepartmentsUseCase selectAllVisibleDepartmentsUseCase) {
    return new ProductViewModel(productDaoRepository, updateProductUseCase, insertProductIfNotExistsUseCase, reflectShoppingListProductsChangesUseCase, updateProductIfNotExistsUseCase, deleteProductVirtuallyUseCase, reflectShoppingListProductsDeleteUseCase, selectAllDepartmentsUseCase, selectAllVisibleDepartmentsUseCase);
  }
}
