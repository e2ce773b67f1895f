/*
 * Writes a department's current fields to its row through the repository, running on io and
 * delivering the result on the main thread. The subscription goes into the caller's
 * CompositeDisposable, and success carries the object that was passed in.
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

public class UpdateDepartmentUseCase extends UseCaseAbstract {
    private final static String TAG = "UpdateDepartmentUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public UpdateDepartmentUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
        // A wrapping use case may replace this tag through setRequest, as
        // UpdateDepartmentIfNotExistsUseCase does, which is why responses read getRequest when
        // they are built.
        setRequest(IntelliListConstants.Request.UpdateDepartmentUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Department department) {
        compositeDisposable.add(
                departmentDaoRepository.update(department)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows updated");
                                    // The row count is only logged, so success is reported even if
                                    // no row matched the department.
                                    response.setValue(new ResponseSuccess<>(getRequest(), department));
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Errors are delivered as a ResponseError on the main thread
                                    // instead of being thrown.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));

    }
}
