/*
 * Inserts a department only when no department with exactly the same name exists. The name is
 * looked up through SelectDepartmentByNameUseCase: a match ends in a ResponseError wrapping
 * DepartmentAlreadyExistsException, and an empty result starts InsertDepartmentUseCase, whose
 * saved department becomes a ResponseSuccess. The lookup and the insert are subscribed separately
 * and both added to the same CompositeDisposable, so disposing it also cancels an insert still
 * pending. Every response, including those from the nested insert, carries this use case's request
 * constant.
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
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class InsertDepartmentIfNotExistsUseCase extends UseCaseAbstract {
    private static final String TAG = "InsertDepartmentIfNotExistsUseCase";
    /**
     * Both helpers are built on the repository passed to the constructor, so lookup and insert hit
     * the same store.
     */
    private final SelectDepartmentByNameUseCase selectDepartmentByNameUseCase;
    private final InsertDepartmentUseCase insertDepartmentUseCase;

    public InsertDepartmentIfNotExistsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.selectDepartmentByNameUseCase = new SelectDepartmentByNameUseCase(departmentDaoRepository);
        this.insertDepartmentUseCase = new InsertDepartmentUseCase(departmentDaoRepository);
        setRequest(IntelliListConstants.Request.InsertDepartmentIfNotExistsUseCase);
    }

    /**
     * department.getName() is read before anything is subscribed, so a null department fails here
     * on the calling thread rather than inside the stream.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Department department) {
        compositeDisposable.add(
                selectDepartmentByNameUseCase.execute(department.getName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // Completes without a value when no department has this name
                        .doOnComplete(() -> {
                            Log.d(TAG, "execute: Department not found, let's insert it");
                            // The insert is started from inside the completion callback as its own
                            // subscription instead of being chained, so the outer stream finishes
                            // at once and only the inner subscriber sets the response.
                            compositeDisposable.add(
                                    insertDepartmentUseCase.execute(department)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                    department1 -> {
                                                        Log.d(TAG, "execute: department created " + department1);
                                                        // department1 is the very object passed to execute,
                                                        // now holding the generated id and the priority set
                                                        // by InsertDepartmentUseCase.
                                                        response.setValue(new ResponseSuccess<>(getRequest(), department1));
                                                    },
                                                    e -> {
                                                        Log.e(TAG, "execute(Error): ", e);
                                                        response.setValue(new ResponseError(getRequest(), e));
                                                    }
                                            )
                            );
                        })
                        .subscribe(
                                found -> {
                                    Log.d(TAG, "execute: Department found");
                                    // A Maybe signals either a value or completion, never both, so
                                    // when this branch runs no insert is started; the exception
                                    // carries the stored department, not the one the caller
                                    // passed.
                                    response.setValue(new ResponseError(getRequest(), new DepartmentAlreadyExistsException(found)));
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Only lookup failures arrive here; insert failures are
                                    // handled by the inner subscriber.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));

    }
}
