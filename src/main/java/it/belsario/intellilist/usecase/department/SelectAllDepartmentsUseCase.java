/*
 * Hands back the repository's LiveData from selectAllVisible, the same query
 * SelectAllVisibleDepartmentsUseCase uses, so both produce the same list.
 */
package it.belsario.intellilist.usecase.department;

import androidx.lifecycle.LiveData;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;

import java.util.List;

public class SelectAllDepartmentsUseCase {
    private final DepartmentDaoRepository departmentDaoRepository;

    public SelectAllDepartmentsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
    }

    public LiveData<List<Department>> execute(){
        // Nothing is subscribed here; the caller observes the returned LiveData and its lifecycle
        // controls updates.
        return departmentDaoRepository.selectAllVisible();
    }
}
