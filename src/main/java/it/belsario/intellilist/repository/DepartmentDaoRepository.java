/*
 * Forwards each IDepartmentRepository call to the injected DepartmentDao. The single-item insert,
 * update and delete, and the list insert, first write System.currentTimeMillis() into msec on the
 * objects passed in, changing them at call time. The list update and every query pass through
 * untouched and return the DAO's LiveData, Single or Maybe as it is.
 */
package it.belsario.intellilist.repository;

import androidx.lifecycle.LiveData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.persistance.DepartmentDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DepartmentDaoRepository implements IDepartmentRepository {

    private final DepartmentDao departmentDao;

    @Inject
    public DepartmentDaoRepository(DepartmentDao departmentDao) {
        this.departmentDao = departmentDao;
    }

    @Override
    public LiveData<List<Department>> selectAll() {
        return departmentDao.selectAll();
    }

    @Override
    public LiveData<List<Department>> selectAllVisible() {
        return departmentDao.selectAllVisible();
    }

    @Override
    public Single<Long> insert(Department department) {
        department.setMsec(System.currentTimeMillis());
        return departmentDao.insert(department);
    }

    @Override
    public Single<long[]> insert(List<Department> departments) {
        // The clock is read once per department, so msec values within one batch can differ.
        for (Department department : departments)
            department.setMsec(System.currentTimeMillis());
        return departmentDao.insert(departments);
    }

    @Override
    public Single<Integer> update(Department department) {
        department.setMsec(System.currentTimeMillis());
        return departmentDao.update(department);
    }

    @Override
    public Single<Integer> update(List<Department> departments) {
        return departmentDao.update(departments);
    }

    @Override
    public Single<Integer> delete(Department department) {
        // This stamps msec on the object being deleted, so the caller sees the changed value
        // afterwards.
        department.setMsec(System.currentTimeMillis());
        return departmentDao.delete(department);
    }

    @Override
    public Maybe<Department> selectByExactName(String name) {
        return departmentDao.selectByExactName(name);
    }

    @Override
    public Maybe<List<Long>> selectIdsWithPicture() {
        return departmentDao.selectIdsWithPicture();
    }

    @Override
    public Single<Integer> selectMaxPriority() {
        return departmentDao.selectMaxPriority();
    }

    @Override
    public Maybe<Department> selectById(long id) {
        return departmentDao.selectById(id);
    }
}
