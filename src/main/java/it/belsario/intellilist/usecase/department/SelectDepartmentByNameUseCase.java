/*
 * Wraps the repository's exact-name lookup as a Maybe that emits the matching department or
 * completes empty when none matches.
 */
package it.belsario.intellilist.usecase.department;

import io.reactivex.Maybe;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.repository.DepartmentDaoRepository;

public class SelectDepartmentByNameUseCase {
    private final DepartmentDaoRepository departmentDaoRepository;

    public SelectDepartmentByNameUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
    }

    public Maybe<Department> execute(String departmentName) {
        // No scheduler is applied here, so callers choose threads themselves, as the IfNotExists
        // use cases do with subscribeOn io.
        return departmentDaoRepository.selectByExactName(departmentName);
    }
}
