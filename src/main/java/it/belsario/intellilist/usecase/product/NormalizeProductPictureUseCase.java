/*
 * Shrinks large product pictures stored in the database into small icons, keeping each original on
 * disk. execute fetches the ids of products with a picture and publishes a loading state on
 * subscribe. It then walks the ids one at a time: each product is loaded and decoded, and only a
 * bitmap wider or taller than 128 pixels is copied to a file, resized to 128x128, re-encoded as
 * PNG and saved through the repository update. Skipped products emit 0. Completion of the whole
 * walk publishes success, while the first error stops it and publishes an error.
 */
package it.belsario.intellilist.usecase.product;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.repository.ProductDaoRepository;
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
import java.util.List;

import org.apache.commons.io.FileUtils;

public class NormalizeProductPictureUseCase extends UseCaseAbstract {

    private static final String TAG = "NormalizePictureUseCase";

    private final ProductDaoRepository productDaoRepository;

    public NormalizeProductPictureUseCase(ProductDaoRepository productDaoRepository) {
        this.productDaoRepository = productDaoRepository;

        setRequest(IntelliListConstants.Request.NormalizeProductPictureUseCase);
    }

    /**
     * directoryName is the base folder; originals land at <base>/Picture/Products/<id>.jpg.
     */
    public void execute(final CompositeDisposable compositeDisposable,
                        final MutableLiveData<ResponseAbstract> response,
                        final File directoryName) {

        Log.d(TAG, "execute: " + directoryName);

        compositeDisposable.add(
                productDaoRepository.selectIdsWithPicture()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> response.setValue(new ResponseLoading()))
                        .flatMapObservable(integers -> {

                            Log.d(TAG, "execute: " + integers.size() + " products to process");

                            // concatMap below waits for each product's work to finish before
                            // starting the next, so pictures are processed in list order and never
                            // concurrently.
                            return Observable.fromIterable(integers)

                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .concatMap(integer -> {

                                        Log.d(TAG, "execute: Process product id " + String.valueOf(integer));

                                        // An error from this lookup or the later update ends the
                                        // whole walk: remaining ids are not processed, while
                                        // products already updated keep their icons.
                                        return productDaoRepository.selectById(integer)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .flatMapObservable(product -> {

                                                    Log.d(TAG, "execute: " + String.valueOf(product));

                                                    // Check if Picture exists
                                                    if (product.getPicture() == null || product.getPicture().length == 0) {

                                                        Log.d(TAG, "execute: Picture is null or empty");

                                                        // A skipped product still emits 0 so concatMap moves
                                                        // on; the value only feeds the per-item log at the
                                                        // end.
                                                        return Observable.just(0);

                                                    }

                                                    // Convert Picture to bitmap
                                                    final Bitmap originalBitmap = BitmapFactory.decodeByteArray(product.getPicture(), 0, product.getPicture().length);

                                                    // decodeByteArray returns null when the bytes are
                                                    // not a decodable image; such pictures stay in the
                                                    // database unchanged.
                                                    if (originalBitmap == null) {

                                                        Log.d(TAG, "execute: Bitmap cannot be decoded");

                                                        return Observable.just(0);

                                                    } else if (originalBitmap.getHeight() > 128 || originalBitmap.getWidth() > 128) {

                                                        // Save original picture bytes into destination file
                                                        final String originalFileName = directoryName + "/Picture/Products/" + product.getId() + ".jpg";

                                                        // For product id 42 the path is
                                                        // <base>/Picture/Products/42.jpg, and the original
                                                        // bytes are written there unchanged, whatever their
                                                        // format.
                                                        File pictureFile = new File(originalFileName);
                                                        // A failed write is logged and the product is
                                                        // left untouched, keeping its original picture.
                                                        try {

                                                            // The file is written before the database update, so
                                                            // if the update then fails the copy exists while the
                                                            // row still holds the large picture.
                                                            FileUtils.writeByteArrayToFile(pictureFile, product.getPicture());
                                                            Log.d(TAG, "execute: " + pictureFile.getAbsolutePath());

                                                        } catch (IOException e) {

                                                            Log.e(TAG, "execute: Cannot write Picture file " + originalFileName, e);
                                                            return Observable.just(0);

                                                        }

                                                        // For example, a 640x480 picture exceeds 128 and is
                                                        // resized here, while a 128x100 one goes to the
                                                        // "already iconified" branch; the log below records
                                                        // the size resize returns.
                                                        Bitmap bitmap = DrawableUtils.resize(originalBitmap, 128, 128);
                                                        Log.d(TAG, "execute: Create icon " + bitmap.getWidth() + "x" + bitmap.getHeight());

                                                        // Convert bitmap in byte[]
                                                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                                        // PNG is lossless, so the quality value 100 does not
                                                        // change the output; the stored icon is PNG even
                                                        // though the saved original is named .jpg.
                                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                                        // The product is mutated before the update, so the
                                                        // write stores the icon bytes along with the
                                                        // product's other current fields, and the update's
                                                        // emitted count becomes this item's value.
                                                        product.setPicture(outputStream.toByteArray());

                                                        // Update product into db
                                                        return productDaoRepository.update(product)
                                                                .subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .toObservable();

                                                    } else {

                                                        // Pictures at most 128 pixels in both dimensions
                                                        // count as done, so a second run skips icons written
                                                        // by the first.
                                                        Log.d(TAG, "execute: Picture already iconified");

                                                        return Observable.just(0);

                                                    }

                                                });
                                    });

                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // doOnComplete fires only on completion, before the subscriber's
                            // handlers. After a failure the observer gets only the error.
                            Log.d(TAG, "execute(doOnComplete): ");
                            // The payload is null; observers learn only that the walk finished,
                            // not which products changed.
                            response.setValue(new ResponseSuccess<List<Product>>(getRequest(), null));
                        })
                        .subscribe(
                                integer -> {
                                    Log.d(TAG, "execute(Success): " + String.valueOf(integer) + " row updated");
                                },
                                error -> {
                                    Log.e(TAG, "execute(Error): ", error);
                                    // An error replaces the loading state, and no success follows
                                    // it.
                                    response.setValue(new ResponseError(getRequest(), error));
                                }
                        )
        );

    }

}
