/*
 * Gives the shopping-list product screen its data and actions, and lives on Android's ViewModel
 * lifecycle. Reads go out as LiveData, straight from the repository or, for missing shop
 * departments, from one use case, so their updates follow whoever observes them. Each write or
 * command goes to an injected use case along with the shared response event and, in all but one
 * method, the shared CompositeDisposable. Results reach the UI only through the object returned by
 * getResponse. When the ViewModel is cleared, the container is cleared too, disposing whatever the
 * use cases added to it.
 */
package it.belsario.intellilist.ui.shoppinglistproducts;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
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
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ShoppingListProductViewModel extends ViewModel {

    /**
     * Log tag for the debug lines in insertProductIfNotExists,
     * updateProductAndShoppingListProductIfBothExists and reflectProductChangesOnShoppingLists;
     * filter logcat by it to see them.
     */
    private static final String TAG = "ShoppingListProductViewModel";
    /**
     * Every command method hands this one container to its use case except deleteFirebase. It
     * lives exactly as long as this ViewModel and is cleared in onCleared, so nothing registered
     * in it should be expected to keep running after the ViewModel is gone.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Created here rather than injected, so each ViewModel instance has its own event channel, and
     * results never cross between two screens that hold separate instances.
     */
    private final SingleLiveEvent<ResponseAbstract> response;

    /**
     * Used only for the LiveData read queries; every write path goes through a use case instead of
     * touching the repository directly.
     */
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    /**
     * These use cases map one-to-one onto the public methods below.
     * selectMissingShopDepartmentsUseCase is the only one used for a read that returns LiveData
     * instead of posting to response.
     */
    private final InsertShoppingListProductUseCase insertShoppingListProductUseCase;
    private final InsertShoppingListProductWithPriorityUseCase insertShoppingListProductWithPriorityUseCase;
    private final DeleteShoppingListProductUseCase deleteShoppingListProductUseCase;
    private final InsertFirebaseProductUseCase insertFirebaseProductUseCase;
    private final DeleteFirebaseProductUseCase deleteFirebaseProductUseCase;
    private final InsertShoppingListProductIfNotExistsUseCase insertShoppingListProductIfNotExistsUseCase;
    private final UpdateShoppingListProductUseCase updateShoppingListProductUseCase;
    private final UpdateFirebaseProductUseCase updateFirebaseProductUseCase;
    private final InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase;
    private final ReflectShoppingListProductsChangesUseCase reflectShoppingListProductsChangesUseCase;
    private final UpdateProductAndShoppingListProductIfBothExistsUseCase updateProductAndShoppingListProductIfBothExistsUseCase;
    private final UpdateShoppingListUseCase updateShoppingListUseCase;
    private final NewListWithUncheckedUseCase newListWithUncheckedUseCase;
    private final UncheckListUseCase uncheckListUseCase;
    private final SelectShoppingListByIdUseCase selectShoppingListByIdUseCase;
    private final InsertMissingShopDepartmentsUseCase insertMissingShopDepartmentsUseCase;
    private final DeleteUncheckedUseCase deleteUncheckedUseCase;
    private final EndShoppingUseCase endShoppingUseCase;
    private final SelectMissingShopDepartmentsUseCase selectMissingShopDepartmentsUseCase;
    private final UpdateShoppingListOrderUseCase updateShoppingListOrderUseCase;
    private final InsertProductIfNotExistsUseCase insertProductIfNotExistsUseCase;

    /**
     * Built by a javax.inject-based dependency-injection framework from twenty-two injected
     * collaborators, the repository plus twenty-one use cases. Adding a use case means adding a
     * parameter, a final field and an assignment, or the field stays null.
     */
    @Inject
    public ShoppingListProductViewModel(ShoppingListProductDaoRepository shoppingListProductDaoRepository,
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
        this.compositeDisposable = new CompositeDisposable();
        this.response = new SingleLiveEvent<>();
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        this.insertShoppingListProductUseCase = insertShoppingListProductUseCase;
        this.insertShoppingListProductWithPriorityUseCase = insertShoppingListProductWithPriorityUseCase;
        this.deleteShoppingListProductUseCase = deleteShoppingListProductUseCase;
        this.insertFirebaseProductUseCase = insertFirebaseProductUseCase;
        this.deleteFirebaseProductUseCase = deleteFirebaseProductUseCase;
        this.insertShoppingListProductIfNotExistsUseCase = insertShoppingListProductIfNotExistsUseCase;
        this.updateShoppingListProductUseCase = updateShoppingListProductUseCase;
        this.updateFirebaseProductUseCase = updateFirebaseProductUseCase;
        this.insertProductAndShoppingListProductUseCase = insertProductAndShoppingListProductUseCase;
        this.reflectShoppingListProductsChangesUseCase = reflectShoppingListProductsChangesUseCase;
        this.updateProductAndShoppingListProductIfBothExistsUseCase = updateProductAndShoppingListProductIfBothExistsUseCase;
        this.updateShoppingListUseCase = updateShoppingListUseCase;
        this.newListWithUncheckedUseCase = newListWithUncheckedUseCase;
        this.uncheckListUseCase = uncheckListUseCase;
        this.selectShoppingListByIdUseCase = selectShoppingListByIdUseCase;
        this.insertMissingShopDepartmentsUseCase = insertMissingShopDepartmentsUseCase;
        this.deleteUncheckedUseCase = deleteUncheckedUseCase;
        this.endShoppingUseCase = endShoppingUseCase;
        this.selectMissingShopDepartmentsUseCase = selectMissingShopDepartmentsUseCase;
        this.updateShoppingListOrderUseCase = updateShoppingListOrderUseCase;
        this.insertProductIfNotExistsUseCase = insertProductIfNotExistsUseCase;
    }

    /**
     * Every command method posts to this single object, so observers registered here receive the
     * outcome of all calls in turn. There is no per-call result, and the ResponseAbstract content
     * is the only way to tell one command's outcome from another.
     */
    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    /**
     * Unlike the queries below, this read goes through a use case, keyed by both shop and list,
     * and yields a list of Long values. Nothing is added to compositeDisposable here, so its
     * lifetime is governed by the LiveData observer alone.
     */
    public LiveData<List<Long>> selectMissingShopDepartmentsLiveData(long shopId, long shoppingListId) {
        return selectMissingShopDepartmentsUseCase.execute(shopId, shoppingListId);
    }

    /**
     * The selectAll queries are all keyed by shoppingListId and return join rows of list entries
     * with department data, each named for its ordering. The UI changes sort order by choosing
     * which of these LiveData objects to observe, not by passing a sort flag.
     */
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndMsec(
            long shoppingListId) {
        return shoppingListProductDaoRepository.selectAllByShoppingListOrderByCheckedAndMsec(shoppingListId);
    }

    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndDepartment(
            long shoppingListId) {
        return shoppingListProductDaoRepository.selectAllByShoppingListOrderByCheckedAndDepartment(shoppingListId);
    }

    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndPriority(
            long shoppingListId) {
        return shoppingListProductDaoRepository.selectAllByShoppingListOrderByCheckedAndPriority(shoppingListId);
    }

    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndName(
            long shoppingListId) {
        return shoppingListProductDaoRepository.selectAllByShoppingListOrderByCheckedAndName(shoppingListId);
    }

    /**
     * Only this ordering needs a shopId as well; both ids go to the repository unchanged.
     */
    public LiveData<List<JoinShoppingListProductDepartment>> selectAllByShoppingListOrderByCheckedAndShop(
            long shoppingListId, long shopId) {
        return shoppingListProductDaoRepository.selectAllByShoppingListOrderByCheckedAndShop(shoppingListId, shopId);
    }

    /**
     * Same join-row type as the sorted queries, but with no ordering named; the list id is passed
     * through as is.
     */
    public LiveData<List<JoinShoppingListProductDepartment>> selectMultiProducts(long shoppingListId) {
        return shoppingListProductDaoRepository.selectMultiProducts(shoppingListId);
    }

    /**
     * Product and list entry travel together. Any existence check happens inside the use case;
     * this method adds no check or early return of its own.
     */
    public void insertIfNotExists(Product product, ShoppingListProduct shoppingListProduct) {
        insertShoppingListProductIfNotExistsUseCase.execute(compositeDisposable, response, product,
                shoppingListProduct);
    }

    /**
     * Writes the product's toString to the debug log before delegating, so the log shows exactly
     * what was handed to the use case.
     */
    public void insertProductIfNotExists(Product product) {
        Log.d(TAG, "insertIfNotExistsWithResponse: " + product);
        insertProductIfNotExistsUseCase.execute(compositeDisposable, response, product);
    }

    /**
     * Java picks the insert overload by argument count. This two-argument call reaches
     * insertProductAndShoppingListProductUseCase, while the one-argument version below reaches
     * insertShoppingListProductUseCase and never passes a Product.
     */
    public void insert(Product product, ShoppingListProduct shoppingListProduct) {
        insertProductAndShoppingListProductUseCase.execute(compositeDisposable, response, product, shoppingListProduct);
    }

    public void insert(ShoppingListProduct shoppingListProduct) {
        insertShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
    }

    /**
     * Takes the same argument as insert(ShoppingListProduct) but is routed to a separate use case,
     * so the two are not interchangeable even though their signatures look alike.
     */
    public void insertWithPriority(ShoppingListProduct shoppingListProduct) {
        insertShoppingListProductWithPriorityUseCase.execute(compositeDisposable, response, shoppingListProduct);
    }

    /**
     * The version string and current SharedUser are forwarded unchanged together with the entry;
     * this method neither checks nor fills them.
     */
    public void insertFirebase(ShoppingListProduct shoppingListProduct, String version, SharedUser currentUser) {
        insertFirebaseProductUseCase.execute(compositeDisposable, response, shoppingListProduct, version, currentUser);
    }

    /**
     * Same argument shape as insertFirebase, sent to the update use case instead.
     */
    public void updateFirebase(ShoppingListProduct shoppingListProduct, String version, SharedUser currentUser) {
        updateFirebaseProductUseCase.execute(compositeDisposable, response, shoppingListProduct, version, currentUser);
    }

    public void update(ShoppingListProduct shoppingListProduct) {
        updateShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
    }

    /**
     * Acts on a whole ShoppingList rather than a single entry, but reports through the same
     * response channel as the product commands.
     */
    public void updateShoppingList(ShoppingList shoppingList) {
        updateShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
    }

    /**
     * The int order code and the filter set go to the use case unvalidated. No list id is
     * supplied, so which list or setting they apply to is decided entirely by the use case.
     */
    public void updateShoppingListOrder(int orderBy, Set<String> selectedFilters) {
        updateShoppingListOrderUseCase.execute(compositeDisposable, response, orderBy, selectedFilters);
    }

    public void delete(ShoppingListProduct shoppingListProduct) {
        deleteShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
    }

    /**
     * This is the only Firebase call that takes a shoppingListDbKey. It is also the only command
     * that does not receive compositeDisposable, so clearing that container in onCleared has no
     * handle on work started here.
     */
    public void deleteFirebase(ShoppingListProduct shoppingListProduct, String version, String shoppingListDbKey,
                               SharedUser currentUser) {
        deleteFirebaseProductUseCase.execute(response, shoppingListProduct, version, shoppingListDbKey, currentUser);
    }

    /**
     * Logs the product and the list entry on separate debug lines, then passes both to one use
     * case in a single call.
     */
    public void updateProductAndShoppingListProductIfBothExists(Product product,
                                                                ShoppingListProduct shoppingListProduct) {
        Log.d(TAG, "updateProductAndShoppingListProductIfBothExistsUseCase: " + product);
        Log.d(TAG, "updateProductAndShoppingListProductIfBothExistsUseCase: " + shoppingListProduct);
        updateProductAndShoppingListProductIfBothExistsUseCase.execute(compositeDisposable, response,
                product, shoppingListProduct);
    }

    /**
     * The updateAll flag, version and current user are logged on a second line before the product
     * is forwarded. All four values reach the use case exactly as received.
     */
    public void reflectProductChangesOnShoppingLists(Product product, boolean updateAll, String version,
                                                     SharedUser currentUser) {
        Log.d(TAG, "reflectProductChangesOnShoppingListsWithResponse: " + product);
        Log.d(TAG, "reflectProductChangesOnShoppingListsWithResponse: updateAll=" + updateAll
                + "; version=" + version + "; currentUser=" + currentUser);
        reflectShoppingListProductsChangesUseCase.execute(compositeDisposable, response,
                product, updateAll, version, currentUser);
    }

    /**
     * Both a ShoppingList object and a separate shoppingListId are forwarded. Nothing here checks
     * that the two refer to related lists; that is left to the use case.
     */
    public void newListWithUncheckedItems(ShoppingList shoppingList, long shoppingListId) {
        newListWithUncheckedUseCase.execute(compositeDisposable, response, shoppingList, shoppingListId);
    }

    /**
     * Takes only the list id; the work on that list's entries is done by the use case, and the
     * outcome is posted to response.
     */
    public void uncheckList(long shoppingListId) {
        uncheckListUseCase.execute(compositeDisposable, response, shoppingListId);
    }

    /**
     * The lookup result is not returned but posted to response, so callers must observe
     * getResponse to receive the list.
     */
    public void selectShoppingListById(long shoppingListId) {
        selectShoppingListByIdUseCase.execute(compositeDisposable, response, shoppingListId);
    }

    /**
     * The deleteBefore flag is passed through unchanged, and the use case decides what it means
     * for the shop and list pair.
     */
    public void insertMissingShopDepartments(long shopId, long shoppingListId, boolean deleteBefore) {
        insertMissingShopDepartmentsUseCase.execute(compositeDisposable, response, shopId, shoppingListId, deleteBefore);
    }

    /**
     * Acts on the list identified by shoppingListId; this method adds no filtering of its own
     * before delegating.
     */
    public void deleteUnchecked(long shoppingListId) {
        deleteUncheckedUseCase.execute(compositeDisposable, response, shoppingListId);
    }

    /**
     * The int choice code goes to the use case unvalidated, together with the list id; no range
     * check happens here.
     */
    public void endShopping(int endShoppingChoice, long shoppingListId) {
        endShoppingUseCase.execute(compositeDisposable, response, endShoppingChoice, shoppingListId);
    }

    /**
     * Called by the framework once the ViewModel's owner is finished for good.
     */
    @Override
    protected void onCleared() {
        // clear() disposes every Disposable currently in the container but, unlike dispose(),
        // leaves the container usable.
        this.compositeDisposable.clear();
    }
}
