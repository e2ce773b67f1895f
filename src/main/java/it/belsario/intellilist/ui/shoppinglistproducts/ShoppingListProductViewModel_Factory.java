/*
 * Builds ShoppingListProductViewModel objects for Dagger. It holds one javax.inject Provider for
 * each of the ViewModel's 22 dependencies: a repository and 21 use cases. The constructor, or the
 * static create method, only stores the providers and resolves nothing. Each call to get asks
 * every provider for a value in a fixed order and hands the results to newInstance, which calls
 * the ViewModel constructor. That parameter order runs through the constructor, create, get and
 * newInstance, and it has to match the ViewModel constructor's own order. The factory keeps no
 * ViewModel and no resolved dependency between calls.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.SelectMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.EndShoppingUseCase;
import it.belsario.intellilist.usecase.shoppinglist.NewListWithUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.SelectShoppingListByIdUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UncheckListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductWithPriorityUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductIfBothExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;

import javax.inject.Provider;

/**
 * Silences unchecked-conversion warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings("unchecked")
public final class ShoppingListProductViewModel_Factory implements Factory<ShoppingListProductViewModel> {
  /**
   * Each provider field is final, is assigned once in the constructor and is read only by get. The
   * repository is the one dependency that is not a use case, and its value is always the first
   * argument passed on.
   */
  private final Provider<ShoppingListProductDaoRepository> shoppingListProductDaoRepositoryProvider;

  /**
   * The order of the field declarations has no effect of its own. What has to line up is the
   * argument order in get, create and newInstance, and the parameter order of the ViewModel
   * constructor.
   */
  private final Provider<InsertShoppingListProductUseCase> insertShoppingListProductUseCaseProvider;

  private final Provider<InsertShoppingListProductWithPriorityUseCase> insertShoppingListProductWithPriorityUseCaseProvider;

  private final Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider;

  private final Provider<InsertFirebaseProductUseCase> insertFirebaseProductUseCaseProvider;

  private final Provider<DeleteFirebaseProductUseCase> deleteFirebaseProductUseCaseProvider;

  private final Provider<InsertShoppingListProductIfNotExistsUseCase> insertShoppingListProductIfNotExistsUseCaseProvider;

  private final Provider<UpdateShoppingListProductUseCase> updateShoppingListProductUseCaseProvider;

  private final Provider<UpdateFirebaseProductUseCase> updateFirebaseProductUseCaseProvider;

  private final Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider;

  private final Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider;

  private final Provider<UpdateProductAndShoppingListProductIfBothExistsUseCase> updateProductAndShoppingListProductIfBothExistsUseCaseProvider;

  private final Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider;

  private final Provider<NewListWithUncheckedUseCase> newListWithUncheckedUseCaseProvider;

  private final Provider<UncheckListUseCase> uncheckListUseCaseProvider;

  private final Provider<SelectShoppingListByIdUseCase> selectShoppingListByIdUseCaseProvider;

  private final Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider;

  private final Provider<DeleteUncheckedUseCase> deleteUncheckedUseCaseProvider;

  private final Provider<EndShoppingUseCase> endShoppingUseCaseProvider;

  private final Provider<SelectMissingShopDepartmentsUseCase> selectMissingShopDepartmentsUseCaseProvider;

  private final Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider;

  /**
   * This is the last of the 22 providers, so its value is the last argument in every call below.
   */
  private final Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider;

  /**
   * Takes the providers as given, with no null check. A null provider is accepted here and fails
   * with a NullPointerException only when get calls it, not when the factory is built.
   */
  public ShoppingListProductViewModel_Factory(
      Provider<ShoppingListProductDaoRepository> shoppingListProductDaoRepositoryProvider,
      Provider<InsertShoppingListProductUseCase> insertShoppingListProductUseCaseProvider,
      Provider<InsertShoppingListProductWithPriorityUseCase> insertShoppingListProductWithPriorityUseCaseProvider,
      Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider,
      Provider<InsertFirebaseProductUseCase> insertFirebaseProductUseCaseProvider,
      Provider<DeleteFirebaseProductUseCase> deleteFirebaseProductUseCaseProvider,
      Provider<InsertShoppingListProductIfNotExistsUseCase> insertShoppingListProductIfNotExistsUseCaseProvider,
      Provider<UpdateShoppingListProductUseCase> updateShoppingListProductUseCaseProvider,
      Provider<UpdateFirebaseProductUseCase> updateFirebaseProductUseCaseProvider,
      Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider,
      Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider,
      Provider<UpdateProductAndShoppingListProductIfBothExistsUseCase> updateProductAndShoppingListProductIfBothExistsUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<NewListWithUncheckedUseCase> newListWithUncheckedUseCaseProvider,
      Provider<UncheckListUseCase> uncheckListUseCaseProvider,
      Provider<SelectShoppingListByIdUseCase> selectShoppingListByIdUseCaseProvider,
      Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider,
      Provider<DeleteUncheckedUseCase> deleteUncheckedUseCaseProvider,
      Provider<EndShoppingUseCase> endShoppingUseCaseProvider,
      Provider<SelectMissingShopDepartmentsUseCase> selectMissingShopDepartmentsUseCaseProvider,
      Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider,
      Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider) {
    // These are plain field copies, and their order does not matter because no provider is called
    // before get.
    this.shoppingListProductDaoRepositoryProvider = shoppingListProductDaoRepositoryProvider;
    this.insertShoppingListProductUseCaseProvider = insertShoppingListProductUseCaseProvider;
    this.insertShoppingListProductWithPriorityUseCaseProvider = insertShoppingListProductWithPriorityUseCaseProvider;
    this.deleteShoppingListProductUseCaseProvider = deleteShoppingListProductUseCaseProvider;
    this.insertFirebaseProductUseCaseProvider = insertFirebaseProductUseCaseProvider;
    this.deleteFirebaseProductUseCaseProvider = deleteFirebaseProductUseCaseProvider;
    this.insertShoppingListProductIfNotExistsUseCaseProvider = insertShoppingListProductIfNotExistsUseCaseProvider;
    this.updateShoppingListProductUseCaseProvider = updateShoppingListProductUseCaseProvider;
    this.updateFirebaseProductUseCaseProvider = updateFirebaseProductUseCaseProvider;
    this.insertProductAndShoppingListProductUseCaseProvider = insertProductAndShoppingListProductUseCaseProvider;
    this.reflectShoppingListProductsChangesUseCaseProvider = reflectShoppingListProductsChangesUseCaseProvider;
    this.updateProductAndShoppingListProductIfBothExistsUseCaseProvider = updateProductAndShoppingListProductIfBothExistsUseCaseProvider;
    this.updateShoppingListUseCaseProvider = updateShoppingListUseCaseProvider;
    this.newListWithUncheckedUseCaseProvider = newListWithUncheckedUseCaseProvider;
    this.uncheckListUseCaseProvider = uncheckListUseCaseProvider;
    this.selectShoppingListByIdUseCaseProvider = selectShoppingListByIdUseCaseProvider;
    this.insertMissingShopDepartmentsUseCaseProvider = insertMissingShopDepartmentsUseCaseProvider;
    this.deleteUncheckedUseCaseProvider = deleteUncheckedUseCaseProvider;
    this.endShoppingUseCaseProvider = endShoppingUseCaseProvider;
    this.selectMissingShopDepartmentsUseCaseProvider = selectMissingShopDepartmentsUseCaseProvider;
    this.updateShoppingListOrderUseCaseProvider = updateShoppingListOrderUseCaseProvider;
    // Once this line runs, all 22 fields are set; the factory has no other state.
    this.insertProductIfNotExistsUseCaseProvider = insertProductIfNotExistsUseCaseProvider;
  }

  /**
   * This is the Provider contract's get, and the factory does no caching. A ViewModel is built
   * from scratch on every call, and any reuse has to come from whoever holds the factory.
   */
  @Override
  public ShoppingListProductViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is asked first and
    // insertProductIfNotExistsUseCaseProvider last. A provider that throws stops the call before
    // any ViewModel exists, and the providers after it are never asked. Each call resolves all 22
    // providers again, and newInstance always uses new. For example, two calls make 44 provider
    // calls and give two distinct ViewModels. Whether those ViewModels share dependency instances
    // depends only on what the providers return.
    return newInstance(shoppingListProductDaoRepositoryProvider.get(), insertShoppingListProductUseCaseProvider.get(), insertShoppingListProductWithPriorityUseCaseProvider.get(), deleteShoppingListProductUseCaseProvider.get(), insertFirebaseProductUseCaseProvider.get(), deleteFirebaseProductUseCaseProvider.get(), insertShoppingListProductIfNotExistsUseCaseProvider.get(), updateShoppingListProductUseCaseProvider.get(), updateFirebaseProductUseCaseProvider.get(), insertProductAndShoppingListProductUseCaseProvider.get(), reflectShoppingListProductsChangesUseCaseProvider.get(), updateProductAndShoppingListProductIfBothExistsUseCaseProvider.get(), updateShoppingListUseCaseProvider.get(), newListWithUncheckedUseCaseProvider.get(), uncheckListUseCaseProvider.get(), selectShoppingListByIdUseCaseProvider.get(), insertMissingShopDepartmentsUseCaseProvider.get(), deleteUncheckedUseCaseProvider.get(), endShoppingUseCaseProvider.get(), selectMissingShopDepartmentsUseCaseProvider.get(), updateShoppingListOrderUseCaseProvider.get(), insertProductIfNotExistsUseCaseProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, with the same parameters in the same order;
   * it adds no checks, caching or reuse of earlier factories.
   */
  public static ShoppingListProductViewModel_Factory create(
      Provider<ShoppingListProductDaoRepository> shoppingListProductDaoRepositoryProvider,
      Provider<InsertShoppingListProductUseCase> insertShoppingListProductUseCaseProvider,
      Provider<InsertShoppingListProductWithPriorityUseCase> insertShoppingListProductWithPriorityUseCaseProvider,
      Provider<DeleteShoppingListProductUseCase> deleteShoppingListProductUseCaseProvider,
      Provider<InsertFirebaseProductUseCase> insertFirebaseProductUseCaseProvider,
      Provider<DeleteFirebaseProductUseCase> deleteFirebaseProductUseCaseProvider,
      Provider<InsertShoppingListProductIfNotExistsUseCase> insertShoppingListProductIfNotExistsUseCaseProvider,
      Provider<UpdateShoppingListProductUseCase> updateShoppingListProductUseCaseProvider,
      Provider<UpdateFirebaseProductUseCase> updateFirebaseProductUseCaseProvider,
      Provider<InsertProductAndShoppingListProductUseCase> insertProductAndShoppingListProductUseCaseProvider,
      Provider<ReflectShoppingListProductsChangesUseCase> reflectShoppingListProductsChangesUseCaseProvider,
      Provider<UpdateProductAndShoppingListProductIfBothExistsUseCase> updateProductAndShoppingListProductIfBothExistsUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<NewListWithUncheckedUseCase> newListWithUncheckedUseCaseProvider,
      Provider<UncheckListUseCase> uncheckListUseCaseProvider,
      Provider<SelectShoppingListByIdUseCase> selectShoppingListByIdUseCaseProvider,
      Provider<InsertMissingShopDepartmentsUseCase> insertMissingShopDepartmentsUseCaseProvider,
      Provider<DeleteUncheckedUseCase> deleteUncheckedUseCaseProvider,
      Provider<EndShoppingUseCase> endShoppingUseCaseProvider,
      Provider<SelectMissingShopDepartmentsUseCase> selectMissingShopDepartmentsUseCaseProvider,
      Provider<UpdateShoppingListOrderUseCase> updateShoppingListOrderUseCaseProvider,
      Provider<InsertProductIfNotExistsUseCase> insertProductIfNotExistsUseCaseProvider) {
    // Passes every provider straight through, so the returned factory behaves exactly like one
    // built with new from the same providers.
    return new ShoppingListProductViewModel_Factory(shoppingListProductDaoRepositoryProvider, insertShoppingListProductUseCaseProvider, insertShoppingListProductWithPriorityUseCaseProvider, deleteShoppingListProductUseCaseProvider, insertFirebaseProductUseCaseProvider, deleteFirebaseProductUseCaseProvider, insertShoppingListProductIfNotExistsUseCaseProvider, updateShoppingListProductUseCaseProvider, updateFirebaseProductUseCaseProvider, insertProductAndShoppingListProductUseCaseProvider, reflectShoppingListProductsChangesUseCaseProvider, updateProductAndShoppingListProductIfBothExistsUseCaseProvider, updateShoppingListUseCaseProvider, newListWithUncheckedUseCaseProvider, uncheckListUseCaseProvider, selectShoppingListByIdUseCaseProvider, insertMissingShopDepartmentsUseCaseProvider, deleteUncheckedUseCaseProvider, endShoppingUseCaseProvider, selectMissingShopDepartmentsUseCaseProvider, updateShoppingListOrderUseCaseProvider, insertProductIfNotExistsUseCaseProvider);
  }

  /**
   * Builds the ViewModel from values that are already resolved, without touching any provider; get
   * goes through here. A caller that already holds the 22 instances can call it directly and skip
   * the providers.
   */
  public static ShoppingListProductViewModel newInstance(
      ShoppingListProductDaoRepository shoppingListProductDaoRepository,
      InsertShoppingListProductUseCase insertShoppingListProductUseCase,
      InsertShoppingListProductWithPriorityUseCase insertShoppingListProductWithPriorityUseCase,
      DeleteShoppingListProductUseCase deleteShoppingListProductUseCase,
      InsertFirebaseProductUseCase insertFirebaseProductUseCase,
      DeleteFirebaseProductUseCase deleteFirebaseProductUseCase,
      InsertShoppingListProductIfNotExistsUseCase insertShoppingListProductIfNotExistsUseCase,
      UpdateShoppingListProductUseCase updateShoppingListProductUseCase,
      UpdateFirebaseProductUseCase updateFirebaseProductUseCase,
      InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase,
      ReflectShoppingListProductsChangesUseCase reflectShoppingListProductsChangesUseCase,
      UpdateProductAndShoppingListProductIfBothExistsUseCase updateProductAndShoppingListProductIfBothExistsUseCase,
      UpdateShoppingListUseCase updateShoppingListUseCase,
      NewListWithUncheckedUseCase newListWithUncheckedUseCase,
      UncheckListUseCase uncheckListUseCase,
      SelectShoppingListByIdUseCase selectShoppingListByIdUseCase,
      InsertMissingShopDepartmentsUseCase insertMissingShopDepartmentsUseCase,
      DeleteUncheckedUseCase deleteUncheckedUseCase,
      EndShoppingUseCase endShoppingUseCase,
      SelectMissingShopDepartmentsUseCase selectMissingShopDepartmentsUseCase,
      UpdateShoppingListOrderUseCase updateShoppingListOrderUseCase,
      InsertProductIfNotExistsUseCase insertProductIfNotExistsUseCase) {
    // Arguments are passed by position. If the ViewModel constructor's parameter list changes,
    // this call, the call in get, create, the constructor and the fields have to change together
    // and keep the same order. Because the 22 parameter types all differ, most ordering slips show
    // up as compile errors rather than as wrongly wired dependencies.
    return new ShoppingListProductViewModel(shoppingListProductDaoRepository, insertShoppingListProductUseCase, insertShoppingListProductWithPriorityUseCase, deleteShoppingListProductUseCase, insertFirebaseProductUseCase, deleteFirebaseProductUseCase, insertShoppingListProductIfNotExistsUseCase, updateShoppingListProductUseCase, updateFirebaseProductUseCase, insertProductAndShoppingListProductUseCase, reflectShoppingListProductsChangesUseCase, updateProductAndShoppingListProductIfBothExistsUseCase, updateShoppingListUseCase, newListWithUncheckedUseCase, uncheckListUseCase, selectShoppingListByIdUseCase, insertMissingShopDepartmentsUseCase, deleteUncheckedUseCase, endShoppingUseCase, selectMissingShopDepartmentsUseCase, updateShoppingListOrderUseCase, insertProductIfNotExistsUseCase);
  }
}
