/*
 * Removes one product node from a shared shopping list in the Firebase Realtime Database and
 * stamps that list with the current time and the caller's version string. The caller supplies the
 * product, which must already carry its Firebase key, and the key of the list that holds it. If
 * there is no logged-in user or either key is missing, it returns without writing and without
 * notifying the observer. The observer gets a success as soon as the writes are issued, not when
 * Firebase confirms them.
 */
package it.belsario.intellilist.usecase.shoppinglistproduct;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

public class DeleteFirebaseProductUseCase extends UseCaseAbstract {

    private static final String TAG = "DeleteFirebaseProductUseCase";

    private final DatabaseReference rootRef;

    public DeleteFirebaseProductUseCase() {
        // Root of the database; each call builds its paths from here.
        rootRef = FirebaseDatabase.getInstance().getReference();
        setRequest(IntelliListConstants.Request.DeleteFirebaseProductUseCase);
    }

    public void execute(MutableLiveData<ResponseAbstract> observer, ShoppingListProduct shoppingListProduct,
                        String version, String shoppinglistDbKey, SharedUser currentUser) {

        if (currentUser == null) {
            Log.d(TAG, "execute: User not logged");
            return;
        }

        // The list key is trimmed first, so a key of only spaces counts as missing; the product
        // key is not trimmed.
        if (shoppinglistDbKey == null || shoppinglistDbKey.trim().isEmpty() ||
                shoppingListProduct.getDbKey() == null || shoppingListProduct.getDbKey().isEmpty())
            return;

        Log.d(TAG, "execute: " + shoppingListProduct);

        DatabaseReference shoppinglistRef = rootRef.child("shoppinglist")
                .child(shoppinglistDbKey);
        // "msec" gets the device clock in milliseconds and "version" gets the caller's string, so
        // other readers of the list can see that it changed.
        shoppinglistRef.child("msec")
                .setValue(System.currentTimeMillis());
        shoppinglistRef.child("version")
                .setValue(version);

        // Writing null to a Firebase node deletes it; the completion listener only logs.
        shoppinglistRef.child("products")
                .child(shoppingListProduct.getDbKey())
                .setValue(null)
                .addOnCompleteListener(task ->
                        Log.d(TAG, "onComplete: " +
                                "FirebaseProduct deleted " + shoppingListProduct.getDbKey()
                        ));

        observer.setValue(new ResponseSuccess<>(getRequest(), null));


    }

}
