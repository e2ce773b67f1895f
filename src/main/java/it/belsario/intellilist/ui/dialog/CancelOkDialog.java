/*
 * Shows a two-button confirmation built from the fragment arguments and reports which button was
 * chosen through the activity-scoped DialogViewModel. Both outcomes carry the request code and
 * adapter position from the arguments, and only the result code differs. This lets the host tell
 * which prompt answered and which list row it concerned. A back-key release is reported the same
 * way as the negative button.
 */
package it.belsario.intellilist.ui.dialog;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.belsario.intellilist.R;
import it.belsario.intellilist.viewmodel.DialogViewModel;

public class CancelOkDialog extends DialogFragment {

    private DialogViewModel dialogViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Shared with the host activity, which reads the bundle set here.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        Bundle bundle = getArguments();

        // The arguments must be present; an absent int key reads as 0.
        final int dialogRequestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String dialogTitle = bundle.getString("BUNDLE_DIALOG_TITLE");
        String dialogMessage = bundle.getString("BUNDLE_DIALOG_MESSAGE");
        String dialogPositiveLabel = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String dialogNegativeLabel = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");

        final int position = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        final Bundle args = getArguments();

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(dialogPositiveLabel, (dialogInterface, id) -> {
                    Bundle resultBundle = new Bundle();
                    resultBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", RESULT_OK);
                    resultBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", dialogRequestCode);
                    resultBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", position);

                    dialogViewModel.setReturnBundle(resultBundle);
                })
                .setNegativeButton(dialogNegativeLabel, (dialogInterface, id) -> cancelDialog(args))
                .create();

        // A tap outside cannot close the dialog without a result being posted.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            //Treat the back button as a cancel
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                cancelDialog(args);
                dialogInterface.dismiss();
            }
            return false;
        });

        return dialog;
    }

    /**
     * Reads the arguments again rather than the captured locals, and gets the same request code
     * and position that the OK path uses.
     */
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
