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
 * Dialog used to edit a shopping-list row together with its product: name, department, quantity
 * and unit, price and note, and the product's picture. The price is per the price unit of the
 * chosen unit (UnitUtil.getPriceUnit: g and kg are priced per kg, oz and lb per lb).
 * <p>
 * Arguments: BUNDLE_DIALOG_REQUEST_CODE, _TITLE, _POSITIVE_BUTTON, _NEGATIVE_BUTTON,
 * BUNDLE_DIALOG_ADAPTER_POSITION, BUNDLE_DIALOG_SL_PRODUCT_ID (the row), BUNDLE_PRODUCT_CHECKED,
 * BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID, _PRODUCT_NAME, _DEPARTMENT_ID, _DEPARTMENT_NAME,
 * _PRICE (double), _QTY (double), _UNIT_ID (the row's unit) and _NOTE. The positive button posts
 * the same keys back with the edited values and RESULT_OK (the row id, checked flag and product id
 * unchanged); cancel posts RESULT_CANCELED with the request code and adapter position.
 * <p>
 * The picture is written at once to filesDir/Picture/Products/&lt;product id&gt;.jpg; the positive
 * button deletes that file when the picture was removed. The caller reads it back from there.
 */
public class UpdateProductDialog extends ProductPictureDialog {

    @Inject
    ViewModelProviderFactory providerFactory;

    private long unitId;

    private EditText editTextProductName, editTextPrice, editTextQty, editTextNote;
    private AutoCompleteTextView autoCompleteTextViewDepartment, autoCompleteTextViewUnit;
    private TextInputLayout textInputLayoutPrice;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The texts are kept by the views themselves; the picture is on disk.
        outState.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
        outState.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", unitId);
        outState.putString("BUNDLE_DIALOG_PICTURE_PATH", currentPhotoPath);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_update_product, null, false);

        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        ProductViewModel productViewModel = new ViewModelProvider(this, providerFactory).get(ProductViewModel.class);

        Bundle bundle = requireArguments();
        final int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String title = bundle.getString("BUNDLE_DIALOG_TITLE");
        String positiveButton = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String negativeButton = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");
        final int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
        productId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID");
        String productName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME");
        departmentId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", IntelliListConstants.DEFAULT_DEPARTMENT);
        String departmentName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
        double price = bundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", IntelliListConstants.DEFAULT_PRICE);
        unitId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", IntelliListConstants.DEFAULT_UNIT_ID);
        double qty = bundle.getDouble("BUNDLE_DIALOG_EDIT_TEXT_QTY", 1);
        String note = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_NOTE");
        final long shoppingListProductId = bundle.getLong("BUNDLE_DIALOG_SL_PRODUCT_ID");
        final boolean checked = bundle.getBoolean("BUNDLE_PRODUCT_CHECKED");

        if (savedInstanceState != null) {
            departmentId = savedInstanceState.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
            unitId = savedInstanceState.getLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", unitId);
            currentPhotoPath = savedInstanceState.getString("BUNDLE_DIALOG_PICTURE_PATH");
        }

        // Name; its end icon picks a picture from the camera or the gallery.
        TextInputLayout textInputLayoutProductName = view.findViewById(R.id.textInputLayoutProductName);
        editTextProductName = textInputLayoutProductName.getEditText();
        textInputLayoutProductName.setEndIconOnClickListener(v -> selectImage(negativeButton));

        // Department
        autoCompleteTextViewDepartment = setUpDepartment(view, productViewModel);

        // Quantity and unit; the price suffix follows the unit.
        TextInputLayout textInputLayoutQty = view.findViewById(R.id.textInputLayoutQty);
        editTextQty = textInputLayoutQty.getEditText();
        textInputLayoutPrice = view.findViewById(R.id.textInputLayoutPrice);
        editTextPrice = textInputLayoutPrice.getEditText();
        autoCompleteTextViewUnit = view.findViewById(R.id.autoCompleteTextViewUnit);
        autoCompleteTextViewUnit.setAdapter(new MenuUnitAdapter(requireActivity(), R.layout.row_menu_unit_layout, UnitUtil.getLocaleUnits()));
        autoCompleteTextViewUnit.setOnItemClickListener((parent, v, position, id) -> {
            Unit unit = (Unit) parent.getItemAtPosition(position);
            unitId = unit.getId();
            autoCompleteTextViewUnit.setText(unit.getName(), false);
            setPriceSuffix();
        });
        setPriceSuffix();

        TextInputLayout textInputLayoutNote = view.findViewById(R.id.textInputLayoutNote);
        editTextNote = textInputLayoutNote.getEditText();

        // The texts of a recreated dialog come back with the view state.
        if (savedInstanceState == null) {
            editTextProductName.setText(productName);
            autoCompleteTextViewDepartment.setText(departmentName, false);
            editTextQty.setText(formatNumber(qty));
            autoCompleteTextViewUnit.setText(UnitUtil.getUnit(unitId).getName(), false);
            editTextPrice.setText(formatNumber(price));
            editTextNote.setText(note);
        }

        // Picture
        setUpPicture(view);

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    Bundle returningBundle = new Bundle();
                    returningBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", Activity.RESULT_OK);
                    returningBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
                    returningBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
                    returningBundle.putLong("BUNDLE_DIALOG_SL_PRODUCT_ID", shoppingListProductId);
                    returningBundle.putBoolean("BUNDLE_PRODUCT_CHECKED", checked);
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_ID", productId);
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_PRODUCT_NAME", editTextProductName.getText().toString().trim());
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", autoCompleteTextViewDepartment.getText().toString());
                    returningBundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_PRICE", parseNumber(editTextPrice.getText().toString(), IntelliListConstants.DEFAULT_PRICE));
                    returningBundle.putDouble("BUNDLE_DIALOG_EDIT_TEXT_QTY", parseNumber(editTextQty.getText().toString(), 1));
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_UNIT_ID", unitId);
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_NOTE", editTextNote.getText().toString().trim());

                    deletePictureIfRemoved();

                    dialogViewModel.setReturnBundle(returningBundle);
                })
                .setNegativeButton(negativeButton, (dialog, which) -> cancelDialog(requestCode, adapterPosition))
                .setView(view)
                .create();

        return cancelOnBack(alertDialog, requestCode, adapterPosition);
    }

    /**
     * Shows after the price the unit it is per, e.g. "/ kg" when the row is in grams.
     */
    private void setPriceSuffix() {
        textInputLayoutPrice.setSuffixText("/ " + UnitUtil.getUnit(UnitUtil.getPriceUnit(unitId)).getShortName());
    }
}
