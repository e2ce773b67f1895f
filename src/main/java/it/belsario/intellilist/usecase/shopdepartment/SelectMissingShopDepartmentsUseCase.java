/*
 * Returns a LiveData of the department ids missing for a shop and shopping list straight from the
 * repository, with no RxJava chain, disposables or request value.
 */
package it.belsario.intellilist.usecase.shopdepartment;

import androidx.lifecycle.LiveData;

import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.usecase.UseCaseAbstract;

import java.util.List;

public class SelectMissingShopDepartmentsUseCase extends UseCaseAbstract {

    private static final String TAG = "SelectMissingShopDepartmentsUseCase";

    private final ShopDepartmentDaoRepository shopDepartmentDaoRepository;

    public SelectMissingShopDepartmentsUseCase(ShopDepartmentDaoRepository shopDepartmentDaoRepository) {
        this.shopDepartmentDaoRepository = shopDepartmentDaoRepository;
    }

    /**
     * The caller observes the returned LiveData directly. Its updates come from the repository,
     * not from this class.
     */
    public LiveData<List<Long>> execute(long shopId, long shoppingListId) {
        return shopDepartmentDaoRepository.selectMissingDepartmentsLiveData(shopId, shoppingListId);
    }

}
