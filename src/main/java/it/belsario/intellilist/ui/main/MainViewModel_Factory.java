/*
 * Builds MainViewModel instances for the Dagger object graph by holding one javax.inject Provider
 * per constructor dependency and resolving them only when an instance is requested. The static
 * create method wraps a set of providers into a factory, get resolves each provider and delegates
 * to newInstance, and newInstance calls the ViewModel constructor with concrete objects. The
 * argument order in every method follows the MainViewModel constructor exactly, so adding,
 * removing or reordering a dependency there means changing the fields, both constructors and all
 * three call sites here in the same order.
 */
package it.belsario.intellilist.ui.main;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory makes this usable wherever a Provider of MainViewModel is
 * expected, since Factory extends Provider; it keeps no MainViewModel of its own between calls.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each field holds a provider, not a dependency, so nothing is created or looked up when the
   * factory itself is built.
   */
  private final Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider;

  private final Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider;

  private final Provider<UnshareUseCase> unshareUseCaseProvider;

  private final Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider;

  /**
   * The two product and shopping-list-product use cases are passed in the same relative order as
   * the constructor declares them; swapping providers of different types would not compile, but
   * the order still has to match.
   */
  private final Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider;

  private final Provider<UpdateProductAndShoppingListProductUseCase> updateProductAndShoppingListProductUseCaseProvider;

  private final Provider<SelectDepartmentByNameUseCase> selectDepartmentByNameUseCaseProvider;

  private final Provider<InsertDepartmentUseCase> insertDepartmentUseCaseProvider;

  private final Provider<SelectShoppingListProductByDbKeyUseCase> selectShoppingListProductByDbKeyUseCaseProvider;

  private final Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider;

  private final Provider<SelectShoppingListProductsByShoppingListIdUseCase> selectShoppingListProductsByShoppingListIdUseCaseProvider;

  /**
   * These two providers feed the ViewModel constructor parameters named
   * insertDepartmentListUseCase and updateDepartmentListUseCase, which it stores in fields named
   * after the use case types.
   */
  private final Provider<InsertDepartmentsUseCase> insertDepartmentsUseCaseProvider;

  private final Provider<UpdateDepartmentsUseCase> updateDepartmentsUseCaseProvider;

  private final Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider;

  private final Provider<NormalizeProductPictureUseCase> normalizeProductPictureUseCaseProvider;

  /**
   * Sixteen providers in total, one for each MainViewModel constructor parameter.
   */
  private final Provider<NormalizeDepartmentPictureUseCase> normalizeDepartmentPictureUseCaseProvider;

  /**
   * Only stores the sixteen providers as given; no provider is invoked here and no argument is
   * checked, so a null provider would only fail later inside get.
   */
  public MainViewModel_Factory(
      Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider,
      Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider,
      Provider<UnshareUseCase> unshareUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider,
      Provider<UpdateProductAndShoppingListProductUseCase> updateProductAndShoppingListProductUseCaseProvider,
      Provider<SelectDepartmentByNameUseCase> selectDepartmentByNameUseCaseProvider,
      Provider<InsertDepartmentUseCase> insertDepartmentUseCaseProvider,
      Provider<SelectShoppingListProductByDbKeyUseCase> selectShoppingListProductByDbKeyUseCaseProvider,
      Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider,
      Provider<SelectShoppingListProductsByShoppingListIdUseCase> selectShoppingListProductsByShoppingListIdUseCaseProvider,
      Provider<InsertDepartmentsUseCase> insertDepartmentsUseCaseProvider,
      Provider<UpdateDepartmentsUseCase> updateDepartmentsUseCaseProvider,
      Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider,
      Provider<NormalizeProductPictureUseCase> normalizeProductPictureUseCaseProvider,
      Provider<NormalizeDepartmentPictureUseCase> normalizeDepartmentPictureUseCaseProvider) {
    // Assignment order mirrors the parameter list; each field is final, so the providers cannot be
    // swapped after construction.
    this.departmentDaoRepositoryProvider = departmentDaoRepositoryProvider;
    this.shoppingListDaoRepositoryProvider = shoppingListDaoRepositoryProvider;
    this.unshareUseCaseProvider = unshareUseCaseProvider;
    this.updateShoppingListUseCaseProvider = updateShoppingListUseCaseProvider;
    this.insertProductAndShoppingListProductUseCaseProvider = insertProductAndShoppingListProductUseCaseProvider;
    this.updateProductAndShoppingListProductUseCaseProvider = updateProductAndShoppingListProductUseCaseProvider;
    this.selectDepartmentByNameUseCaseProvider = selectDepartmentByNameUseCaseProvider;
    this.insertDepartmentUseCaseProvider = insertDepartmentUseCaseProvider;
    this.selectShoppingListProductByDbKeyUseCaseProvider = selectShoppingListProductByDbKeyUseCaseProvider;
    this.deleteShoppingListProductUseCaseProvider = deleteShoppingListProductUseCaseProvider;
    this.selectShoppingListProductsByShoppingListIdUseCaseProvider = selectShoppingListProductsByShoppingListIdUseCaseProvider;
    this.insertDepartmentsUseCaseProvider = insertDepartmentsUseCaseProvider;
    this.updateDepartmentsUseCaseProvider = updateDepartmentsUseCaseProvider;
    this.updateShoppingListOrderUseCaseProvider = updateShoppingListOrderUseCaseProvider;
    this.normalizeProductPictureUseCaseProvider = normalizeProductPictureUseCaseProvider;
    this.normalizeDepartmentPictureUseCaseProvider = normalizeDepartmentPictureUseCaseProvider;
  }

  /**
   * Each call resolves all sixteen providers again and builds a new MainViewModel, so two calls
   * give two distinct ViewModels; whether they share dependencies depends only on how each
   * provider is scoped.
   */
  @Override
  public MainViewModel get() {
    // Providers are read left to right, so a provider that throws stops the ones after it from
    // being resolved and no ViewModel is built.
    return newInstance(departmentDaoRepositoryProvider.get(), shoppingListDaoRepositoryProvider.get(), unshareUseCaseProvider.get(), updateShoppingListUseCaseProvider.get(), insertProductAndShoppingListProductUseCaseProvider.get(), updateProductAndShoppingListProductUseCaseProvider.get(), selectDepartmentByNameUseCaseProvider.get(), insertDepartmentUseCaseProvider.get(), selectShoppingListProductByDbKeyUseCaseProvider.get(), deleteShoppingListProductUseCaseProvider.get(), selectShoppingListProductsByShoppingListIdUseCaseProvider.get(), insertDepartmentsUseCaseProvider.get(), updateDepartmentsUseCaseProvider.get(), updateShoppingListOrderUseCaseProvider.get(), normalizeProductPictureUseCaseProvider.get(), normalizeDepartmentPictureUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the same sixteen providers in constructor order and returns a
   * new factory; it adds no caching and no validation.
   */
  public static MainViewModel_Factory create(
      Provider<DepartmentDaoRepository> departmentDaoRepositoryProvider,
      Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider,
      Provider<UnshareUseCase> unshareUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider,
      Provider<UpdateProductAndShoppingListProductUseCase> updateProductAndShoppingListProductUseCaseProvider,
      Provider<SelectDepartmentByNameUseCase> selectDepartmentByNameUseCaseProvider,
      Provider<InsertDepartmentUseCase> insertDepartmentUseCaseProvider,
      Provider<SelectShoppingListProductByDbKeyUseCase> selectShoppingListProductByDbKeyUseCaseProvider,
      Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider,
      Provider<SelectShoppingListProductsByShoppingListIdUseCase> selectShoppingListProductsByShoppingListIdUseCaseProvider,
      Provider<InsertDepartmentsUseCase> insertDepartmentsUseCaseProvider,
      Provider<UpdateDepartmentsUseCase> updateDepartmentsUseCaseProvider,
      Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider,
      Provider<NormalizeProductPictureUseCase> normalizeProductPictureUseCaseProvider,
      Provider<NormalizeDepartmentPictureUseCase> normalizeDepartmentPictureUseCaseProvider) {
    // Passes the providers through in unchanged order, so create and the public constructor behave
    // identically.
    return new MainViewModel_Factory(departmentDaoRepositoryProvider, shoppingListDaoRepositoryProvider, unshareUseCaseProvider, updateShoppingListUseCaseProvider, insertProductAndShoppingListProductUseCaseProvider, updateProductAndShoppingListProductUseCaseProvider, selectDepartmentByNameUseCaseProvider, insertDepartmentUseCaseProvider, selectShoppingListProductByDbKeyUseCaseProvider, deleteShoppingListProductUseCaseProvider, selectShoppingListProductsByShoppingListIdUseCaseProvider, insertDepartmentsUseCaseProvider, updateDepartmentsUseCaseProvider, updateShoppingListOrderUseCaseProvider, normalizeProductPictureUseCaseProvider, normalizeDepartmentPictureUseCaseProvider);
  }

  /**
   * Builds a ViewModel from already-resolved dependencies, with no provider involved; get uses it,
   * and a caller holding concrete objects can call it directly.
   */
  public static MainViewModel newInstance(DepartmentDaoRepository departmentDaoRepository,
      ShoppingListDaoRepository shoppingListDaoRepository, UnshareUseCase unshareUseCase,
      UpdateShoppingListUseCase updateShoppingListUseCase,
      InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase,
      UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase,
      SelectDepartmentByNameUseCase selectDepartmentByNameUseCase,
      InsertDepartmentUseCase insertDepartmentUseCase,
      SelectShoppingListProductByDbKeyUseCase selectShoppingListProductByDbKeyUseCase,
      DeleteShoppingListProductUseCase deleteShoppingListProductUseCase,
      SelectShoppingListProductsByShoppingListIdUseCase selectShoppingListProductsByShoppingListIdUseCase,
      InsertDepartmentsUseCase insertDepartmentListUseCase,
      UpdateDepartmentsUseCase updateDepartmentListUseCase,
      UpdateShoppingListOrderUseCase updateShoppingListOrderUseCase,
      NormalizeProductPictureUseCase normalizeProductPictureUseCase,
      NormalizeDepartmentPictureUseCase normalizeDepartmentPictureUseCase) {
    // Argument order must match the MainViewModel constructor; this call is the single place where
    // resolved dependencies enter the ViewModel.
    return new MainViewModel(departmentDaoRepository, shoppingListDaoRepository, unshareUseCase, updateShoppingListUseCase, insertProductAndShoppingListProductUseCase, updateProductAndShoppingListProductUseCase, selectDepartmentByNameUseCase, insertDepartmentUseCase, selectShoppingListProductByDbKeyUseCase, deleteShoppingListProductUseCase, selectShoppingListProductsByShoppingListIdUseCase, insertDepartmentListUseCase, updateDepartmentListUseCase, updateShoppingListOrderUseCase, normalizeProductPictureUseCase, normalizeDepartmentPictureUseCase);
  }
}
