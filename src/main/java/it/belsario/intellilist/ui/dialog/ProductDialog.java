/*
 * Fills the product form from its arguments, letting saved state override the department, price
 * unit and camera file path when the dialog is recreated. The department drop-down, picture panel,
 * picture chooser, cancel result and Back handling are handed to the ProductPictureDialog helpers,
 * which rely on productId and departmentId, so the arguments are read before any helper runs. The
 * result travels through the activity-scoped DialogViewModel: the caller observes its return
 * bundle and tells requests apart by the request code and adapter position echoed back.
 */
package it.belsario.intellilist.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.Unit;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.ui.unit.MenuUnitAdapter;
import it.belsario.intellilist.util.UnitUtil;
import it.belsario.intellilist.viewmodel.DialogViewModel;

import javax.inject.Inject;

/**
 * Dialog used to create or edit a catalogue product: name, department, price with its price unit
 * and picture.
 * <p>
 * Arguments: BUNDLE_DIALOG_REQUEST_CODE, _TITLE, _POSITIVE_BUTTON, _NEGATIVE_BUTTON,
 * BUNDLE_DIALOG_ADAPTER_POSITION, BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID (0 for a new product),
 * _PRODUCT_NAME, _DEPARTMENT_ID, _DEPARTMENT_NAME, _PRICE (double) and _UNIT_ID (the price unit).
 * The positive button posts the same keys back with the edited values and RESULT_OK; cancel posts
 * RESULT_CANCELED with the request code and adapter position.
 * <p>
 * The picture is written at once to filesDir/Picture/Products/&lt;product id&gt;.jpg; the positive
 * button deletes that file when the picture was removed. The caller reads it back from there.
 */
public class ProductDialog extends ProductPictureDialog {

    /**
     * Builds ProductViewModel, which setUpDepartment queries for the department list; Dagger
     * injects it before onCreateDialog runs.
     */
    @Inject
    ViewModelProviderFactory providerFactory;

    /**
     * Set from the arguments or saved state, then by a drop-down choice; it lives in no view, so
     * onSaveInstanceState has to keep it.
     */
    private long priceUnitId;

    /**
     * Kept as fields so the positive-button listener reads the texts when it is clicked, not when
     * the dialog was built.
     */
    private EditText editTextProductName, editTextPrice;
    private AutoCompleteTextView autoCompleteTextViewDepartment, autoCompleteTextViewPriceUnit;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The texts are kept by the views themselves; the picture is on disk.
        outState.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
        // departmentId and priceUnitId live in no view, so without these keys a rotation would
        // reset them to the arguments' values while the texts still showed the user's choice.
        outState.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", priceUnitId);
        // The camera's temporary file path must survive recreation so the take-picture result,
        // which may reach a new instance, can still find the photo.
        outState.putString("BUNDLE_DIALOG_PICTURE_PATH", currentPhotoPath);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The root is null because the dialog view has no parent yet; the AlertDialog adds it
        // through setView.
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_product, null, false);

        // Scoped to the activity, so the caller in that activity gets the same instance and sees
        // the bundle set here.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        // Scoped to this dialog and built by the injected factory.
        ProductViewModel productViewModel = new ViewModelProvider(this, providerFactory).get(ProductViewModel.class);

        Bundle bundle = requireArguments();
        final int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String title = bundle.getString("BUNDLE_DIALOG_TITLE");
        String positiveButton = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String negativeButton = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");
        final int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
        // The id also names the picture file, so it must be set before setUpPicture runs.
        productId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID");
        String productName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME");
        departmentId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", IntelliListConstants.DEFAULT_DEPARTMENT);
        String departmentName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
        double price = bundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", IntelliListConstants.DEFAULT_PRICE);
        // The argument unit, or DEFAULT_UNIT_ID when absent, goes through UnitUtil.getPriceUnit;
        // the id it returns is what the drop-down shows and the result carries.
        priceUnitId = UnitUtil.getPriceUnit(bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", IntelliListConstants.DEFAULT_UNIT_ID));

        // Saved values win over the arguments, so a rotation keeps the user's department and unit
        // choice.
        if (savedInstanceState != null) {
            departmentId = savedInstanceState.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
            priceUnitId = savedInstanceState.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", priceUnitId);
            currentPhotoPath = savedInstanceState.getString("BUNDLE_DIALOG_PICTURE_PATH");
        }

        // Name; its end icon picks a picture from the camera or the gallery.
        TextInputLayout textInputLayoutProductName = view.findViewById(R.id.textInputLayoutProductName);
        editTextProductName = textInputLayoutProductName.getEditText();
        // The picture chooser reuses this dialog's cancel label for its own cancel button.
        textInputLayoutProductName.setEndIconOnClickListener(v -> selectImage(negativeButton));

        // Department
        autoCompleteTextViewDepartment = setUpDepartment(view, productViewModel);

        // Price and price unit
        TextInputLayout textInputLayoutPrice = view.findViewById(R.id.textInputLayoutPrice);
        editTextPrice = textInputLayoutPrice.getEditText();
        autoCompleteTextViewPriceUnit = view.findViewById(R.id.autoCompleteTextViewPriceUnit);
        autoCompleteTextViewPriceUnit.setAdapter(new MenuUnitAdapter(requireActivity(), R.layout.row_menu_unit_layout, UnitUtil.getLocalePriceUnits()));
        autoCompleteTextViewPriceUnit.setOnItemClickListener((parent, v, position, id) -> {
            Unit unit = (Unit) parent.getItemAtPosition(position);
            priceUnitId = unit.getId();
            // Passing false for filter shows the chosen name without filtering the list down to it
            // and reopening the drop-down.
            autoCompleteTextViewPriceUnit.setText(unit.getName(), false);
        });

        // The texts of a recreated dialog come back with the view state.
        if (savedInstanceState == null) {
            editTextProductName.setText(productName);
            autoCompleteTextViewDepartment.setText(departmentName, false);
            // A price of 2.50 shows as "2.5", and a zero price leaves the field empty.
            editTextPrice.setText(formatNumber(price));
            autoCompleteTextViewPriceUnit.setText(UnitUtil.getUnit(priceUnitId).getName(), false);
        }

        // Picture
        setUpPicture(view);

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // Echoing the request code and adapter position lets the caller match the
                    // result to the row that opened the dialog.
                    Bundle returningBundle = new Bundle();
                    returningBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", Activity.RESULT_OK);
                    returningBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
                    returningBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID", productId);
                    // The name is trimmed; the department name is sent as it stands in the field.
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", editTextProductName.getText().toString().trim());
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", autoCompleteTextViewDepartment.getText().toString());
                    // Either decimal mark is accepted: "2,50" gives 2.5, and an empty or
                    // unreadable field gives DEFAULT_PRICE.
                    returningBundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", parseNumber(editTextPrice.getText().toString(), IntelliListConstants.DEFAULT_PRICE));
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", priceUnitId);

                    // Runs before the bundle is posted, so a caller reading the picture file on
                    // receipt already finds it gone when the picture was removed.
                    deletePictureIfRemoved();

                    dialogViewModel.setReturnBundle(returningBundle);
                })
                .setNegativeButton(negativeButton, (dialog, which) -> cancelDialog(requestCode, adapterPosition))
                .setView(view)
                .create();

        // Blocks dismissal by an outside touch and turns Back into the same cancel result as the
        // negative button.
        return cancelOnBack(alertDialog, requestCode, adapterPosition);
    }
}
