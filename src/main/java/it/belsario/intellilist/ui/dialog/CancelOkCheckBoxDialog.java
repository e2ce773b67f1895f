/*
 * Shows a confirm dialog with a title, a message, two buttons and a checkbox, all configured from
 * the fragment arguments. It hands the outcome to the host through an activity-scoped
 * DialogViewModel rather than returning it. OK posts RESULT_OK with the request code, the adapter
 * position and the checkbox state. The negative button or a back-key release posts RESULT_CANCELED
 * with only the request code and position. The checkbox state is written in onSaveInstanceState
 * and read back in onCreateDialog, so the user's toggle survives recreation.
 */
package it.belsario.intellilist.ui.dialog;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.belsario.intellilist.R;
import it.belsario.intellilist.viewmodel.DialogViewModel;

public class CancelOkCheckBoxDialog extends DialogFragment {

    private static final String TAG = "CancelOkCheckBoxDialog";

    /**
     * Created in onCreateDialog and read again when saving state and on OK, so onCreateDialog must
     * have run first.
     */
    private CheckBox checkBox;

    private DialogViewModel dialogViewModel;

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", checkBox.isChecked());
        Log.d(TAG, "onSaveInstanceState: " + this + " - " + checkBox.isChecked());
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so the host, which gets the same instance, can observe the
        // bundle posted here.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        Bundle bundle = getArguments();

        // The arguments must be set before the dialog is shown. A missing int or boolean key reads
        // as 0 or false.
        final int dialogRequestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");

        String dialogTitle = bundle.getString("BUNDLE_DIALOG_TITLE");
        String dialogMessage = bundle.getString("BUNDLE_DIALOG_MESSAGE");
        String dialogPositiveLabel = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String dialogNegativeLabel = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");

        String checkBoxText = bundle.getString("BUNDLE_DIALOG_CHECKBOX_TEXT");
        boolean checkedPreference = bundle.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED");

        Log.d(TAG, "onCreateDialog: Read from bundle " + this + " - " + checkedPreference);

        final int position = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        // The saved state overrides the argument, so after rotation the box shows what the user
        // last chose rather than the initial preference.
        if (savedInstanceState != null) {
            checkedPreference = savedInstanceState.getBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED");
            Log.d(TAG, "onCreateDialog: Read from savedInstanceState " + this + " - " + checkedPreference);
        }

        checkBox = new MaterialCheckBox(requireContext());
        // Without checkbox text, the box is left unlabeled and unchecked, whatever preference was
        // passed.
        if (checkBoxText != null) {
            checkBox.setText(checkBoxText);
            checkBox.setChecked(checkedPreference);
        }

        final Bundle args = getArguments();

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(dialogPositiveLabel, (dialogInterface, id) -> {
                    Bundle returnBundle = new Bundle();

                    returnBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", RESULT_OK);
                    returnBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", dialogRequestCode);
                    // Read at click time, so the result reflects the user's last toggle.
                    returnBundle.putBoolean("BUNDLE_DIALOG_CHECKBOX_CHECKED", checkBox.isChecked());
                    returnBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", position);

                    dialogViewModel.setReturnBundle(returnBundle);
                    dismiss();
                })
                .setNegativeButton(dialogNegativeLabel, (dialogInterface, id) -> cancelDialog(args))
                .setView(checkBox)
                .create();

        // A tap outside cannot close the dialog without a result being posted.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            //Treat the back button as a cancel
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                cancelDialog(args);
                dialogInterface.dismiss();
            }
            // Returning false leaves the key event unconsumed, so normal key handling still runs
            // after the cancel result is posted.
            return false;
        });

        return dialog;
    }

    private void cancelDialog(Bundle args) {
        final int dialogRequestCode = args.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        final int position = args.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        Bundle resultBundle = new Bundle();
        resultBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", RESULT_CANCELED);
        resultBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", dialogRequestCode);
        resultBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", position);
        dialogViewModel.setReturnBundle(resultBundle);
    }
}
