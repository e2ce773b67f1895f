/*
 * Displays a stored card's barcode in a modal dialog whose title, message and button come from its
 * arguments Bundle. onCreateDialog inflates the layout, looks up the ImageView and then calls
 * showBarcode. showBarcode encodes the barcode text with ZXing's MultiFormatWriter and paints the
 * resulting bit matrix into a bitmap shown in that ImageView. Encoding failures are logged, and
 * the dialog still opens without a barcode image.
 */
package it.belsario.intellilist.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import dagger.android.support.DaggerDialogFragment;

import it.belsario.intellilist.R;

public class ShowCardDialog extends DaggerDialogFragment {

    private static final String TAG = "ShowCardDialog";

    private ImageView imageViewBarcode;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_show_card, null);

        // Read data that dialog fragment was instantiated with
        Bundle args = getArguments();
        String title = args.getString("BUNDLE_DIALOG_TITLE");
        String message = args.getString("BUNDLE_DIALOG_MESSAGE");
        String positiveButton = args.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String cardBarcode = args.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE");
        String cardBarcodeType = args.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE");

        // Retrieve views
        imageViewBarcode = view.findViewById(R.id.imageViewBarcode);
        try {
            showBarcode(cardBarcode, cardBarcodeType);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e(TAG, "onCreateDialog: Error creating Bitmap", e);
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialogInterface, i) -> {
                })
                .setView(view)
                .create();

        // Pans the window instead of resizing it when a soft keyboard appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void showBarcode(String barcodeAsString, String barcodeFormatAsString) throws WriterException {
        // CODE_128 is the fallback when the stored type name is null or matches no BarcodeFormat
        // constant. valueOf throws in both cases, and the catch keeps this default.
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
        try {
            barcodeFormat = BarcodeFormat.valueOf(barcodeFormatAsString);
        } catch (Exception e) {
            // Clears any previous image. Encoding below still goes ahead with CODE_128.
            imageViewBarcode.setImageBitmap(null);
            Log.d(TAG, "afterTextChanged: BarcodeFormat not found: " + barcodeFormatAsString);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        // The matrix is requested at this size, and the loops below read exactly this region.
        final int barcodeWidth = 1024;
        final int barcodeHeight = 400;
        BitMatrix bitMatrix = writer.encode(barcodeAsString, barcodeFormat, barcodeWidth, barcodeHeight);
        Bitmap bitmap = Bitmap.createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.ARGB_8888);

        // One setPixel per cell, which is 1024 × 400 = 409,600 calls: black where the matrix bit
        // is set, white elsewhere.
        for (int x = 0; x < barcodeWidth; x++) {
            for (int y = 0; y < barcodeHeight; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x,y) ? Color.BLACK : Color.WHITE);
            }
        }

        imageViewBarcode.setImageBitmap(bitmap);
    }
}
