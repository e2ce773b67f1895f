/*
 * Shows a Material alert dialog for creating or editing a department, with a name field, a grid of
 * bundled department images and an optional photo taken with the camera or picked from the
 * gallery. Values arrive in the fragment arguments, saved instance state overrides them after
 * recreation, and each button posts a result Bundle to an activity-scoped DialogViewModel. The
 * photo is held as bytes in currentPicture and written to a per-department file whenever it is set
 * or rotated. The grid and the photo panel replace each other, camera and gallery results come
 * back through launchers registered as fields, and tapping the thumbnail runs a zoom animation.
 */
package it.belsario.intellilist.ui.dialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import it.belsario.intellilist.R;
import it.belsario.intellilist.ui.department.DepartmentImageAdapter;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.viewmodel.DialogViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * Dialog View Fragment used to create or edit a Department
 */
public class DepartmentDialog extends DialogFragment {

    /**
     * Log tag shared by every log call in the dialog.
     */
    private static final String TAG = "DepartmentDialog";

    /**
     * Besides identifying the department, the id names its picture file,
     * Picture/Departments/<id>.jpg under the app files directory, so each read, write and delete
     * of the photo depends on it.
     */
    private long departmentId;
    /**
     * Priority and visibility are copied from the arguments into saved state and the result
     * without being edited in the dialog.
     */
    private int priority;
    private boolean visibility;
    /**
     * Encoded bytes of the current photo: loaded from the department file at creation, replaced by
     * freshly compressed bytes on each save, and set to null by the delete button.
     */
    private byte[] currentPicture;
    private EditText editText;
    private GridView gridViewDepartments;
    /**
     * linearLayoutDialog is hidden while the photo is zoomed; the visibility of linearLayoutImage
     * decides on confirm whether the stored picture file is deleted.
     */
    private LinearLayout linearLayoutDialog, linearLayoutImage;
    private ImageView imageViewPicture, imageViewMaximized;

    private DialogViewModel dialogViewModel;
    private DepartmentImageAdapter departmentImageAdapter;
    /**
     * currentPhotoPath is the temporary camera file made by createImageFile, read back by the
     * capture callback and deleted by setBitmap; it is saved in instance state so the capture
     * result can still find it if the dialog is recreated while the camera is in front.
     * pictureFileName holds the last computed per-department path.
     */
    private String currentPhotoPath, pictureFileName;
    private int shortAnimationDuration;
    /**
     * The zoom animation now running, or null; it is cancelled before another starts so two
     * animations never drive the maximized view at once.
     */
    private Animator currentAnimator;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Before destroy Activity, save data contained in dialog
     *
     * @param outState outState Bundle in which place data
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The edited name and current grid selection are saved rather than the original arguments,
        // and onCreateDialog reads them back ahead of the arguments.
        outState.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
        outState.putInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY", priority);
        outState.putBoolean("BUNDLE_DEPARTMENT_VISIBILITY", visibility);
        outState.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", editText.getText().toString().trim());
        // getSelectedImageId yields 0 when no grid image is selected.
        outState.putInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE", getSelectedImageId());
        outState.putString("BUNDLE_DIALOG_PICTURE_PATH", currentPhotoPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Build DepartmentDialog with inflated View
     *
     * @param savedInstanceState Bundle containing saved dialog state
     * @return MaterialAlertDialog with inflated View
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Steps run in a fixed order: read arguments, load the stored picture, let saved state
        // override, then wire the views and build the dialog, because the grid setup and the photo
        // panel need the final image id and picture.
        final Context context = requireActivity();
        final AlertDialog alertDialog;
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_department, null, false);
        TextInputLayout textInputLayout;

