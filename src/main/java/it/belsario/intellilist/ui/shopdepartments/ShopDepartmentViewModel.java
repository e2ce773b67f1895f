/*
 * Gives the departments screen its data access. Create, update, delete and select calls pass
 * straight through to ShopDepartmentDaoRepository, and the department rows come back as LiveData.
 * Two use cases run with this view model's CompositeDisposable and report to a single
 * SingleLiveEvent of responses, so observers tell their results apart by request. Clearing the
 * view model clears that disposable, which ends any work the use cases added to it.
 */
package it.belsario.intellilist.ui.shopdepartments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.ShopDepartment;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;
import it.belsario.intellilist.usecase.shopdepartment.UpdatePrioritiesUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;

import javax.inject.Inject;

public class ShopDepartmentViewModel extends ViewModel {

    /**
     * Only the use cases add work here. The Single and Maybe values returned below are not tracked
     * in it.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Shared by both use cases, and observed by the fragment for its loading, error and success
     * handling.
     */
    private final SingleLiveEvent<ResponseAbstract> response;
    private final ShopDepartmentDaoRepository shopDepartmentDaoRepository;
    private final UpdatePrioritiesUseCase updatePrioritiesUseCase;
    private final SelectShopByIdUseCase selectShopByIdUseCase;

    @Inject
    public ShopDepartmentViewModel(ShopDepartmentDaoRepository shopDepartmentDaoRepository,
                                   UpdatePrioritiesUseCase updatePrioritiesUseCase,
                                   SelectShopByIdUseCase selectShopByIdUseCase) {
        this.compositeDisposable = new CompositeDisposable();
        this.response = new SingleLiveEvent<>();
        this.shopDepartmentDaoRepository = shopDepartmentDaoRepository;
        this.updatePrioritiesUseCase = updatePrioritiesUseCase;
        this.selectShopByIdUseCase = selectShopByIdUseCase;
    }

    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    @Override
    protected void onCleared() {
        // clear disposes everything added so far but leaves the container usable, unlike dispose.
        compositeDisposable.clear();
    }

    // region Delegate Methods

    // region Generic Crud Repository

    public Single<Long> insert(ShopDepartment shopDepartment) {
        // Returns the repository's Single as is. The caller must subscribe to it and dispose of
        // it.
        return shopDepartmentDaoRepository.insert(shopDepartment);
    }

    public Single<long[]> insert(List<ShopDepartment> shopDepartments) {
        return shopDepartmentDaoRepository.insert(shopDepartments);
    }

    public Single<Integer> update(ShopDepartment shopDepartment) {
        return shopDepartmentDaoRepository.update(shopDepartment);
    }

    public Single<Integer> update(List<ShopDepartment> shopDepartments) {
        return shopDepartmentDaoRepository.update(shopDepartments);
    }

    public Single<Integer> delete(ShopDepartment shopDepartment) {
        return shopDepartmentDaoRepository.delete(shopDepartment);
    }

    public Single<Integer> delete(List<ShopDepartment> shopDepartments) {
        return shopDepartmentDaoRepository.delete(shopDepartments);
    }

    // endregion Generic Crud Repository

    public Maybe<List<ShopDepartment>> selectByShopId(long shopId) {
        return shopDepartmentDaoRepository.selectByShopId(shopId);
    }

    public Maybe<ShopDepartment> selectById(long id) {
        return shopDepartmentDaoRepository.selectById(id);
    }

    // endregion Delegate Methods

    public LiveData<List<JoinShopDepartment>> selectShopDepartmentsByShopId(long shopId) {
        // Comes straight from the repository. The fragment observes it and removes its observer
        // before saving priorities.
        return shopDepartmentDaoRepository.selectShopDepartmentsByShopId(shopId);
    }

    // region UseCase Methods

    public void updatePriorities(List<JoinShopDepartment> departmentList) {
        // The list arrives in the dragged order. The result lands in response, where the fragment
        // reacts to UpdatePrioritiesUseCase.
        updatePrioritiesUseCase.execute(compositeDisposable, response, departmentList);
    }

    public void selectShopById(long shopId) {
        // The found shop arrives through response, and the fragment uses its name as the subtitle.
        selectShopByIdUseCase.execute(compositeDisposable, response, shopId);
    }

    // endregion UseCase Methods
}
