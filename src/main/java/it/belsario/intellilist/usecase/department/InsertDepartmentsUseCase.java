/*
 * Bulk-inserts a list of departments with one repository call and reports how many rows came back.
 * A ResponseLoading is pushed before the insert is subscribed, so observers see a loading state
 * first; then a ResponseSuccess carrying the count, or a ResponseError on failure, follows on the
 * main thread. The subscription lives in the caller's CompositeDisposable.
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

public class InsertDepartmentsUseCase extends UseCaseAbstract {
    private final static String TAG = "InsertDepartmentsUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public InsertDepartmentsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
        setRequest(IntelliListConstants.Request.InsertDepartmentsUseCase);
    }

    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, List<Department> departments) {
        // departments.size() is read at once, so a null list throws here before any response is
        // set.
        Log.d(TAG, "execute: Inserting " + departments.size() + " departments");
        // This setValue runs on the calling thread, so execute must be called from the main
        // thread; unlike the later responses, the loading response carries no request tag.
        response.setValue(new ResponseLoading());
        compositeDisposable.add(
                departmentDaoRepository.insert(departments)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                array -> {
                                    Log.d(TAG, "execute: " + array.length + " rows inserted");
                                    // The payload is the length of the array the insert emits; an
                                    // array of three entries gives 3.
                                    response.setValue(new ResponseSuccess<>(getRequest(), array.length));
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));
    }
}