        // Scoped to the activity, so the host that opened the dialog reads the same instance the
        // result Bundle is posted to.
        dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Missing keys read back as 0, false or null; a new department therefore has id 0 unless
        // the caller supplies one.
        Bundle bundle = getArguments();
        int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        String title = bundle.getString("BUNDLE_DIALOG_TITLE");
        String message = bundle.getString("BUNDLE_DIALOG_MESSAGE");
        String positiveButton = bundle.getString("BUNDLE_DIALOG_POSITIVE_BUTTON");
        String negativeButton = bundle.getString("BUNDLE_DIALOG_NEGATIVE_BUTTON");
        departmentId = bundle.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID");
        priority = bundle.getInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY");
        visibility = bundle.getBoolean("BUNDLE_DEPARTMENT_VISIBILITY");
        String departmentName = bundle.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
        int departmentImageId = bundle.getInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE");
        int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");

        // Uses the id from the arguments; when the file does not exist the IOException is only
        // logged and currentPicture stays null, which is the normal case for a department without
        // a photo.
        try {
            pictureFileName = requireContext().getFilesDir() + "/Picture/Departments/" + departmentId + ".jpg";
            this.currentPicture = FileUtils.readFileToByteArray(new File(pictureFileName));
        } catch (IOException e) {
            Log.e(TAG, "onCreateDialog: Cannot read Picture File " + pictureFileName, e);
        }

        // Id, priority and visibility fall back to the argument values if absent, while name,
        // image id and photo path are taken from saved state as they are.
        if (savedInstanceState != null) {
            departmentId = savedInstanceState.getLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", this.departmentId);
            priority = savedInstanceState.getInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY", this.priority);
            visibility = savedInstanceState.getBoolean("BUNDLE_DEPARTMENT_VISIBILITY", this.visibility);
            departmentName = savedInstanceState.getString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME");
            departmentImageId = savedInstanceState.getInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE");
            currentPhotoPath = savedInstanceState.getString("BUNDLE_DIALOG_PICTURE_PATH");
        }

