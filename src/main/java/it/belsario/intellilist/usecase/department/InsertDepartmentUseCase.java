/*
 * Builds a cold Observable that reads the repository's maximum priority, stores it on the
 * department, inserts the department and then emits that same object with its generated id.
 * Nothing touches the database until the caller subscribes, and the caller handles disposal and
 * any error.
 */
package it.belsario.intellilist.usecase.department;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;

public class InsertDepartmentUseCase {
    private final static String TAG = "InsertDepartmentUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public InsertDepartmentUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
    }

    public Observable<Department> execute(Department department) {
        return departmentDaoRepository.selectMaxPriority()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable(priority -> {
                    Log.d(TAG, "execute: insert department with priority " + priority);
                    // The value from selectMaxPriority is stored unchanged; no offset is added
                    // here.
                    department.setPriority(priority);
                    return departmentDaoRepository.insert(department)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMapObservable(idDepartment -> {
                                Log.d(TAG, "execute: flatMapObservable After Insert");
                                // The caller's object is changed in place, so any other reference
                                // to it sees the new id as well.
                                department.setId(idDepartment);
                                Log.d(TAG, "execute: Department created. " + department);
                                // Emits exactly one department and completes.
                                return Observable.just(department);
                            });
                });


    }
}
