/*
 * Turns a shopping list into plain text. It loads the list's items in the order the caller picks,
 * formats one line per item plus an optional note line, and posts the text as a success on the
 * LiveData. An empty text is reported instead as a ResponseError wrapping
 * ExportListEmptyException. Loading runs on the io scheduler; formatting and the LiveData update
 * run on the main thread.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ExportListEmptyException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.util.CurrencyUtils;
import it.belsario.intellilist.util.UnitUtil;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;

public class ExportUseCase extends UseCaseAbstract {
    private static final String TAG = "ExportUseCase";

    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;

    public ExportUseCase(ShoppingListDaoRepository shoppingListDaoRepository,
                         ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        super();
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        setRequest(IntelliListConstants.Request.ExportUseCase);
    }

    /**
     * orderBy and defaultShopId choose the query; see getSortedShoppingListProducts.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> mutableLiveData,
                        ShoppingList shoppingList, int orderBy, long defaultShopId) {

        compositeDisposable.add(getSortedShoppingListProducts(shoppingList, orderBy, defaultShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(this::exportProductsToObservable)
                .subscribe(s -> {
                    // The text is empty only when the item list is empty, since every item adds at
                    // least one line ending in a newline.
                    if (!s.isEmpty()) {
                        Log.d(TAG, "execute: Export list");
                        mutableLiveData.setValue(new ResponseSuccess<>(getRequest(), s));
                    } else {
                        Log.d(TAG, "execute: No list to export");
                        mutableLiveData.setValue(new ResponseError(getRequest(), new ExportListEmptyException()));
                    }
                }, throwable -> {
                    Log.e(TAG, "execute(Error): ", throwable);
                    mutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                }));
    }

    /**
     * Maps orderBy to a query: 2 sorts by time, 3 by name and 4 by shop using defaultShopId. Any
     * other value, such as 0 or 1, falls back to manual order. A Maybe that completes without a
     * value becomes an empty Observable, so execute then sends no response.
     */
    private Observable<List<JoinShoppingListProductDepartment>> getSortedShoppingListProducts(ShoppingList shoppingList, int orderBy,
                                                                                              long defaultShopId) {
        Maybe<List<JoinShoppingListProductDepartment>> maybe;
        switch (orderBy) {
            case 2:
                maybe = shoppingListProductDaoRepository.selectAllTimeOrderAsMaybe(shoppingList.getId());
                break;
            case 3:
                maybe = shoppingListProductDaoRepository.selectAllNameOrderAsMaybe(shoppingList.getId());
                break;
            case 4:
                maybe = shoppingListProductDaoRepository.selectAllShopOrderAsMaybe(shoppingList.getId(), defaultShopId);
                break;
            default:
                maybe = shoppingListProductDaoRepository.selectAllManualOrderAsMaybe(shoppingList.getId());
                break;
        }
        return maybe.subscribeOn(Schedulers.io()).toObservable();
    }

    // Builds a plain-text list: a checkbox mark, name, quantity and unit per product, plus an optional note line
    private Observable<String> exportProductsToObservable(List<JoinShoppingListProductDepartment> productDepartments) {
        StringBuilder outString = new StringBuilder();

        for (JoinShoppingListProductDepartment pd : productDepartments) {
            // The unchecked mark is written for items not checked, and the checked mark otherwise.
            if (!pd.isChecked()) {
                outString.append('\u2610');
            } else {
                outString.append('\u2611');
            }
            // The unit is resolved from the stored unit id and supplies both the id used for
            // quantity formatting and the short name printed after the quantity.
            Unit unit = UnitUtil.getUnit(pd.getUnitId());

            String formattedQty = CurrencyUtils.formatQty(pd.getQty(), unit.getId());
            // Each item line is the mark, a space, the name, " x ", the formatted quantity, a
            // space and the unit's short name, ending in a newline.
            outString.append(" ").append(pd.getProductName())
                    .append(" x ").append(formattedQty)
                    .append(" ").append(unit.getShortName())
                    .append("\n");
            // Notes that are null or contain only whitespace are skipped. A kept note is written
            // untrimmed, with its newline characters removed so it stays on one line under its
            // item.
            if (pd.getNote() != null && pd.getNote().trim().length() > 0) {
                outString.append('\u24d8').append(" ").append(pd.getNote().replaceAll("\n", ""))
                        .append("\n");
            }
        }
        // The whole text is emitted as a single value, so execute receives one string per export.
        return Observable.just(outString.toString());
    }
}
