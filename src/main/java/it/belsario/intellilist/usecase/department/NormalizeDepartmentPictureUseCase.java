/*
 * Shrinks large department pictures into icons at most 128 pixels on each side. For each
 * department id the repository reports as having a picture, it reloads the row and decodes the
 * bytes; when either side exceeds 128 pixels, the original bytes are first written to a
 * per-department file under the given directory, then the stored picture is replaced by a resized
 * PNG and the row is updated. Ids are handled one at a time in list order, and any department that
 * cannot or need not be processed emits 0 instead. A loading response is set when the run starts,
 * and a single success with a null payload when it ends.
 */
package it.belsario.intellilist.usecase.department;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.util.DrawableUtils;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class NormalizeDepartmentPictureUseCase extends UseCaseAbstract {
    private final static String TAG = "NormalizeDepartmentPictureUseCase";
    private final DepartmentDaoRepository departmentDaoRepository;

    public NormalizeDepartmentPictureUseCase(DepartmentDaoRepository departmentDaoRepository) {
        this.departmentDaoRepository = departmentDaoRepository;
        setRequest(IntelliListConstants.Request.NormalizeDepartmentPictureUseCase);
    }

    /**
     * externalStorageFileDir is used only as a path prefix for the saved original pictures.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> response, File externalStorageFileDir) {
        Log.d(TAG, "execute: " + externalStorageFileDir);
        compositeDisposable.add(
                departmentDaoRepository.selectIdsWithPicture()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // doOnSubscribe runs when subscribe is called, on the calling thread,
                            // so execute must be called from the main thread for this setValue.
                            response.setValue(new ResponseLoading());
                        })
                        .flatMapObservable(list -> {
                            Log.d(TAG, "execute: " + list.size() + " departments to process");
                            // An empty id list completes straight away, so the success response
                            // follows immediately with nothing processed.
                            return Observable.fromIterable(list)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .concatMap(departmentId -> {
                                        Log.d(TAG, "execute: Process department id " + departmentId);
                                        return departmentDaoRepository.selectById(departmentId)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .flatMapObservable(department -> {
                                                    Log.d(TAG, "execute: " + department);
                                                    byte[] picture = department.getPicture();
                                                    if (picture == null || picture.length == 0) {
                                                        Log.d(TAG, "execute: Picture is null or empty");
                                                        // Emitting 0 instead of an error skips this
                                                        // department and lets the run go on to the next id.
                                                        return Observable.just(0);
                                                    }
                                                    // decodeByteArray returns null when the bytes are
                                                    // not a format it can decode, which the next check
                                                    // treats as a skip.
                                                    Bitmap savePicture = BitmapFactory.decodeByteArray(picture, 0, picture.length);
                                                    if (savePicture == null) {
                                                        Log.d(TAG, "execute: Bitmap cannot be decoded");
                                                        return Observable.just(0);
                                                    }
                                                    // Either side counts: a 200x100 picture is shrunk,
                                                    // while 128x128 or 100x128 is left as it is because
                                                    // the test is strictly greater than 128.
                                                    if (savePicture.getHeight() > 128 || savePicture.getWidth() > 128) {
                                                        // The picture is not iconized
                                                        // Move the picture content on Picture file
                                                        String fileName = externalStorageFileDir + "/Picture/Departments/" + department.getId() + ".jpg";
                                                        // The path is built by string joining, so a
                                                        // directory /x/files and id 7 give
                                                        // /x/files/Picture/Departments/7.jpg.
                                                        File pictureFile = new java.io.File(fileName);
                                                        try {
                                                            // The stored bytes are written unchanged, whatever
                                                            // format they decoded from; FileUtils creates
                                                            // missing parent folders and overwrites an existing
                                                            // file.
                                                            FileUtils.writeByteArrayToFile(pictureFile, department.getPicture());
                                                            Log.d(TAG, "execute: " + pictureFile.getAbsolutePath());
                                                        } catch (IOException e) {
                                                            Log.e(TAG, "execute: Cannot write Picture file " + fileName, e);
                                                            // If the original cannot be saved, the database
                                                            // picture is left untouched, so the full-size bytes
                                                            // are not lost.
                                                            return Observable.just(0);
                                                        }

                                                        // The resize gets a 128 by 128 box; the log below
                                                        // prints the size actually produced.
                                                        savePicture = DrawableUtils.resize(savePicture, 128, 128);
                                                        Log.d(TAG, "execute: Create icon " + savePicture.getWidth() + "x" + savePicture.getHeight());
                                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                        // PNG is lossless, so the quality argument of 100
                                                        // has no effect; the icon is stored as PNG while the
                                                        // file keeps the original bytes.
                                                        savePicture.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                                        department.setPicture(stream.toByteArray());
                                                        // The row count from the update becomes this
                                                        // department's emitted result.
                                                        return departmentDaoRepository.update(department)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .toObservable();
                                                    } else {
                                                        Log.d(TAG, "execute: Picture already iconified");
                                                        return Observable.just(0);
                                                    }
                                                });
                                    });
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            Log.d(TAG, "execute(doOnComplete): ");
                            // This runs only after every id has been processed; the success
                            // payload is null, and per-department results are only logged.
                            response.setValue(new ResponseSuccess<>(getRequest(), null));
                        })
                        .subscribe(
                                result -> {
                                    // result is 0 for a skipped department and otherwise the count
                                    // emitted by the update.
                                    Log.d(TAG, "execute(Success): " + result + " row updated");
                                },
                                e -> {
                                    Log.e(TAG, "execute(Error): ", e);
                                    // Any failure, such as a failed selectById or update, ends the
                                    // whole run here, so the remaining ids are not processed and
                                    // no success is set.
                                    response.setValue(new ResponseError(getRequest(), e));
                                }));
    }
}
