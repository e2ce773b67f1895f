/*
 * Collects a card name and a barcode scanned with the camera, re-renders the scanned code as an
 * image, and reports the outcome to the caller through a return bundle on an activity-scoped view
 * model. onCreateDialog reads the arguments, loads any earlier picture bytes from a file in the
 * app's files directory, restores saved state and starts continuous decoding. Each new scan stores
 * the barcode text and format and passes them to showBarcode, which draws the code, hides the
 * scanner and keeps the image as PNG bytes in currentPicture. The positive button and
 * onSaveInstanceState write those bytes back to the file. The negative button or back key posts a
 * result with code 0.
 */
package it.belsario.intellilist.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import dagger.android.support.DaggerDialogFragment;

import it.belsario.intellilist.R;
import it.belsario.intellilist.viewmodel.DialogViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class CardDialog extends DaggerDialogFragment {

    private static final String TAG = "CardDialog";

    private DialogViewModel dialogViewModel;
    /**
     * Absolute path under the app's files directory, set in onCreateDialog. It is used by the read
     * there and by both writes.
     */
    private String cardFileName;
    /**
     * PNG bytes of the last drawn barcode, or the bytes read from the file. It stays null if that
     * read failed, and a null value is written out as an empty array.
     */
    private byte[] currentPicture;
    private EditText editTextCardName;

    private ImageView imageViewBarcode;
    private TextView textViewBarcode;
    private DecoratedBarcodeView barcodeScannerView;
    private BeepManager beepManager;

    /**
     * Text of the last accepted scan. Continuous decoding can report the same code on many frames,
     * so a repeat of this text is ignored.
     */
    private String lastText;
    /**
     * Name of a zxing BarcodeFormat constant, stored next to the raw text in cardBarcode. Both are
     * null until a scan succeeds or saved state restores them.
     */
    private String cardBarcodeType;
    private String cardBarcode;

    private final BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            // A null result or the same text as lastText falls through with no beep and no redraw.
            if (result.getText() != null && !result.getText().equals(lastText)) {
                try {
                    lastText = result.getText();
                    // Beep is disabled in onCreateDialog, so no sound plays here.
                    beepManager.playBeepSoundAndVibrate();
                    cardBarcode = result.getText();
                    cardBarcodeType = result.getBarcodeFormat().name();
                    showBarcode(cardBarcode, cardBarcodeType);

                } catch (Exception e) {
                    // If drawing fails, the image is hidden, but cardBarcode and cardBarcodeType
                    // keep the new scan and are still returned on the positive button.
                    imageViewBarcode.setImageBitmap(null);
                    imageViewBarcode.setVisibility(View.GONE);
                    Log.e(TAG, "afterTextChanged: Error encoding barcode", e);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Uses the same keys as the arguments and the return bundle, so onCreateDialog can read
        // these back the same way.
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME", editTextCardName.getText().toString().trim());
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE", cardBarcode);
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE", cardBarcodeType);

        // Writes the current picture here because onCreateDialog reloads it from the same file
        // after recreation. A null picture writes an empty file.
        try {
            FileUtils.writeByteArrayToFile(
                    new File(cardFileName),
                    currentPicture != null ? currentPicture : new byte[]{});
        } catch (IOException e) {
            Log.e(TAG, "onSaveInstanceState: Cannot write Card file " + cardFileName, e);
        }

        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_card, null);

        // Scoped to the activity, so the caller can observe the same instance and receive the
        // return bundle.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);

        Bundle bundle = getArguments();
        int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String title = bundle.getString("BUNDLE_DIALOG_TITLE");
        String message = bundle.getString("BUNDLE_DIALOG_MESSAGE");
        String positiveButtonText = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String negativeButtonText = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");
        String cardName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME");
        // Not used by the dialog itself. It is copied into both result bundles so the caller can
        // match the result to a list row.
        int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        cardFileName = requireContext().getFilesDir() + "/card.jpg";

        // A missing or unreadable file is only logged, and currentPicture stays null.
        try {
            currentPicture = FileUtils.readFileToByteArray(new File(cardFileName));
        } catch (IOException e) {
            Log.e(TAG, "onCreateDialog: Cannot read Card File " + cardFileName, e);
        }

        // On recreation, saved values replace the name from the arguments and restore the scanned
        // barcode.
        if (savedInstanceState != null) {
            cardName = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME");
            cardBarcode = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE");
            cardBarcodeType = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE");
        }

        TextInputLayout textInputLayout = dialogView.findViewById(R.id.textInputLayoutCardName);
        editTextCardName = textInputLayout.getEditText();

        // getEditText can return null when the layout holds no EditText.
        if (editTextCardName != null) {
            if (cardName != null) editTextCardName.setText(cardName);
        }

        imageViewBarcode = dialogView.findViewById(R.id.imageViewBarcode);
        textViewBarcode = dialogView.findViewById(R.id.textViewBarcode);

        barcodeScannerView = dialogView.findViewById(R.id.decoratedBarcodeView);
        barcodeScannerView.setStatusText(null);
        // Lets extras on the activity's intent configure the scanner.
        barcodeScannerView.initializeFromIntent(requireActivity().getIntent());
        CameraSettings settings = new CameraSettings();
        settings.setAutoFocusEnabled(true);
        settings.setContinuousFocusEnabled(true);
        barcodeScannerView.setCameraSettings(settings);
        // Keeps decoding until pause() is called, sending each result to barcodeCallback.
        barcodeScannerView.decodeContinuous(barcodeCallback);

        beepManager = new BeepManager(requireActivity());
        beepManager.setBeepEnabled(false);

        // A restored barcode sets lastText first, so scanning the same code again does not fire
        // the callback's work. showBarcode then hides the scanner again.
        if (cardBarcode != null && cardBarcodeType != null) {
            try {
                lastText = cardBarcode;
                showBarcode(cardBarcode, cardBarcodeType);
            } catch (Exception e) {
                imageViewBarcode.setImageBitmap(null);
                imageViewBarcode.setVisibility(View.GONE);
                Log.e(TAG, "afterTextChanged: Error encoding barcode", e);
            }
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, (dialogInterfacePositive, i) -> {

                    Bundle returnBundle = new Bundle();
                    returnBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", Dialog.BUTTON_POSITIVE);
                    returnBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
                    returnBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_NAME", editTextCardName.getText().toString().trim());
                    returnBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE", cardBarcode);
                    returnBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_CARD_BARCODE_TYPE", cardBarcodeType);
                    returnBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

                    // The file is written before the bundle is posted, so a caller reacting to the
                    // bundle reads the new bytes.
                    try {
                        FileUtils.writeByteArrayToFile(
                                new File(cardFileName),
                                currentPicture != null ? currentPicture : new byte[]{});
                    } catch (IOException e) {
                        Log.e(TAG, "updateProductDialog: Cannot write Card file " + cardFileName, e);
                    }

                    dialogViewModel.setReturnBundle(returnBundle);
                })
                .setNegativeButton(negativeButtonText, (dialogInterface, i) -> cancelDialog(bundle))
                .setView(dialogView);

        AlertDialog dialog = builder.create();

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Stops a tap outside from closing the dialog without posting a result.
        dialog.setCanceledOnTouchOutside(false);

        // Treat the back key as a cancel so the caller still receives a result
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {

            // Acts only on ACTION_UP, so one press of back posts one cancel result, not one for
            // the down event and one for the up event.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancelDialog(bundle);
                dialogInterface.dismiss();
            }
            return false;
        });

        return dialog;
    }

    /**
     * Posts result code 0 with only the request code and adapter position. It includes no name or
     * barcode and does not write the picture file.
     */
    private void cancelDialog(Bundle bundle) {
        int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        Bundle returnBundle = new Bundle();
        returnBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", 0);
        returnBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
        returnBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);

        dialogViewModel.setReturnBundle(returnBundle);
    }

    /**
     * Turns the stored format name back into a BarcodeFormat, falling back to CODE_128. For
     * example, "EAN_13" gives BarcodeFormat.EAN_13, while an unknown name or null makes valueOf
     * throw, so CODE_128 is kept. Encoding throws WriterException when the text does not fit the
     * format, and callers catch it.
     */
    private void showBarcode(String barcodeAsString, String barcodeFormatAsString) throws WriterException {
        BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
        try {
            barcodeFormat = BarcodeFormat.valueOf(barcodeFormatAsString);
        } catch (Exception e) {
            imageViewBarcode.setImageBitmap(null);
            Log.d(TAG, "afterTextChanged: BarcodeFormat not found: " + barcodeFormatAsString);
        }
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        // Requests a 1024 by 400 matrix, the same size as the bitmap, so the loop below maps one
        // matrix cell to one pixel.
        BitMatrix bitMatrix = multiFormatWriter.encode(
                barcodeAsString,
                barcodeFormat,
                1024,
                400);

        Bitmap bitmap = Bitmap.createBitmap(1024, 400, Bitmap.Config.ARGB_8888);

        // Sets all 409,600 pixels one by one, with dark cells black and the rest white.
        for (int x = 0; x < 1024; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        imageViewBarcode.setImageBitmap(bitmap);
        imageViewBarcode.setVisibility(View.VISIBLE);
        textViewBarcode.setText(barcodeAsString);
        // Hides the camera preview once a code is shown. Decoding itself is not stopped here.
        barcodeScannerView.setVisibility(View.GONE);
        // Must run after setImageBitmap, because it reads the bitmap back from the ImageView.
        saveBitmapToByteArray();
    }

    private void saveBitmapToByteArray() {

        // The cast holds because setImageBitmap above installs a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) imageViewBarcode.getDrawable()).getBitmap();
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray);
        currentPicture = byteArray.toByteArray();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera preview follows the fragment lifecycle: it starts here and is released in
        // onPause.
        barcodeScannerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeScannerView.pause();
    }
}