        textInputLayout = view.findViewById(R.id.textInputDepartmentName);
        editText = textInputLayout.getEditText();
        // The picture icon listener is attached only when a name is present, so with a null name
        // the field has no way to open the source picker.
        if (editText != null && departmentName != null) {
            editText.setText(departmentName);
            String finalNegativeButton = negativeButton;
            editText.setOnTouchListener((view1, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; a release at raw
                    // X of at least the field's right edge minus the icon width counts as a tap on
                    // the icon. For example with right 900 and a 64-pixel icon, releases at X 836
                    // or more open the picker, and returning true consumes them so the text caret
                    // does not move.
                    if (motionEvent.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                        selectImage(finalNegativeButton);
                        return true;
                    }
                }
                return false;
            });
        }

        gridViewDepartments = view.findViewById(R.id.gridViewDepartments);
        // Builds the grid and preselects the image id chosen after the saved-state override.
        setUpDepartmentImageAdapter(departmentImageId);
        linearLayoutDialog = view.findViewById(R.id.linearLayoutDialog);
        linearLayoutImage = view.findViewById(R.id.linearLayoutImage);
        imageViewMaximized = view.findViewById(R.id.imageViewMaximized);

        imageViewPicture = view.findViewById(R.id.imageViewPicture);
        // Each tap decodes currentPicture again at display size before zooming.
        imageViewPicture.setOnClickListener(v -> zoomImageFromThumb(imageViewPicture, getBitmap(currentPicture)));

        MaterialButton materialButton = view.findViewById(R.id.buttonDelete);
        // Deleting only clears memory and swaps the photo panel for the grid; the stored file is
        // removed later, in the positive button handler, when it sees the panel hidden.
        materialButton.setOnClickListener(v -> {
            this.currentPicture = null;
            imageViewPicture.setImageBitmap(null);
            imageViewMaximized.setImageBitmap(null);
            linearLayoutImage.setVisibility(View.GONE);
            gridViewDepartments.setVisibility(View.VISIBLE);
        });

        materialButton = view.findViewById(R.id.buttonRotateLeft);
        // Rotation decodes the current bytes, turns them by -90 degrees (counter-clockwise) and
        // writes the result straight back to the department file.
        materialButton.setOnClickListener(v -> rotateBitmap(getBitmap(currentPicture), -90));

        materialButton = view.findViewById(R.id.buttonRotateRight);
        materialButton.setOnClickListener(v -> rotateBitmap(getBitmap(currentPicture), 90));

        // A loaded photo takes the place of the image grid.
        if (currentPicture != null && currentPicture.length > 0) {
            Bitmap bitmap = getBitmap(currentPicture);
            imageViewPicture.setImageBitmap(bitmap);
            imageViewMaximized.setImageBitmap(bitmap);
            linearLayoutImage.setVisibility(View.VISIBLE);
            gridViewDepartments.setVisibility(View.GONE);
        }

        // Hold a copy of returning data

        Bundle returningBundle = new Bundle();

        // Build Dialog
        int finalRequestCode = requestCode;
        alertDialog = new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // Request code and adapter position are echoed back unchanged so the host can
                    // tell which request and which list row the answer belongs to.
                    returningBundle.putInt("BUNDLE_DIALOG_RESULT_CODE", Activity.RESULT_OK);
                    returningBundle.putInt("BUNDLE_DIALOG_REQUEST_CODE", finalRequestCode);
                    returningBundle.putLong("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_ID", departmentId);
                    returningBundle.putInt("BUNDLE_DIALOG_DEPARTMENT_PRIORITY", priority);
                    returningBundle.putBoolean("BUNDLE_DEPARTMENT_VISIBILITY", visibility);
                    returningBundle.putString("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_NAME", editText.getText().toString().trim());
                    returningBundle.putInt("BUNDLE_DIALOG_EDIT_TEXT_DEPARTMENT_IMAGE", getSelectedImageId());
                    returningBundle.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
                    // A hidden photo panel means there is no photo or the user deleted it, so any
                    // stored file for the current id is removed before the result is posted.
                    if (linearLayoutImage.getVisibility() == View.GONE) {
                        pictureFileName = requireContext().getFilesDir() + "/Picture/Departments/" + departmentId + ".jpg";
                        File fileToDelete = new File(pictureFileName);
                        if (fileToDelete.exists()) {
                            try {
                                FileUtils.forceDelete(fileToDelete);
                            } catch (IOException e) {
                                Log.e(TAG, "buttonDelete: Cannot delete file " + pictureFileName, e);
                                e.printStackTrace();
                            }
                        }
                    }
                    dialogViewModel.setReturnBundle(returningBundle);
                })
                .setNegativeButton(negativeButton, (dialog, which) -> cancelDialog(bundle))
                .setView(view)
                .create();

        // Outside taps do not close the dialog, so it closes only through a button or the back
        // key, and each of those posts a result.
        alertDialog.setCanceledOnTouchOutside(false);
        // Only the key-up of back is handled, so one press posts one cancellation; returning false
        // leaves the event to the dialog's own handling as well.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                cancelDialog(bundle);
                dialog.dismiss();
            }
            return false;
        });

        return alertDialog;
    }

    /**
     * Return RESULT_CANCELED to the DialogViewModel
     */
    private void cancelDialog(Bundle bundle) {
        // A cancellation carries only result code, request code and adapter position from the
        // original arguments, with no department data.
        int resultCode = Activity.RESULT_CANCELED;
        int requestCode = bundle.getInt("BUNDLE_DIALOG_REQUEST_CODE");
        int adapterPosition = bundle.getInt("BUNDLE_DIALOG_ADAPTER_POSITION");
        Bundle returningData = new Bundle();
        returningData.putInt("BUNDLE_DIALOG_RESULT_CODE", resultCode);
        returningData.putInt("BUNDLE_DIALOG_REQUEST_CODE", requestCode);
        returningData.putInt("BUNDLE_DIALOG_ADAPTER_POSITION", adapterPosition);
        dialogViewModel.setReturnBundle(returningData);
    }

    /**
     * Open Alert Dialog to select source for image (CAMERA or GALLERY)
     *
     * @param negativeButton Button string representation
     */
    private void selectImage(String negativeButton) {
        final CharSequence[] items = {getString(R.string.alertPictureCamera), getString(R.string.alertPictureGalley)};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme);
        builder.setTitle(R.string.alertPictureTitle);
        builder.setItems(items, (dialog, item) -> {
            // The tapped item is routed by comparing its label with the same string resources used
            // to build the list.
            if (items[item].equals(getString(R.string.alertPictureCamera))) {
                dispatchTakePictureIntent();
            } else if (items[item].equals(getString(R.string.alertPictureGalley))) {
                // Asks a gallery app to pick an item from the shared external images collection;
                // the result arrives in pickPhotoActivityResultLauncher.
                Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickPhotoActivityResultLauncher.launch(pickPhotoIntent);
            }
        });
        builder.setNegativeButton(negativeButton, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Check if app can take use Android Camera, if not, request MANIFEST permission to use it
     */
    private void dispatchTakePictureIntent() {
        // Without camera permission the request is launched and its callback starts the capture
        // only if permission is granted; otherwise capture starts right away.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "dispatchTakePictureIntent: not granted");
            activityResultLauncherPermission.launch(Manifest.permission.CAMERA);
        } else takePicture();
    }

    /**
     * Start Camera Image Capture Activity Result
     */
    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture starts only if some activity can handle ACTION_IMAGE_CAPTURE; otherwise the call
        // does nothing.
        if (takePictureIntent.resolveActivity(requireContext().getPackageManager()) != null) {
            try {
                // The camera writes the full-size image into this temporary file through a
                // FileProvider content URI, and the result callback reads it back through
                // currentPhotoPath.
                File photoFile = createImageFile();
                Uri photoUri = FileProvider.getUriForFile(requireContext(), "it.belsario.intellilist.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureActivityResultLauncher.launch(takePictureIntent);
            } catch (IOException e) {
                Log.e(TAG, "dispatchTakePictureIntent: ", e);
            }
        }
    }

    /**
     * Save bitmap to ByteArrayOutputStream, update current picture attribute and write it to the department picture file
     *
     * @param bitmap View Bitmap to be saved to ByteArrayOutputStream
     */
    private void saveBitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bytes are PNG, which ignores the quality argument; BitmapFactory detects the format
        // from the content, so decoding works whatever the file extension.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        currentPicture = stream.toByteArray();
        // The department file is overwritten immediately, not when the positive button is pressed.
        String pictureFilePath = requireContext().getFilesDir() + "/Picture/Departments/" + departmentId + ".jpg";
        File file = new File(pictureFilePath);
        try {
            FileUtils.writeByteArrayToFile(file, stream.toByteArray());
            Log.d(TAG, "saveBitmapToByteArray: " + file.getAbsolutePath());
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToByteArray: Cannot write Picture file " + pictureFileName, e);
        }
    }

    /**
     * Create temporary JPEG File in external file directory for PICTURES and return File
     *
     * @return temporary JPEG File
     */
    private File createImageFile() throws IOException {
        // The timestamp only builds the name prefix; createTempFile adds its own digits before
        // ".jpg", so two shots within one second still get separate files in the app-specific
        // pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Stored as a side effect so the capture callback and setBitmap can find the file later.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Create Bitmap from byte Array and resize it
     *
     * @param picture byte Array containing image data
     * @return resized Bitmap
     */
    private Bitmap getBitmap(byte[] picture) {
        // Decodes the bytes at full size, then resizes them with DrawableUtils.resize toward the
        // current display size in pixels.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int maximizedWidth = size.x;
        int maximizedHeight = size.y;
        Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        Log.d(TAG, "getBitmap: Original size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
        return DrawableUtils.resize(bitmap, maximizedWidth, maximizedHeight);
    }

    /**
     * Resize and set view Bitmap image
     *
     * @param imageBitmap Bitmap Object used to create new image
     */
    private void setBitmap(Bitmap imageBitmap) {
        // New images are resized toward 1080 by 1920, shown in both image views, persisted, and
        // the photo panel replaces the grid; only afterwards is the temporary camera file deleted,
        // and a failed delete is only logged.
        Bitmap newImageBitmap = DrawableUtils.resize(imageBitmap, 1080, 1920);
        imageViewPicture.setImageBitmap(newImageBitmap);
        imageViewMaximized.setImageBitmap(newImageBitmap);
        saveBitmapToByteArray(newImageBitmap);
        linearLayoutImage.setVisibility(View.VISIBLE);
        gridViewDepartments.setVisibility(View.GONE);
        try {
            if (currentPhotoPath != null) {
                File file = new File(currentPhotoPath);
                Log.d(TAG, "onSuccess: Delete " + currentPhotoPath);
                FileUtils.forceDelete(file);
            }
        } catch (IOException e) {
            Log.e(TAG, "onSuccess: Cannot delete file " + currentPhotoPath, e);
        }
    }

    /**
     * @param source  Bitmap source to be rotated
     * @param degrees integer representing degrees
     * @return rotated Bitmap
     */
    private Bitmap rotateBitmap(Bitmap source, int degrees) {
        // Positive degrees turn clockwise; createBitmap with the matrix swaps dimensions for
        // quarter turns, so a 1080 by 1920 bitmap turned 90 degrees becomes 1920 by 1080, and
        // filtering smooths the resampled pixels.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap newImageBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        imageViewPicture.setImageBitmap(newImageBitmap);
        imageViewMaximized.setImageBitmap(newImageBitmap);
        // Every rotation is persisted, including the EXIF correction in the capture callback,
        // which setBitmap then saves again after resizing.
        saveBitmapToByteArray(newImageBitmap);
        return newImageBitmap;
    }

    /**
     * Register result from activity Intent.ACTION_IMAGE_CAPTURE
     */
    private final ActivityResultLauncher<Intent> takePictureActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The full image is read from the temporary file, then turned upright from its
                    // EXIF orientation tag; values other than the three rotations, such as normal,
                    // undefined or mirrored, leave it as captured.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Uri contentUri = Uri.fromFile(new File(currentPhotoPath));
                            Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), contentUri);
                            try {
                                ExifInterface exif = new ExifInterface(currentPhotoPath);
                                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        imageBitmap = rotateBitmap(imageBitmap, 90);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        imageBitmap = rotateBitmap(imageBitmap, 180);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        imageBitmap = rotateBitmap(imageBitmap, 270);
                                        break;
                                }
                            } catch (Exception e) {
                                Log.d(TAG, "onActivityResult: ExifInterface doesn't exists?");
                            }
                            setBitmap(imageBitmap);
                        } catch (IOException e) {
                            Log.e(TAG, "mediaStore: cannot get Bitmap from contentUri", e);
                        }
                    }
                }
            });

    /**
     * Register result from activity Intent.ACTION_PICK
     */
    private final ActivityResultLauncher<Intent> pickPhotoActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Needs both RESULT_OK and a returned Intent; the picked content URI is loaded as
                // is, without any EXIF correction.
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

    /**
     * Register result from Manifest.permission.CAMERA request
     */
    private final ActivityResultLauncher<String> activityResultLauncherPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            result -> {
                // On grant the capture starts straight away; on denial nothing else happens beyond
                // the log line.
                if (result) {
                    Log.e(TAG, "onActivityResult: PERMISSION GRANTED");
                    takePicture();
                } else {
                    Log.e(TAG, "onActivityResult: PERMISSION DENIED");
                }
            });

    /**
     * Set up the department image grid and toggle the selected image on click
     */
    private void setUpDepartmentImageAdapter(int currentImageId) {
        // Get ALL department_xx image ids
        List<Integer> imageIdList = DrawableUtils.getImageIds(requireContext(), "department_");
        // The loop finds the position of the current image id, scrolls to it and marks it
        // selected; if the id is not in the list, for example 0, nothing is selected.
        departmentImageAdapter = new DepartmentImageAdapter(requireContext(),
                R.layout.row_menu_department_image_layout, imageIdList);
        gridViewDepartments.setAdapter(departmentImageAdapter);
        for (int i = 0; i < imageIdList.size(); i++) {
            if (currentImageId == imageIdList.get(i)) {
                gridViewDepartments.smoothScrollToPosition(i);
                departmentImageAdapter.setSelectedPosition(i);
                departmentImageAdapter.notifyDataSetChanged();
                break;
            }
        }
        gridViewDepartments.setOnItemClickListener((parent, view, position, id) -> {
            Integer imageId = departmentImageAdapter.getItem(position);
            Log.d(TAG, "onItemClick: imageId=" + imageId);
            // Comparing the Integer with the int unboxes it, so ids are compared by value. Tapping
            // the selected image clears the selection to -1 and tapping any other selects it: with
            // position 3 selected, tapping 3 clears it and tapping 5 moves it.
            if (imageId != null && imageId != getSelectedImageId()) {
                departmentImageAdapter.setSelectedPosition(position);
            } else {
                departmentImageAdapter.setSelectedPosition(-1);
            }
            departmentImageAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Returns the resource id at the selected position, or 0 when nothing is selected; Android
     * resource ids are never 0, so 0 safely means no image in the bundles.
     */
    private int getSelectedImageId() {
        Integer imageId = null;
        int selectedPosition = departmentImageAdapter.getSelectedPosition();
        if (selectedPosition >= 0)
            imageId = departmentImageAdapter.getItem(selectedPosition);
        return ((imageId != null) ? imageId : 0);
    }

    /**
     * @param thumbView Image view container for thumb image that will be zoomed in to full-screen
     * @param bitmapToZoomIn Bitmap that will be zoomed in to full-screen
     */
    private void zoomImageFromThumb(final View thumbView, Bitmap bitmapToZoomIn) {
        // Any running zoom is stopped before a new one begins.
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        imageViewMaximized.setImageBitmap(bitmapToZoomIn);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        // Start is the thumbnail and end is the dialog content, both shifted by the content's
        // global offset so they share the coordinate space the maximized view moves in.
        thumbView.getGlobalVisibleRect(startBounds);
        linearLayoutDialog.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // The start box is widened or heightened to the end box's aspect ratio so one uniform
        // scale covers the animation. For an end box of 1000 by 2000 and a 200 by 200 thumbnail
        // the else branch runs: scale 200/1000 = 0.2, start height 0.2*2000 = 400, delta 100,
        // giving a 200 by 400 start box.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        linearLayoutDialog.setVisibility(View.GONE);
        imageViewMaximized.setVisibility(View.VISIBLE);

        // A top-left pivot keeps the scaled view's corner on the animated X and Y, which line up
        // with the start box's top-left corner.
        imageViewMaximized.setPivotX(0f);
        imageViewMaximized.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        // X, Y and both scales run together from the thumbnail box and start scale to the full
        // area at scale 1.
        set.play(ObjectAnimator.ofFloat(imageViewMaximized, View.X,
                startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.Y,
                        startBounds.top, 0f))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_Y, startScale, 1f));
        set.setDuration(shortAnimationDuration);
        set.setInterpolator(new DecelerateInterpolator());
        // Clearing the field on end and on cancel lets the next tap start without cancelling a
        // finished animation.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

        // startScale is assigned in two branches and so is not effectively final; this copy lets
        // the click lambda use it.
        float finalStartScale = startScale;
        // Tapping the maximized view zooms back to the thumbnail; both end and cancel restore the
        // dialog content and hide the maximized view, so an interrupted reversal never leaves it
        // stuck.
        imageViewMaximized.setOnClickListener(v -> {
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            AnimatorSet set1 = new AnimatorSet();
            // Single-value animators start from the view's current properties, so a reversal begun
            // mid-zoom continues smoothly from wherever the zoom had reached.
            set1.play(ObjectAnimator.ofFloat(imageViewMaximized, View.X, startBounds.left))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.Y, startBounds.top))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_X, finalStartScale))
                    .with(ObjectAnimator.ofFloat(imageViewMaximized, View.SCALE_Y, finalStartScale));
            set1.setDuration(shortAnimationDuration);
            set1.setInterpolator(new DecelerateInterpolator());
            set1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    linearLayoutDialog.setVisibility(View.VISIBLE);
                    imageViewMaximized.setVisibility(View.GONE);
                    currentAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    linearLayoutDialog.setVisibility(View.VISIBLE);
                    imageViewMaximized.setVisibility(View.GONE);
                    currentAnimator = null;
                }
            });
            set1.start();
            currentAnimator = set1;
        });
    }
}
