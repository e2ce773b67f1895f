/*
 * Gives the department screens their data and their write operations. Reads return LiveData,
 * either from the repository or from a use case. Each write passes a use case the shared
 * CompositeDisposable and the one response event that getResponse exposes, so all writes share a
 * single event stream for the screen. Subscriptions held by the disposable are cleared together
 * when the ViewModel is cleared.
 */
package it.belsario.intellilist.ui.department;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentUseCase;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.List;

import javax.inject.Inject;

public class DepartmentViewModel extends ViewModel {
    private static final String TAG = "DepartmentViewModel";

    /**
     * Shared by every write use case and cleared in onCleared.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Passed to every write use case, so a response does not show here which call it belongs to.
     */
    private final SingleLiveEvent<ResponseAbstract> response = new SingleLiveEvent<>();

    private final DepartmentDaoRepository departmentDaoRepository;
    private final InsertDepartmentIfNotExistsUseCase insertDepartmentIfNotExistsUseCase;
    private final UpdateDepartmentIfNotExistsUseCase updateDepartmentIfNotExistsUseCase;
    private final DeleteDepartmentVirtuallyUseCase deleteDepartmentVirtuallyUseCase;
    private final UpdateDepartmentUseCase updateDepartmentUseCase;
    private final DeleteDepartmentUseCase deleteDepartmentUseCase;
    private final SelectAllVisibleDepartmentsUseCase selectAllVisibleDepartmentsUseCase;


    @Inject
    public DepartmentViewModel(DepartmentDaoRepository departmentDaoRepository,
                               InsertDepartmentIfNotExistsUseCase insertDepartmentIfNotExistsUseCase,
                               UpdateDepartmentIfNotExistsUseCase updateDepartmentIfNotExistsUseCase,
                               DeleteDepartmentVirtuallyUseCase deleteDepartmentVirtuallyUseCase,
                               UpdateDepartmentUseCase updateDepartmentUseCase,
                               DeleteDepartmentUseCase deleteDepartmentUseCase,
                               SelectAllVisibleDepartmentsUseCase selectAllVisibleDepartmentsUseCase) {

        this.departmentDaoRepository = departmentDaoRepository;
        this.insertDepartmentIfNotExistsUseCase = insertDepartmentIfNotExistsUseCase;
        this.updateDepartmentIfNotExistsUseCase = updateDepartmentIfNotExistsUseCase;
        this.deleteDepartmentVirtuallyUseCase = deleteDepartmentVirtuallyUseCase;
        this.updateDepartmentUseCase = updateDepartmentUseCase;
        this.deleteDepartmentUseCase = deleteDepartmentUseCase;
        this.selectAllVisibleDepartmentsUseCase = selectAllVisibleDepartmentsUseCase;
    }

    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    /**
     * Reads all departments straight from the repository, whereas selectAllVisible goes through a
     * use case. The fallback department (DEFAULT_DEPARTMENT) is left out: it is not for the user to
     * open, hide or delete.
     */
    public LiveData<List<Department>> selectAll() {
        Log.d(TAG, "selectAll: ");
        // The map runs on each emission and removes entries from the emitted list itself, so that
        // list must be mutable. For example, a list holding the default department and two others
        // emits the two others.
        return Transformations.map(departmentDaoRepository.selectAll(), departments -> {
            departments.removeIf(department -> department.getId() == IntelliListConstants.DEFAULT_DEPARTMENT);
            return departments;
        });
    }

    public LiveData<List<Department>> selectAllVisible() {
        Log.d(TAG, "selectAllVisible: ");
        // Unlike selectAll, this result is not filtered here.
        return selectAllVisibleDepartmentsUseCase.execute();
    }

    /**
     * Inserisce il reparto in db, solo se questo non esiste.
     *
     * @param department è il reparto da inserire.
     */
    public void insertDepartmentIfNotExistsWithResult(Department department) {
        Log.d(TAG, "insertDepartmentIfNotExistsWithResult: " + department);
        insertDepartmentIfNotExistsUseCase.execute(compositeDisposable, response, department);
    }


    /**
     * Aggiorna il reparto, solo se non ne esiste già uno uguale.
     *
     * @param department è il reparto da aggiornare
     */
    public void updateDepartmentIfNotExistsWithResponse(Department department) {
        Log.d(TAG, "updateProductIfNotExistsWithResponse: " + department);
        updateDepartmentIfNotExistsUseCase.execute(compositeDisposable, response, department);
    }

    /**
     * Viene marcato il reparto come rimosso.
     *
     * @param department è il reparto da rimuovere
     */
    public void deleteVirtuallyWithResponse(Department department) {
        Log.d(TAG, "deleteVirtuallyWithResponse: " + department);
        deleteDepartmentVirtuallyUseCase.execute(compositeDisposable, response, department);
    }

    /**
     * Aggiorna il reparto
     *
     * @param department è il reparto da aggiornare.
     */
    public void updateWithResponse(Department department) {
        Log.d(TAG, "updateWithResponse: " + department);
        updateDepartmentUseCase.execute(compositeDisposable, response, department);
    }

    public void updateWithResponse(List<Department> departments) {
        Log.d(TAG, "updateWithResponse: Update for " + departments.size() + " departments");
        // Runs the single-department update once per item, in list order, and every run uses the
        // same response event. An empty list runs nothing.
        for (Department department : departments)
            updateWithResponse(department);
    }

    /**
     * Elimina il reparto fisicamente
     *
     * @param department è il reparto da eliminare
     */
    public void deleteWithResponse(Department department) {
        Log.d(TAG, "deleteWithResponse: " + department);
        deleteDepartmentUseCase.execute(compositeDisposable, response, department);
    }

    @Override
    protected void onCleared() {
        // clear disposes the subscriptions but leaves the CompositeDisposable usable, unlike
        // dispose.
        compositeDisposable.clear();
    }
}
