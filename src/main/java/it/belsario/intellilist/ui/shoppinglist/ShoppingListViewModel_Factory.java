/*
 * Builds ShoppingListViewModel instances for dagger. The factory keeps one Provider per view model
 * constructor argument, and get asks each provider for a value and hands them to newInstance in
 * constructor order. create is a static form of the constructor, and newInstance builds the view
 * model directly from ready dependencies without any providers.
 */
package it.belsario.intellilist.ui.shoppinglist;

import dagger.internal.Factory;

import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ShareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ShoppingListViewModel_Factory implements Factory<ShoppingListViewModel> {
  /**
   * The eight provider fields follow the view model constructor's argument order, and get reads
   * them in that order.
   */
  private final Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider;

  private final Provider<CreateShoppingListWithImportedProductsUseCase> createShoppingListWithImportedProductsUseCaseProvider;

  private final Provider<ShareUseCase> shareUseCaseProvider;

  private final Provider<ExportUseCase> exportUseCaseProvider;

  private final Provider<InsertShoppingListUseCase> insertShoppingListUseCaseProvider;

  private final Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider;

  private final Provider<DeleteShoppingListUseCase> deleteShoppingListUseCaseProvider;

  private final Provider<InsertShoppingListFromFirebaseUseCase> insertShoppingListFromFirebaseUseCaseProvider;

  public ShoppingListViewModel_Factory(
      Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider,
      Provider<CreateShoppingListWithImportedProductsUseCase> createShoppingListWithImportedProductsUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider,
      Provider<ExportUseCase> exportUseCaseProvider,
      Provider<InsertShoppingListUseCase> insertShoppingListUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<DeleteShoppingListUseCase> deleteShoppingListUseCaseProvider,
      Provider<InsertShoppingListFromFirebaseUseCase> insertShoppingListFromFirebaseUseCaseProvider) {
    this.shoppingListDaoRepositoryProvider = shoppingListDaoRepositoryProvider;
    this.createShoppingListWithImportedProductsUseCaseProvider = createShoppingListWithImportedProductsUseCaseProvider;
    this.shareUseCaseProvider = shareUseCaseProvider;
    this.exportUseCaseProvider = exportUseCaseProvider;
    this.insertShoppingListUseCaseProvider = insertShoppingListUseCaseProvider;
    this.updateShoppingListUseCaseProvider = updateShoppingListUseCaseProvider;
    this.deleteShoppingListUseCaseProvider = deleteShoppingListUseCaseProvider;
    this.insertShoppingListFromFirebaseUseCaseProvider = insertShoppingListFromFirebaseUseCaseProvider;
  }

  @Override
  public ShoppingListViewModel get() {
    // Each call asks every provider again, so what each dependency is depends on how its provider
    // is bound.
    return newInstance(shoppingListDaoRepositoryProvider.get(), createShoppingListWithImportedProductsUseCaseProvider.get(), shareUseCaseProvider.get(), exportUseCaseProvider.get(), insertShoppingListUseCaseProvider.get(), updateShoppingListUseCaseProvider.get(), deleteShoppingListUseCaseProvider.get(), insertShoppingListFromFirebaseUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor with these eight providers.
   */
  public static ShoppingListViewModel_Factory create(
      Provider<ShoppingListDaoRepository> shoppingListDaoRepositoryProvider,
      Provider<CreateShoppingListWithImportedProductsUseCase> createShoppingListWithImportedProductsUseCaseProvider,
      Provider<ShareUseCase> shareUseCaseProvider,
      Provider<ExportUseCase> exportUseCaseProvider,
      Provider<InsertShoppingListUseCase> insertShoppingListUseCaseProvider,
      Provider<UpdateShoppingListUseCase> updateShoppingListUseCaseProvider,
      Provider<DeleteShoppingListUseCase> deleteShoppingListUseCaseProvider,
      Provider<InsertShoppingListFromFirebaseUseCase> insertShoppingListFromFirebaseUseCaseProvider) {
    return new ShoppingListViewModel_Factory(shoppingListDaoRepositoryProvider, createShoppingListWithImportedProductsUseCaseProvider, shareUseCaseProvider, exportUseCaseProvider, insertShoppingListUseCaseProvider, updateShoppingListUseCaseProvider, deleteShoppingListUseCaseProvider, insertShoppingListFromFirebaseUseCaseProvider);
  }

  /**
   * Lets a caller that already has the dependencies build the view model without providers; the
   * argument order must match the ShoppingListViewModel constructor.
   */
  public static ShoppingListViewModel newInstance(
      ShoppingListDaoRepository shoppingListDaoRepository,
      CreateShoppingListWithImportedProductsUseCase createShoppingListWithImportedProductsUseCase,
      ShareUseCase shareUseCase, ExportUseCase exportUseCase,
      InsertShoppingListUseCase insertShoppingListUseCase,
      UpdateShoppingListUseCase updateShoppingListUseCase,
      DeleteShoppingListUseCase deleteShoppingListUseCase,
      InsertShoppingListFromFirebaseUseCase insertShoppingListFromFirebaseUseCase) {
    return new ShoppingListViewModel(shoppingListDaoRepository, createShoppingListWithImportedProductsUseCase, shareUseCase, exportUseCase, insertShoppingListUseCase, updateShoppingListUseCase, deleteShoppingListUseCase, insertShoppingListFromFirebaseUseCase);
  }
}
