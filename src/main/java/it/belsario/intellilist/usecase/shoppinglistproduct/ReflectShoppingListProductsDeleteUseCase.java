/*
 * Removes one product from the app: it deletes the product's rows from Firebase and from each
 * shopping list that holds them, and requests deletion of the product itself. execute loads the
 * product's rows and walks them one at a time. Each row is re-read by db key to obtain its
 * shopping list key, then handed to DeleteFirebaseProductUseCase and
 * DeleteShoppingListProductUseCase. DeleteProductUseCase is run from completion hooks rather than
 * from the per-row path. All inner subscriptions share the caller's CompositeDisposable and
 * response.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.product.DeleteProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

public class ReflectShoppingListProductsDeleteUseCase extends UseCaseAbstract {

    private final static String TAG = "ReflectShoppingListProductsDeleteUseCase";
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final DeleteFirebaseProductUseCase deleteFirebaseProductUseCase;
    private final DeleteShoppingListProductUseCase deleteShoppingListProductUseCase;
    private final DeleteProductUseCase deleteProductUseCase;

    public ReflectShoppingListProductsDeleteUseCase(ProductDaoRepository productDaoRepository, ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        this.deleteFirebaseProductUseCase = new DeleteFirebaseProductUseCase();
        this.deleteShoppingListProductUseCase = new DeleteShoppingListProductUseCase(shoppingListProductDaoRepository);
        deleteProductUseCase = new DeleteProductUseCase(productDaoRepository);
        setRequest(IntelliListConstants.Request.ReflectShoppingListProductsDeleteUseCase);
    }

    public void execute(@NonNull CompositeDisposable compositeDisposable, @NonNull final MutableLiveData<ResponseAbstract> response, @NonNull final Product product, @NonNull String version, @NonNull SharedUser currentUser) {
        Log.d(TAG, "execute: " + product);
        Log.d(TAG, "execute: version=" + version + "; currentUser=" + currentUser);

        // Elimina il prodotto da tutti gli elenchi
        compositeDisposable.add(shoppingListProductDaoRepository
                .selectByProductId(product.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(
                        () -> deleteProductUseCase.execute(compositeDisposable, response, product))
                .subscribe(shoppingListProducts -> {
                    // Iteration over the rows runs on the io scheduler because of subscribeOn, and
                    // each row is then delivered on the main thread. The product delete is
                    // requested from two hooks: the completion of the outer row lookup and the end
                    // of this iteration.
                    compositeDisposable.add(Observable.fromIterable(shoppingListProducts)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> deleteProductUseCase.execute(compositeDisposable, response, product)) // Delete Product
                            .flatMap(shoppingListProduct -> {
                                Log.d(TAG, "execute: selectByDbKey...");
                                // doOnTerminate sits before flatMap, so it fires when the row list
                                // itself is exhausted, which can happen before these per-row
                                // lookups emit. A row whose lookup is empty emits nothing, and the
                                // steps below skip it.
                                return shoppingListProductDaoRepository.selectShoppingListProductByDbKey(shoppingListProduct.getDbKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable();
                            })
                            .subscribe(
                                    joinShoppingListProductDepartment -> {
                                        // The joined record supplies both the row and its shopping
                                        // list db key, which the Firebase delete needs to locate
                                        // the list node. The local row delete is issued right
                                        // after the Firebase call.
                                        ShoppingListProduct shoppingListProduct = joinShoppingListProductDepartment.toShoppingListProduct();
                                        // Firebase Delete
                                        deleteFirebaseProductUseCase.execute(
                                                response,
                                                shoppingListProduct,
                                                version,
                                                joinShoppingListProductDepartment.getShoppingListDbKey(),
                                                currentUser);
                                        // Delete ShoppingListProduct
                                        deleteShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                                    }
                            ));
                }));
    }
}
