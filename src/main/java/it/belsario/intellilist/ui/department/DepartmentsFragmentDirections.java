/*
 * Wraps the three navigation actions that lead from the departments screen to its dialogs as
 * NavDirections, none of which carry arguments.
 */
package it.belsario.intellilist.ui.department;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import it.belsario.intellilist.R;

public class DepartmentsFragmentDirections {
    /**
     * The private constructor leaves the static methods as the only way to use this class.
     */
    private DepartmentsFragmentDirections() {
    }

    public static NavDirections actionDepartmentsFragmentToDepartmentDialogForInsert() {
        // ActionOnlyNavDirections carries only the action id, so the insert and update dialogs get
        // an empty argument bundle and must find their department some other way.
        return new ActionOnlyNavDirections(R.id.action_departmentsFragment_to_departmentDialog_forInsert);
    }

    public static NavDirections actionDepartmentsFragmentToDepartmentDialogForUpdate() {
        return new ActionOnlyNavDirections(R.id.action_departmentsFragment_to_departmentDialog_forUpdate);
    }

    public static NavDirections actionDepartmentsFragmentToCancelOkCheckBoxDialog() {
        return new ActionOnlyNavDirections(R.id.action_departmentsFragment_to_cancelOkCheckBoxDialog);
    }
}
