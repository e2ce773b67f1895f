/*
 * Holds the state and helpers a product dialog needs around its department and picture. A subclass
 * sets productId and departmentId and obtains dialogViewModel, then calls setUpDepartment,
 * setUpPicture and cancelOnBack while building its dialog; its positive button calls
 * deletePictureIfRemoved before posting, and cancel paths call cancelDialog. A new picture flows
 * from selectImage through the camera permission and camera launchers, or through the gallery
 * launcher, into setBitmap; every new or rotated image then goes through showAndSaveBitmap, which
 * shows it and overwrites the product's file. currentPhotoPath tracks the camera's temporary file
 * between launch and result, and currentBitmap is the image the rotate buttons act on.
 */
package it.belsario.intellilist.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dagger.android.support.DaggerDialogFragment;

import it.belsario.intellilist.R;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.department.MenuDepartmentAdapter;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.viewmodel.DialogViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * What ProductDialog and UpdateProductDialog share: the department drop-down, the product's picture, taken with the camera
 * or picked from the gallery, shown with delete and rotate buttons and written at once to
 * filesDir/Picture/Products/&lt;product id&gt;.jpg; the cancel result and Back; the number fields' format.
 */
public abstract class ProductPictureDialog extends DaggerDialogFragment {

    private static final String TAG = "ProductPictureDialog";

    /**
     * Both cancelDialog and the subclass's positive button post their result through it, so the
     * subclass sets it before the dialog is shown.
     */
    protected DialogViewModel dialogViewModel;

    /**
     * Names the picture file through getPictureFileName, so it must be set before setUpPicture or
     * any picture action.
     */
    protected long productId;
    /**
     * Changed by a department choice and read when the departments arrive, to pick the name to
     * show.
     */
    protected long departmentId;
    /**
     * Absolute path of the camera's temporary file from createImageFile until its result is
     * handled; null when no capture is pending.
     */
    protected String currentPhotoPath;
    /**
     * The image in the panel and the source of each rotation; null when there is none, which makes
     * the rotate buttons do nothing.
     */
    private Bitmap currentBitmap;

    /**
     * Its visibility doubles as the picture flag: GONE means the product is to have no picture.
     */
    private LinearLayout linearLayoutImage;
    private ImageView imageViewPicture;

