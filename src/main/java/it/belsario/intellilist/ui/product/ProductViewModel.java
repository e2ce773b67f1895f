/*
 * Gives the product screens read access to products and departments as LiveData, and runs product
 * writes through use cases. Each write method logs its arguments and hands its use case the same
 * CompositeDisposable and the single response event, so callers see every outcome through
 * getResponse. The subscriptions gathered in compositeDisposable are cleared in onCleared when the
 * ViewModel is discarded.
 */
package it.belsario.intellilist.ui.product;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsDeleteUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;

import javax.inject.Inject;

public class ProductViewModel extends ViewModel {
    private static final String TAG = "ProductViewModel";
    /**
     * Shared by every use case call, so onCleared can stop all pending work in one step.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * One event stream carries the outcome of every write; observers tell the operations apart by
     * the ResponseAbstract they receive.
     */
    private final SingleLiveEvent<ResponseAbstract> response;
    private final ProductDaoRepository productDaoRepository;
    private final UpdateProductUseCase updateProductUseCase;
    private final InsertProductIfNotExistsUseCase insertProductIfNotExistsUseCase;
    private final ReflectShoppingListProductsChangesUseCase reflectShoppingListProductsChangesUseCase;
    private final UpdateProductIfNotExistsUseCase updateProductIfNotExistsUseCase;
    private final DeleteProductVirtuallyUseCase deleteProductVirtuallyUseCase;
    private final ReflectShoppingListProductsDeleteUseCase reflectShoppingListProductsDeleteUseCase;
    private final SelectAllDepartmentsUseCase selectAllDepartmentsUseCase;

    @Inject
    public ProductViewModel(ProductDaoRepository productDaoRepository,
                            UpdateProductUseCase updateProductUseCase,
                            InsertProductIfNotExistsUseCase insertProductIfNotExistsUseCase,
                            ReflectShoppingListProductsChangesUseCase reflectShoppingListProductsChangesUseCase,
                            UpdateProductIfNotExistsUseCase updateProductIfNotExistsUseCase,
                            DeleteProductVirtuallyUseCase deleteProductVirtuallyUseCase,
                            ReflectShoppingListProductsDeleteUseCase reflectShoppingListProductsDeleteUseCase,
                            SelectAllDepartmentsUseCase selectAllDepartmentsUseCase,
                            SelectAllVisibleDepartmentsUseCase selectAllVisibleDepartmentsUseCase) {
        compositeDisposable = new CompositeDisposable();
        response = new SingleLiveEvent<>();
        this.productDaoRepository = productDaoRepository;
        this.updateProductUseCase = updateProductUseCase;
        this.insertProductIfNotExistsUseCase = insertProductIfNotExistsUseCase;
        this.reflectShoppingListProductsChangesUseCase = reflectShoppingListProductsChangesUseCase;
        this.updateProductIfNotExistsUseCase = updateProductIfNotExistsUseCase;
        this.deleteProductVirtuallyUseCase = deleteProductVirtuallyUseCase;
        this.reflectShoppingListProductsDeleteUseCase = reflectShoppingListProductsDeleteUseCase;
        this.selectAllDepartmentsUseCase = selectAllDepartmentsUseCase;
    }

    @NonNull
    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }


    /**
     * Returns the repository's LiveData as it is, without adding a subscription to
     * compositeDisposable.
     */
    public LiveData<List<JoinProductDepartment>> selectAll() {
        Log.d(TAG, "selectAll: ");
        return productDaoRepository.selectAll();
    }

    /**
     * Nothing is returned; the use case posts its result to response.
     */
    public void insertIfNotExistsWithResponse(Product product) {
        Log.d(TAG, "insertIfNotExistsWithResponse: " + product);
        insertProductIfNotExistsUseCase.execute(compositeDisposable, response, product);
    }

    /**
     * Follows the same path as the insert: the result arrives through response, and the work is
     * tied to compositeDisposable.
     */
    public void updateWithResponse(Product product) {
        Log.d(TAG, "updateWithResponse: " + product);
        updateProductUseCase.execute(compositeDisposable, response, product);
    }

    public void updateProductIfNotExistsWithResponse(Product product) {
        Log.d(TAG, "updateProductIfNotExistsWithResponse: " + product);
        updateProductIfNotExistsUseCase.execute(compositeDisposable, response, product);
    }

    public void deleteVirtuallyWithResponse(Product product) {
        Log.d(TAG, "deleteVirtuallyWithResponse: " + product);
        deleteProductVirtuallyUseCase.execute(compositeDisposable, response, product);
    }

    /**
     * updateAll, version and currentUser pass unchanged to the use case; they are logged on a
     * separate line from the product.
     */
    public void reflectProductChangesOnShoppingListsWithResponse(Product product, boolean updateAll, String version, SharedUser currentUser) {
        Log.d(TAG, "reflectProductChangesOnShoppingListsWithResponse: " + product);
        Log.d(TAG, "reflectProductChangesOnShoppingListsWithResponse: updateAll=" + updateAll + "; version=" + version + "; currentUser=" + currentUser);

        reflectShoppingListProductsChangesUseCase.execute(compositeDisposable, response, product, updateAll, version, currentUser);
    }

    /**
     * Same flow as reflecting changes, without the updateAll flag.
     */
    public void reflectProductDeleteOnShoppingListsWithResponse(Product product, String version, SharedUser currentUser) {
        Log.d(TAG, "reflectProductDeleteOnShoppingListsWithResponse: " + product);
        Log.d(TAG, "reflectProductDeleteOnShoppingListsWithResponse: version=" + version + "; currentUser=" + currentUser);

        reflectShoppingListProductsDeleteUseCase.execute(compositeDisposable, response, product, version, currentUser);
    }

    /**
     * Returns the use case's LiveData directly, so nothing here needs to be disposed.
     */
    public LiveData<List<Department>> selectAllDepartments() {
        Log.d(TAG, "selectAllDepartmentsUseCase: ");
        return selectAllDepartmentsUseCase.execute();
    }


    @Override
    protected void onCleared() {
        Log.d(TAG, "onCleared: ");
        // clear() disposes every added subscription but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear();
    }
}
