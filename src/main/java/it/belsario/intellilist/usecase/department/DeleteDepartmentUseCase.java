/*
 * Removes one department row through the repository and reports the outcome to a LiveData owned by
 * the caller. The delete runs on the io scheduler and its result is delivered on the Android main
 * thread. The subscription is added to the caller's CompositeDisposable, so disposing that
 * container cancels a delete still in flight.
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

public class DeleteDepartmentUseCase extends UseCaseAbstract {
    private final static String TAG = "DeleteDepartmentUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public DeleteDepartmentUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
        // Every response this use case sets is tagged with this request constant, so an observer
        // sharing one LiveData among several operations can tell which one answered.
        setRequest(IntelliListConstants.Request.DeleteDepartmentUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, Department department) {
        compositeDisposable.add(
                departmentDaoRepository.delete(department)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute: " + integer + " rows deleted");
                                    // setValue is only legal on the main thread, which the
                                    // observeOn above guarantees; the payload is the same
                                    // Department object that was passed in, not a re-read copy.
                                    response.setValue(new ResponseSuccess<>(getRequest(), department));
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Failures end up as a ResponseError on the LiveData instead
                                    // of being thrown, so the stream finishes without crashing.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));

    }
}
