/*
 * Brings the shopping-list rows of one product into line with that product's price unit, saves
 * them locally, then pushes each saved row to Firebase. execute loads every row for the product id
 * and rewrites the unit and quantity on rows whose unit does not fit the price unit. It writes the
 * rows to the local store, and only when at least one row was written does it re-read each row by
 * db key and hand it to UpdateFirebaseProductUseCase. Every subscription goes into the caller's
 * CompositeDisposable, so disposing it cancels any step still pending. Each failure posts a
 * ResponseError to the shared response.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;

import java.util.ArrayList;
import java.util.List;

public class ReflectShoppingListProductsChangesUseCase extends UseCaseAbstract {

    private final static String TAG = "ReflectShoppingListProductsChangesUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    /**
     * Built here over the same repository, so the Firebase step reads the rows this class has just
     * written.
     */
    private final UpdateFirebaseProductUseCase updateFirebaseProductUseCase;

    public ReflectShoppingListProductsChangesUseCase(ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        this.updateFirebaseProductUseCase = new UpdateFirebaseProductUseCase(shoppingListProductDaoRepository);
        // Errors posted by this class carry this request tag, the same one
        // UpdateFirebaseProductUseCase sets for itself.
        setRequest(IntelliListConstants.Request.UpdateFirebaseProductUseCase);
    }

    /**
     * updateAll picks what is written: false writes only the rows changed by the unit rules, and
     * true writes every row of the product. version and currentUser are passed through untouched
     * to the Firebase step, which does nothing when currentUser is null.
     */
    public void execute(@NonNull CompositeDisposable compositeDisposable, @NonNull final MutableLiveData<ResponseAbstract> response, @NonNull final Product product, boolean updateAll, String version, SharedUser currentUser) {

        Log.d(TAG, "execute: " + product);
        Log.d(TAG, "execute: updateAll=" + updateAll + "; version=" + version + "; currentUser=" + currentUser);

        compositeDisposable.add(
                shoppingListProductDaoRepository
                        .selectByProductId(product.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(shoppingListProducts -> {
                            // Unit rules, checked per row: price unit 1 accepts only unit 1, price
                            // unit 3 accepts units 2 and 3, and price unit 5 accepts units 4 and
                            // 5. A row outside its accepted set takes the price unit and quantity
                            // 1 and is collected, and any other price unit changes nothing.
                            // Example: with price unit 3, a row with unit 1 becomes unit 3 and qty
                            // 1, while a row with unit 2 is left as it is.
                            long priceUnitId = product.getPriceUnitId();
                            List<ShoppingListProduct> shoppingListProductList = new ArrayList<>();
                            for (ShoppingListProduct shoppingListProduct : shoppingListProducts) {
                                long unitId = shoppingListProduct.getUnitId();
                                if (priceUnitId == 1 && unitId != 1) {
                                    shoppingListProduct.setUnitId(priceUnitId);
                                    shoppingListProduct.setQty(1d);
                                    shoppingListProductList.add(shoppingListProduct);
                                } else if (priceUnitId == 3 && unitId != 2 && unitId != 3) {
                                    shoppingListProduct.setUnitId(priceUnitId);
                                    shoppingListProduct.setQty(1d);
                                    shoppingListProductList.add(shoppingListProduct);
                                } else if (priceUnitId == 5 && unitId != 4 && unitId != 5) {
                                    shoppingListProduct.setUnitId(priceUnitId);
                                    shoppingListProduct.setQty(1d);
                                    shoppingListProductList.add(shoppingListProduct);
                                }
                            }
                            // Rows are changed in place, so with updateAll true the full list
                            // still carries the rewritten units and quantities. With false, rows
                            // that already fit are dropped, and an empty list can reach the
                            // update.
                            if (!updateAll) {
                                shoppingListProducts = shoppingListProductList;
                            }
                            return shoppingListProducts;
                        })
                        .subscribe(
                                shoppingListProducts -> {
                                    // Nested subscription: the write starts only after the rows
                                    // have been loaded and mapped.
                                    compositeDisposable.add(
                                            shoppingListProductDaoRepository
                                                    .update(shoppingListProducts)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            rowUpdated -> {
                                                                // A count of zero, as from an empty list, skips the
                                                                // Firebase step entirely and posts nothing to
                                                                // response.
                                                                if (rowUpdated > 0) {
                                                                    for (ShoppingListProduct shoppingListProduct : shoppingListProducts) {
                                                                        // Each row is re-read by db key first, and a row
                                                                        // whose lookup comes back empty is not sent to
                                                                        // Firebase. The loaded value itself is unused: the
                                                                        // in-memory row is what goes to the Firebase step.
                                                                        compositeDisposable.add(
                                                                                shoppingListProductDaoRepository
                                                                                        .selectShoppingListProductByDbKey(shoppingListProduct.getDbKey())
                                                                                        .subscribeOn(Schedulers.io())
                                                                                        .observeOn(AndroidSchedulers.mainThread())
                                                                                        .subscribe(
                                                                                                shoppingListProductDepartment -> {
                                                                                                    // Firebase Update
                                                                                                    updateFirebaseProductUseCase.execute(compositeDisposable, response, shoppingListProduct, version, currentUser);
                                                                                                },
                                                                                                error -> {
                                                                                                    Log.e(TAG,"execute(Error): ", error);
                                                                                                    response.setValue(new ResponseError(getRequest(), error));
                                                                                                }));
                                                                    }
                                                                    // Logged as soon as the per-row lookups are
                                                                    // subscribed, not when they finish.
                                                                    Log.d(TAG, "execute: Products in ShoppingLists Updated ");
                                                                }
                                                            },
                                                            error -> {
                                                                Log.e(TAG,"execute(Error): ", error);
                                                                response.setValue(new ResponseError(getRequest(), error));
                                                            }));
                                },
                                error -> {
                                    // Reached when loading the rows or running the unit rules
                                    // fails; nothing is written in that case.
                                    Log.e(TAG,"execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }));
    }
}
