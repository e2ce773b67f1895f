/*
 * Asks the user for a required line of text in a dialog built from the fragment arguments, and
 * posts the answer through the activity-scoped DialogViewModel. The hint and initial text come
 * from the arguments, or from saved state after recreation, so typed text is not lost on rotation.
 * The OK button is rewired once the dialog is shown: an empty field shows an error and keeps the
 * dialog open. Non-empty text is posted with RESULT_OK, the request code and the adapter position.
 * Cancel and a back-key release post RESULT_CANCELED without any text.
 */
package it.belsario.intellilist.ui.dialog;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.R;
import it.belsario.intellilist.viewmodel.DialogViewModel;

public class CancelOkEditBoxDialog extends DialogFragment {

    private DialogViewModel dialogViewModel;

    /**
     * Assigned in onCreateDialog from the inflated layout, and read again when saving state and on
     * OK.
     */
    private EditText editText;

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Hint and text are saved under the same keys the arguments use, so onCreateDialog reads
        // both sources the same way.
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT_HINT", editText.getHint().toString());
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT", editText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is given because the dialog attaches this view itself through setView.
        View v = requireActivity().getLayoutInflater().inflate(R.layout.dialog_edittext, null);

        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        Bundle bundle = getArguments();

        final int dialogRequestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String dialogTitle = bundle.getString("BUNDLE_DIALOG_TITLE");
        String dialogMessage = bundle.getString("BUNDLE_DIALOG_MESSAGE");
        String dialogPositiveLabel = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String dialogNegativeLabel = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");

        String editTextHint = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_HINT");
        String editTextValue = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT");

        final int position = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        // Saved values take precedence over the arguments, so the hint and whatever the user had
        // typed are restored.
        if (savedInstanceState != null) {
            editTextHint = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT_HINT");
            editTextValue = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT");
        }

        final TextInputLayout textInputLayout = v.findViewById(R.id.textInputLayout);
        editText = textInputLayout.getEditText();
        textInputLayout.setHint(editTextHint);
        if (editTextValue != null) {
            editText.setText(editTextValue);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the validation error shown after a rejected OK.
                textInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final Bundle args = getArguments();

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(dialogPositiveLabel, (dialogInterface, id) -> {
                    // Handled in the show listener so the dialog stays open when validation fails
                })
                .setNegativeButton(dialogNegativeLabel, (dialogInterface, id) -> cancelDialog(args))
                .setView(v)
                .create();

        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            //Treat the back button as a cancel
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                cancelDialog(args);
                dialogInterface.dismiss();
            }
            return false;
        });


        // The positive button is fetched once the dialog is shown. Replacing its click listener
        // takes over the button's default closing behavior, so the dialog closes only through the
        // explicit dismiss below.
        dialog.setOnShowListener(dialogInterface -> {
            Button positiveButton = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(view -> {
                // Only an empty string is rejected. Two spaces have length 2, so they are accepted
                // and posted as is.
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setError(getString(R.string.errorMandatoryField));
                } else {
                    Bundle resultBundle = new Bundle();
                    resultBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", RESULT_OK);
                    resultBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", dialogRequestCode);
                    resultBundle.putString("BUNDLE_DIALOG_EDIT_TEXT", editText.getText().toString());
                    resultBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", position);
                    dialogViewModel.setReturnBundle(resultBundle);
                    // Needed because this listener replaced the button's default click handling,
                    // which would otherwise have closed the dialog.
                    dialogInterface.dismiss();
                }
            });
        });

        return dialog;
    }

    /**
     * The cancel bundle carries no edited text, only the result code, the request code and the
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
