/*
 * Hides a department by writing the caller's object back with an update rather than deleting its
 * row. No field is changed here, so the row ends up exactly as the passed object looks; whatever
 * marks it as removed must already be set on it. Threading, disposal and response tagging follow
 * the same pattern as the other department use cases.
 */
package it.belsario.intellilist.usecase.department;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteDepartmentVirtuallyUseCase extends UseCaseAbstract {
    private final static String TAG = "DeleteDepartmentVirtuallyUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public DeleteDepartmentVirtuallyUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
        setRequest(IntelliListConstants.Request.DeleteDepartmentVirtuallyUseCase);
    }

    /**
     * The department must carry the id of an existing row, because the update matches the row it
     * writes by that object.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Department department) {
        // The department is kept in the database and only updated, not removed
        compositeDisposable.add(
                departmentDaoRepository.update(department)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    // The emitted row count is only logged, so success is reported
                                    // even when the count is zero.
                                    Log.d(TAG, "execute: " + integer + " rows virtually deleted");
                                    response.setValue(new ResponseSuccess<>(getRequest(), department));
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Errors reach the observer as a ResponseError tagged with
                                    // this use case's request.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));

    }
}