    /**
     * Binds the picture panel of view (linearLayoutImage, imageViewPicture and its delete and
     * rotate buttons) and shows the product's stored picture, if any.
     */
    protected void setUpPicture(View view) {
        linearLayoutImage = view.findViewById(R.id.linearLayoutImage);
        imageViewPicture = view.findViewById(R.id.imageViewPicture);

        MaterialButton materialButton = view.findViewById(R.id.buttonDelete);
        materialButton.setOnClickListener(v -> {
            // The file itself is removed only by the positive button.
            currentBitmap = null;
            imageViewPicture.setImageBitmap(null);
            linearLayoutImage.setVisibility(View.GONE);
        });

        materialButton = view.findViewById(R.id.buttonRotateLeft);
        // Each press rotates the image now shown and rewrites the file, so four presses in one
        // direction bring back the starting orientation.
        materialButton.setOnClickListener(v -> rotateBitmap(currentBitmap, -90));

        materialButton = view.findViewById(R.id.buttonRotateRight);
        materialButton.setOnClickListener(v -> rotateBitmap(currentBitmap, 90));

        // Reading the file, not saved state, is what restores the picture after recreation, since
        // each change was written there at once.
        File pictureFile = new File(getPictureFileName());
        if (pictureFile.exists()) {
            try {
                byte[] picture = FileUtils.readFileToByteArray(pictureFile);
                // decodeByteArray returns null for data it cannot read, which leaves the panel
                // untouched.
                currentBitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            } catch (IOException e) {
                Log.e(TAG, "onCreateDialog: Cannot read Picture File " + pictureFile, e);
            }
        }
        if (currentBitmap != null) {
            imageViewPicture.setImageBitmap(currentBitmap);
            linearLayoutImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the department drop-down of view: a choice sets departmentId, and the name of
     * departmentId is shown once the departments are read.
     */
    protected AutoCompleteTextView setUpDepartment(View view, ProductViewModel productViewModel) {
        AutoCompleteTextView autoCompleteTextViewDepartment = view.findViewById(R.id.autoCompleteTextViewDepartment);
        // Only picking an item changes departmentId; the text alone does not.
        autoCompleteTextViewDepartment.setOnItemClickListener((parent, v, position, id) -> {
            Department department = (Department) parent.getItemAtPosition(position);
            departmentId = department.getId();
        });
        // Observed with this dialog as lifecycle owner, so updates stop when it is destroyed; each
        // emission rebuilds the adapter.
        productViewModel.selectAllDepartments().observe(this, departments -> {
            if (departments == null) return;
            List<Department> departmentList = new ArrayList<>(departments);
            autoCompleteTextViewDepartment.setAdapter(new MenuDepartmentAdapter(requireActivity(), R.layout.row_menu_department_layout, departmentList, false));
            for (Department department : departmentList) {
                // departmentId is read at emission time, so the restored or chosen id is the one
                // matched; with no match the text stays as it was.
                if (department.getId() == departmentId) {
                    autoCompleteTextViewDepartment.setText(department.getName(), false);
                    break;
                }
            }
        });
        return autoCompleteTextViewDepartment;
    }

    /**
     * A touch outside does not close the dialog; Back reports a cancel, once, on ACTION_UP.
     */
    protected AlertDialog cancelOnBack(AlertDialog alertDialog, int requestCode, int adapterPosition) {
        // Without this an outside touch would close the dialog with no result posted, since only
        // Back and the negative button call cancelDialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancelDialog(requestCode, adapterPosition);
                dialog.dismiss();
            }
            // Returning false leaves the key unconsumed, for the dialog's own handling.
            return false;
        });
        return alertDialog;
    }

    /**
     * Called by the positive button; the delete button only hides the picture panel.
     */
    protected void deletePictureIfRemoved() {
        // A hidden picture panel means no picture: the stored file goes.
        if (linearLayoutImage.getVisibility() == View.GONE) {
            File fileToDelete = new File(getPictureFileName());
            if (fileToDelete.exists()) {
                try {
                    // forceDelete throws IOException when the file cannot be deleted; the failure
                    // is only logged, and the result is still posted.
                    FileUtils.forceDelete(fileToDelete);
                } catch (IOException e) {
                    Log.e(TAG, "buttonDelete: Cannot delete file " + fileToDelete, e);
                }
            }
        }
    }

    /**
     * Posts RESULT_CANCELED with the request code and the adapter position only.
     */
    protected void cancelDialog(int requestCode, int adapterPosition) {
        // The edited values are left out, so a caller must not read them from a cancel result.
        Bundle returningData = new Bundle();
        returningData.putInt("BUNDLE_DIALOG_RESULT_CODE", Activity.RESULT_CANCELED);
        returningData.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
        returningData.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        dialogViewModel.setReturnBundle(returningData);
    }

    /**
     * 0 is shown as an empty field, other numbers without trailing zeros ("2", "1.5").
     */
    static String formatNumber(double value) {
        // Both 0.0 and -0.0 give an empty text, since -0.0 == 0 holds.
        if (value == 0) return "";
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.5 gives "1.5", and
        // toPlainString turns 1.0E7 into "10000000" rather than scientific notation.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Reads a number typed with either a dot or a comma; an empty or unreadable text gives
     * defaultValue.
     */
    static double parseNumber(String text, double defaultValue) {
        try {
            // The comma becomes a dot before parsing: "1,5" gives 1.5, while "1.000,5" becomes
            // "1.000.5" and falls back to defaultValue, as does "".
            return Double.parseDouble(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private String getPictureFileName() {
        // Built by string concatenation, so SUBFOLDER_PRODUCT has to carry its own separators;
        // product 42 ends in "42.jpg", and a new product with id 0 uses "0.jpg".
        return requireContext().getFilesDir() + IntelliListConstants.SUBFOLDER_PRODUCT + productId + ".jpg";
    }

    /**
     * Returns the product's picture file shrunk to a 128 x 128 PNG icon (what the product row
     * stores), or null when there is no readable picture.
     */
    @Nullable
    public static byte[] getPictureFromFile(Context context, long productId) {
        // Same path as getPictureFileName, rebuilt from a given Context so callers can use it
        // without a dialog instance.
        File pictureFile = new File(context.getFilesDir() + IntelliListConstants.SUBFOLDER_PRODUCT + productId + ".jpg");
        if (!pictureFile.exists()) {
            return null;
        }
        try {
            byte[] picture = FileUtils.readFileToByteArray(pictureFile);
            Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
            // A file that exists but does not decode gives null, like a missing one.
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is ignored for PNG, which is lossless.
            DrawableUtils.resize(bitmap, 128, 128).compress(Bitmap.CompressFormat.PNG, 100, stream);
            return stream.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "getPictureFromFile: Cannot read Picture File " + pictureFile, e);
            return null;
        }
    }

    /**
     * Asks whether the picture comes from the camera or the gallery.
     */
    protected void selectImage(String negativeButton) {
        // Item index 0 is the camera; any other index opens the gallery.
        final CharSequence[] items = {getString(R.string.alertPictureCamera), getString(R.string.alertPictureGalley)};
        new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.alertPictureTitle)
                .setItems(items, (dialog, item) -> {
                    if (item == 0) {
                        dispatchTakePictureIntent();
                    } else {
                        // ACTION_PICK on the external images collection returns the chosen image's
                        // content URI in the result data.
                        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickPhotoActivityResultLauncher.launch(pickPhotoIntent);
                    }
                })
                .setNegativeButton(negativeButton, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void dispatchTakePictureIntent() {
        // The camera is launched only once the permission is held, either at once or from
        // activityResultLauncherPermission's callback.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activityResultLauncherPermission.launch(Manifest.permission.CAMERA);
        } else takePicture();
    }

    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no activity to handle the capture intent, nothing happens and nothing is logged.
        if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            try {
                File photoFile = createImageFile();
                // The authority must match the FileProvider declared for the app, and the file's
                // folder must be one it shares; the camera app writes the full-size photo to this
                // URI.
                Uri photoUri = FileProvider.getUriForFile(requireContext(), "it.belsario.intellilist.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureActivityResultLauncher.launch(takePictureIntent);
            } catch (IOException e) {
                Log.e(TAG, "dispatchTakePictureIntent: ", e);
            }
        }
    }

    private void deleteCurrentPhotoFile() {
        if (currentPhotoPath != null) {
            File file = new File(currentPhotoPath);
            // delete returns false on failure; the path is cleared either way, so a failed delete
            // is not tried again.
            if (file.exists() && !file.delete()) {
                Log.e(TAG, "deleteCurrentPhotoFile: Cannot delete file " + currentPhotoPath);
            }
            currentPhotoPath = null;
        }
    }

    private File createImageFile() throws IOException {
        // Any earlier temporary photo is removed first, so at most one is kept per dialog.
        deleteCurrentPhotoFile();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique part between prefix and suffix, so two shots in the same
        // second get different names.
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Shows a new picture, scaled down to at most 1080 x 1920, writes it to the product's picture
     * file and removes the camera's temporary file.
     */
    private void setBitmap(Bitmap imageBitmap) {
        // The panel and the file get the resized image rather than the full camera image; the
        // temporary file is removed only after its content has been decoded.
        showAndSaveBitmap(DrawableUtils.resize(imageBitmap, 1080, 1920));
        deleteCurrentPhotoFile();
    }

    private void rotateBitmap(Bitmap source, int degrees) {
        if (source == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90-degree turn swaps the sides: a 1080 x 1920 image becomes 1920 x 1080.
        showAndSaveBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    private void showAndSaveBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
        imageViewPicture.setImageBitmap(bitmap);
        linearLayoutImage.setVisibility(View.VISIBLE);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG bytes are stored under the .jpg name; BitmapFactory, used by each reader here,
        // decodes by content, not by extension.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        File file = new File(getPictureFileName());
        try {
            // writeByteArrayToFile creates missing parent folders, so a product's first picture
            // needs no setup; a failed write is only logged, and the panel still shows the image.
            FileUtils.writeByteArrayToFile(file, stream.toByteArray());
        } catch (IOException e) {
            Log.e(TAG, "showAndSaveBitmap: Cannot write Picture file " + file, e);
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the same holds for the other two launchers.
     */
    private final ActivityResultLauncher<Intent> takePictureActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() != Activity.RESULT_OK) {
                    // On cancel or failure the temporary file is removed and the panel stays as it
                    // was.
                    deleteCurrentPhotoFile();
                    return;
                }
                // Nothing is read when no capture is pending.
                if (currentPhotoPath == null) return;
                try {
                    Uri contentUri = Uri.fromFile(new File(currentPhotoPath));
                    Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), contentUri);
                    // The camera may store the picture unrotated with an EXIF orientation.
                    try {
                        ExifInterface exif = new ExifInterface(currentPhotoPath);
                        // For ROTATE_90 a stored 4000 x 3000 image becomes an upright 3000 x 4000
                        // one; any other orientation leaves an identity matrix and the image as
                        // stored.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        Matrix matrix = new Matrix();
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) matrix.postRotate(90);
                        else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) matrix.postRotate(180);
                        else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) matrix.postRotate(270);
                        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                    } catch (IOException e) {
                        // Unreadable EXIF data is not fatal: the image is used unrotated.
                        Log.d(TAG, "takePicture: no EXIF data", e);
                    }
                    setBitmap(imageBitmap);
                } catch (IOException e) {
                    Log.e(TAG, "mediaStore: cannot get Bitmap from contentUri", e);
                }
            });

    private final ActivityResultLauncher<Intent> pickPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Coming back from the gallery without a choice gives no data and is ignored.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    try {
                        Uri contentUri = result.getData().getData();
                        Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), contentUri);
                        setBitmap(imageBitmap);
                    } catch (IOException e) {
                        Log.e(TAG, "mediaStore: cannot get Bitmap from contentUri", e);
                    }
                }
            });

    private final ActivityResultLauncher<String> activityResultLauncherPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                // takePicture is called directly since the permission is now held; a refusal
                // leaves no picture, only a log entry.
                if (isGranted) takePicture();
                else Log.e(TAG, "onActivityResult: PERMISSION DENIED");
            });
}
