/*
 * Updates a department unless its name already belongs to a different department. The exact-name
 * lookup decides the path: no match or a match with the same id delegates to
 * UpdateDepartmentUseCase, while a match with another id sets a ResponseError wrapping
 * DepartmentAlreadyExistsException. The inner update writes its own response to the same LiveData
 * and adds its own subscription to the same CompositeDisposable.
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
import it.belsario.intellilist.ui.exception.DepartmentAlreadyExistsException;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;

public class UpdateDepartmentIfNotExistsUseCase extends UseCaseAbstract {
    private static final String TAG = "UpdateDepartmentIfNotExistsUseCase";
    private final SelectDepartmentByNameUseCase selectDepartmentByNameUseCase;
    private final UpdateDepartmentUseCase updateDepartmentUseCase;

    public UpdateDepartmentIfNotExistsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.updateDepartmentUseCase = new UpdateDepartmentUseCase(departmentDaoRepository);
        this.selectDepartmentByNameUseCase = new SelectDepartmentByNameUseCase(departmentDaoRepository);
        setRequest(IntelliListConstants.Request.UpdateDepartmentIfNotExistsUseCase);
        // This must follow setRequest above, so the delegated update tags its success and error
        // responses with this use case's request instead of its own.
        updateDepartmentUseCase.setRequest(getRequest());
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Department department) {
        compositeDisposable.add(
                selectDepartmentByNameUseCase.execute(department.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            Log.d(TAG, "execute: Department not found, let's update it");
                            // The delegated update sets the response itself; nothing more is
                            // emitted from this stream.
                            updateDepartmentUseCase.execute(compositeDisposable, response, department);
                        })
                        .subscribe(
                                founded -> {
                                    // Same name is allowed only for the department being updated
                                    if (founded.getId() == department.getId()) {
                                        // Keeping a department's own name is allowed: editing id 5
                                        // called "Dairy" finds id 5 and updates it.
                                        Log.d(TAG, "execute: Department found, let's update it");
                                        updateDepartmentUseCase.execute(compositeDisposable, response, department);
                                    } else {
                                        // Renaming id 5 to a name held by id 9 lands here, and no
                                        // update is made.
                                        Log.d(TAG, "execute: Department already exists!");
                                        response.setValue(new ResponseError(getRequest(), new DepartmentAlreadyExistsException(founded)));
                                    }
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Only lookup failures arrive here; update failures are
                                    // reported by UpdateDepartmentUseCase.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));


    }
}
