/*
 * Saves a batch of edited departments through the repository off the main thread and reports the
 * result through a LiveData. execute publishes a loading state at once, runs the update on the io
 * scheduler, and switches back to the main thread to publish either the updated-row count or the
 * error. Both outcomes are tagged with the request id set in the constructor. The subscription
 * goes into the caller's CompositeDisposable, so disposing that container drops a result still
 * pending.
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
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.List;

public class UpdateDepartmentsUseCase extends UseCaseAbstract {

    private static final String TAG = "UpdateDepartmentsUseCase";

    private final DepartmentDaoRepository departmentDaoRepository;

    public UpdateDepartmentsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;

        setRequest(IntelliListConstants.Request.UpdateDepartmentsUseCase);
    }

    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final List<Department> departments) {

        // A null list throws here, before any response is published.
        Log.d(TAG, "execute: Updating " + departments.size() + " departments");

        // LiveData.setValue must run on the main thread, so execute must be called from it; the
        // loading state is published synchronously, before the update starts.
        response.setValue(new ResponseLoading());

        compositeDisposable.add(
                departmentDaoRepository.update(departments)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows updated");
                                    // The payload is the count the repository emits, not the
                                    // department list.
                                    response.setValue(new ResponseSuccess<Integer>(getRequest(), integer));
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );
    }

}
