package it.belsario.intellilist.ui.shoppinglist;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.ImportedProduct;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ShareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * View model for the shopping lists. It runs the shopping list use cases
 * and publishes their results through a single response live event.
 * The dependencies are provided by dagger.
 */
public class ShoppingListViewModel extends ViewModel {
    private final static String TAG = "ShoppingListViewModel";
    /**
     * Holds the subscriptions of every use case started here and is cleared in onCleared.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * One event is shared by all use cases, so observers must tell results apart by the content of
     * ResponseAbstract.
     */
    private final SingleLiveEvent<ResponseAbstract> response = new SingleLiveEvent<>();

    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final CreateShoppingListWithImportedProductsUseCase createShoppingListWithImportedProductsUseCase;
    private final ShareUseCase shareUseCase;
    private final ExportUseCase exportUseCase;
    private final InsertShoppingListUseCase insertShoppingListUseCase;
    private final UpdateShoppingListUseCase updateShoppingListUseCase;
    private final DeleteShoppingListUseCase deleteShoppingListUseCase;
    private final InsertShoppingListFromFirebaseUseCase insertShoppingListFromFirebaseUseCase;

    @Inject
    public ShoppingListViewModel(
            ShoppingListDaoRepository shoppingListDaoRepository,
            CreateShoppingListWithImportedProductsUseCase createShoppingListWithImportedProductsUseCase,
            ShareUseCase shareUseCase,
            ExportUseCase exportUseCase,
            InsertShoppingListUseCase insertShoppingListUseCase,
            UpdateShoppingListUseCase updateShoppingListUseCase,
            DeleteShoppingListUseCase deleteShoppingListUseCase,
            InsertShoppingListFromFirebaseUseCase insertShoppingListFromFirebaseUseCase) {
        this.compositeDisposable = new CompositeDisposable();
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.createShoppingListWithImportedProductsUseCase = createShoppingListWithImportedProductsUseCase;
        this.shareUseCase = shareUseCase;
        this.exportUseCase = exportUseCase;
        this.insertShoppingListUseCase = insertShoppingListUseCase;
        this.updateShoppingListUseCase = updateShoppingListUseCase;
        this.deleteShoppingListUseCase = deleteShoppingListUseCase;
        this.insertShoppingListFromFirebaseUseCase = insertShoppingListFromFirebaseUseCase;
        Log.d(TAG, "ShoppingListViewModel: created...");
    }

    /**
     * for observe result use case
     *
     * @return data response
     */
    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    /**
     * These queries return repository LiveData directly and do not post to response.
     */
    public LiveData<List<ShoppingList>> selectAll() {
        return shoppingListDaoRepository.selectAll();
    }

    public LiveData<List<ShoppingListCounter>> selectCounters() {
        return shoppingListDaoRepository.selectCounters();
    }

    /**
     * use case that imports a list with its own products
     *
     * @param shoppingList     the list to insert
     * @param importedProducts the list of imported products
     */
    public void importListWithResponse(@NonNull ShoppingList shoppingList, @NonNull List<ImportedProduct> importedProducts) {
        // Logs the whole imported product list.
        Log.d(TAG, "createShoppingListWithImportedProducts: " + Arrays.toString(importedProducts.toArray()));
        createShoppingListWithImportedProductsUseCase.execute(compositeDisposable, response, shoppingList, importedProducts);
    }

    /**
     * Use case that shares a list
     *
     * @param shoppingList the shopping list to be shared
     * @param orderBy      the sorting method
     * @param shopId       id of the shop where to search for the information to be shared
     * @param version      the version passed to the share use case
     * @param currentUser  the current user with share information
     */
    public void shareListWithResponse(@NonNull ShoppingList shoppingList,
                                      int orderBy,
                                      long shopId,
                                      @NonNull String version,
                                      @NonNull SharedUser currentUser) {
        shareUseCase.execute(compositeDisposable, response, shoppingList, orderBy, shopId, version, currentUser);
    }

    /**
     * Use case that exports a list
     *
     * @param shoppingListToBeExported the shopping list that will be exported
     * @param orderBy                  the sorting method
     * @param shopId                   the shop id where to search the information to export
     */
    public void exportListWithResponse(ShoppingList shoppingListToBeExported, int orderBy, long shopId) {
        exportUseCase.execute(compositeDisposable, response, shoppingListToBeExported, orderBy, shopId);
    }

    /**
     * Use case that inserts a new ShoppingList
     *
     * @param shoppingList shoppingList to be inserted
     */
    public void insertWithResponse(ShoppingList shoppingList) {
        insertShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
    }

    /**
     * Use  case that inserts a list from Firebase
     *
     * @param shoppingListDbKey firebase key
     * @param currentUser       the current user data synchronized on Firebase
     */
    public void insertShoppingListFromFirebaseWithResponse(@NonNull String shoppingListDbKey, @NonNull SharedUser currentUser) {
        insertShoppingListFromFirebaseUseCase.execute(compositeDisposable, response, shoppingListDbKey, currentUser);
    }

    /**
     * Use case that update a ShoppingList
     *
     * @param shoppingList shoppingList to be updated
     */
    public void updateWithResponse(ShoppingList shoppingList) {
        updateShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
    }

    /**
     * bulk update for ShoppingList as use case
     *
     * @param shoppingLists list of shoppingList to be updated
     */
    public void updateWithResponse(List<ShoppingList> shoppingLists) {
        // Runs one update use case per list, and each posts its own result to the shared response.
        // An empty list does nothing.
        for (ShoppingList shoppingList : shoppingLists)
            updateWithResponse(shoppingList);
    }

    /**
     * use case that delete a shoppingList
     *
     * @param shoppingList shoppingList to be deleted
     */
    public void deleteWithResponse(ShoppingList shoppingList) {
        deleteShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
    }

    /**
     * Called when the view model is no longer used and will be destroyed.
     * This method clears the response live data and the rx compositeDisposable.
     */
    @Override
    protected void onCleared() {
        Log.d(TAG, "onCleared: ");
        // The response is reset before the subscriptions are cleared. onCleared runs on the main
        // thread, which setValue requires.
        response.setValue(null);
        // clear disposes pending work, so no use case posts after the view model is gone.
        compositeDisposable.clear();
    }
}
