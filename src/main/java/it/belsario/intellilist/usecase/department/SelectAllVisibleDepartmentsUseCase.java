/*
 * Hands back the repository's LiveData of visible departments for the caller to observe, with no
 * threading or disposal handled here.
 */
package it.belsario.intellilist.usecase.department;

import androidx.lifecycle.LiveData;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;

import java.util.List;

public class SelectAllVisibleDepartmentsUseCase {
    private final DepartmentDaoRepository departmentDaoRepository;

    public SelectAllVisibleDepartmentsUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
    }

    public LiveData<List<Department>> execute(){
        // The same LiveData source is also returned by SelectAllDepartmentsUseCase.
        return departmentDaoRepository.selectAllVisible();

    }
}
