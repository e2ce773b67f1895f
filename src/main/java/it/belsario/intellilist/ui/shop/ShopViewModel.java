/*
 * ViewModel for the shop screen: reads come straight from ShopDaoRepository as LiveData, and each
 * write is handed to a use case together with the shared CompositeDisposable and response event.
 * Every operation reports through the same SingleLiveEvent, and onCleared clears every
 * subscription the use cases added.
 */
package it.belsario.intellilist.ui.shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shop.UpdateShopUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;

import javax.inject.Inject;

public class ShopViewModel extends ViewModel {

    private final ShopDaoRepository shopDaoRepository;
    private final InsertShopUseCase insertShopUseCase;
    private final UpdateShopUseCase updateShopUseCase;
    private final DeleteShopUseCase deleteShopUseCase;
    private final InsertMissingShopDepartmentsUseCase insertMissingShopDepartmentsUseCase;
    /**
     * Shared by every use case call so all pending subscriptions can be disposed together in
     * onCleared.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Single outlet for the results of all write operations, so observers must tell the operations
     * apart by the ResponseAbstract they receive.
     */
    private final SingleLiveEvent<ResponseAbstract> response = new SingleLiveEvent<>();

    @Inject
    public ShopViewModel(
            ShopDaoRepository shopDaoRepository,
            InsertShopUseCase insertShopUseCase,
            UpdateShopUseCase updateShopUseCase,
            DeleteShopUseCase deleteShopUseCase,
            InsertMissingShopDepartmentsUseCase insertMissingShopDepartmentsUseCase
    ) {
        this.shopDaoRepository = shopDaoRepository;
        this.insertShopUseCase = insertShopUseCase;
        this.updateShopUseCase = updateShopUseCase;
        this.deleteShopUseCase = deleteShopUseCase;
        this.insertMissingShopDepartmentsUseCase = insertMissingShopDepartmentsUseCase;
    }

    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    public LiveData<List<Shop>> selectAll() {
        // The repository's LiveData is returned as is, with no caching or transformation here.
        return shopDaoRepository.selectAll();
    }

    public void insert(Shop shop) {
        insertShopUseCase.execute(compositeDisposable, response, shop);
    }

    public void update(Shop shop) {
        updateShopUseCase.execute(compositeDisposable, response, shop);
    }

    public void delete(Shop shop) {
        deleteShopUseCase.execute(compositeDisposable, response, shop);
    }

    /**
     * The three arguments are passed through unchanged, and deleteBefore is interpreted by the use
     * case.
     */
    public void insertMissingShopDepartments(long idShop, long idShoppingList, boolean deleteBefore) {
        insertMissingShopDepartmentsUseCase.execute(compositeDisposable, response, idShop, idShoppingList, deleteBefore);
    }

    @Override
    protected void onCleared() {
        // clear disposes every collected subscription but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear();
    }
}
