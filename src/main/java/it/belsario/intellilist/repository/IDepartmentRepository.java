/*
 * Contract for department storage, implemented by DepartmentDaoRepository. Writes return RxJava
 * Singles, and selectAll and selectAllVisible return LiveData that observers can watch. The
 * lookups by name, by id and by picture ids, and the max-priority lookup, are one-shot Maybe or
 * Single calls.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Department;

import java.util.List;

public interface IDepartmentRepository {

    Single<Long> insert(Department department);

    Single<long[]> insert(List<Department> departments);

    Single<Integer> update(Department department);

    Single<Integer> update(List<Department> departments);

    Single<Integer> delete(Department department);

    LiveData<List<Department>> selectAll();

    LiveData<List<Department>> selectAllVisible();

    Maybe<Department> selectByExactName(String nameDepartment);

    Maybe<List<Long>> selectIdsWithPicture();

    Single<Integer> selectMaxPriority();

    Maybe<Department> selectById(long departmentId);
}
