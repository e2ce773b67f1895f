/*
 * Lets the user pick one entry from a list of strings in a single-choice dialog, and reports the
 * chosen index through the activity-scoped DialogViewModel. The preselected index comes from the
 * arguments and is replaced by the saved choice after recreation. Each tap updates the field
 * without closing the dialog. OK posts the current index with RESULT_OK, the request code and the
 * adapter position. Cancel and a back-key release post RESULT_CANCELED without an index.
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

public class CancelOkRadioDialog extends DialogFragment {

    private DialogViewModel dialogViewModel;

    /**
     * Index of the highlighted entry. It is kept in a field so that the tap handler, the OK
     * handler and state saving all see the latest value.
     */
    private int itemChosen;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("SAVED_ITEM_CHOSEN", itemChosen);
        super.onSaveInstanceState(outState);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        Bundle bundle = getArguments();

        final int dialogRequestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String dialogTitle = bundle.getString("BUNDLE_DIALOG_TITLE");

        String[] dialogItems = bundle.getStringArray("BUNDLE_DIALOG_ITEMS");
        // A missing key reads as 0, so the first entry is preselected. A value of -1 makes the
        // dialog start with nothing selected.
        itemChosen = bundle.getInt("BUNDLE_DIALOG_ITEM_CHOSEN");
        String dialogPositiveLabel = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String dialogNegativeLabel = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");

        final int position = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        if (savedInstanceState != null) {
            // The argument value is passed as the default, so a saved state lacking the key keeps
            // the preselection from the arguments.
            itemChosen = savedInstanceState.getInt("SAVED_ITEM_CHOSEN", itemChosen);
        }

        final Bundle args = getArguments();

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(dialogTitle)
                .setSingleChoiceItems(dialogItems, itemChosen, (dialogInterface, which) -> itemChosen = which)
                .setPositiveButton(dialogPositiveLabel, (dialogInterface, id) -> {
                    Bundle resultBundle = new Bundle();
                    resultBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", RESULT_OK);
                    resultBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", dialogRequestCode);
                    resultBundle.putInt("BUNDLE_DIALOG_ITEM_CHOSEN", itemChosen);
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
     * The cancel bundle carries no chosen index, only the result code, the request code and the
     * position.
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
