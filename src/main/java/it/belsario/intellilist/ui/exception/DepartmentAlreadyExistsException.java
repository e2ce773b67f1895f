/*
 * Checked exception that carries the Department already present, so whoever catches it can
 * retrieve that department through getDepartment.
 */
package it.belsario.intellilist.ui.exception;

import it.belsario.intellilist.models.Department;

public class DepartmentAlreadyExistsException extends Exception {

    private final Department department;

    public DepartmentAlreadyExistsException(Department department) {
        this.department = department;
    }

    public Department getDepartment() {
        return department;
    }
}
