/*
 * Shows a modal confirmation dialog with a title, a message, one positive button and a checkbox,
 * all configured from its arguments Bundle. onCreateDialog reads the arguments, lets any saved
 * checkbox state override the initial one, and builds the dialog. onSaveInstanceState keeps the
 * user's tick across recreation. Pressing the button packs RESULT_OK, the request code, the
 * checkbox state and the adapter position into a Bundle. It hands that Bundle to the
 * DialogViewModel shared at activity scope, which is how the caller learns the outcome.
 */
package it.belsario.intellilist.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.belsario.intellilist.R;
import it.belsario.intellilist.viewmodel.DialogViewModel;

public class OkCheckBoxDialog extends DialogFragment {

    private static final String TAG = "OkCheckBoxDialog";

    /**
     * Obtained from the activity's ViewModelProvider, so the host activity and this dialog share
     * one instance.
     */
    private DialogViewModel dialogViewModel;
    private CheckBox checkBox;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Relies on checkBox having been created in onCreateDialog. Saving it here lets a
        // recreated dialog restore the user's choice instead of the initial argument value.
        outState.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", checkBox.isChecked());
        Log.d(TAG, "onSaveInstanceState: " + this + " - " + checkBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        // Read data that dialog fragment was instantiated with
        Bundle args = getArguments();
        // getArguments() must be non-null here. Absent int keys read as 0 and absent boolean keys
        // as false.
        int requestCode = args.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String title = args.getString("BUNDLE_DIALOG_TITLE");
        String message = args.getString("BUNDLE_DIALOG_MESSAGE");
        String positiveButton = args.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String checkBoxText = args.getString("BUNDLE_DIALOG_CHECKBOX_TEXT");
        boolean checkBoxChecked = args.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED");
        Log.d(TAG, "onCreateDialog: Read from bundle " + this + " - " + checkBoxChecked);
        int adapterPosition = args.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        // Saved state wins over the argument. For example, the argument is false, the user ticks
        // the box, rotation saves true, and the rebuilt dialog shows the box ticked.
        if (savedInstanceState != null) {
            checkBoxChecked = savedInstanceState.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED");
            Log.d(TAG, "onCreateDialog: Read from savedInstanceState " + this + " - " + checkBoxChecked);
        }

        checkBox = new MaterialCheckBox(requireContext());
        // With no checkbox text, the box is added unlabelled and stays unchecked whatever
        // checkBoxChecked holds.
        if (checkBoxText != null) {
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checkBoxChecked);
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialogInterface, i) -> {
                    Bundle returnBundle = new Bundle();
                    returnBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", Activity.RESULT_OK);
                    returnBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
                    // Reads the live checkbox at click time, not the value the dialog opened with.
                    returnBundle.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", checkBox.isChecked());
                    returnBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

                    dialogViewModel.setReturnBundle(returnBundle);
                    dismiss();
                })
                .setView(checkBox)
                .create();

        // Only the positive button sets a return bundle, so closing the dialog any other way
        // reports nothing to the view model.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
