/*
 * Imports a shared shopping list into the local database, given its Firebase key. execute first
 * looks the key up locally. If that lookup completes with no row, createShoppingListFromFirebase
 * reads the list node once from Firebase. It adds the current user to the node's users map when
 * the user is absent, then hands a new ShoppingList carrying the key and the remote name to
 * InsertShoppingListUseCase, which assigns the priority and posts the success. A local hit or a
 * vanished remote node is answered with a ResponseError on the same LiveData; a failed lookup or a
 * cancelled read only shows a toast.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListSharedUser;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.ui.exception.ShoppingListAlreadyExists;
import it.belsario.intellilist.ui.exception.ShoppingListDoesntExistsAnymore;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;

import java.util.Map;

public class InsertShoppingListFromFirebaseUseCase extends UseCaseAbstract {
    private static final String TAG = "InsertShoppingListUseCase";
    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final InsertShoppingListUseCase insertShoppingListUseCase;
    /**
     * Root of the Firebase Realtime Database; each shared list lives under "shoppinglist/<dbKey>".
     */
    private final DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();

    public InsertShoppingListFromFirebaseUseCase(ShoppingListDaoRepository shoppingListDaoRepository) {
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        // The inner use case shares the repository but sets its own request, so a successful
        // import reaches observers tagged with InsertShoppingListUseCase's request, while errors
        // raised here carry this class's request.
        insertShoppingListUseCase = new InsertShoppingListUseCase(shoppingListDaoRepository);
        setRequest(IntelliListConstants.Request.InsertShoppingListFromFirebaseUseCase);
    }

    /**
     * Returns at once; the outcome arrives only through response. The local lookup runs on the io
     * scheduler and its callbacks run on the main thread, which setValue requires.
     */
    public void execute(CompositeDisposable compositeDisposable, final MutableLiveData<ResponseAbstract> response,
                        final String shoppingListDbKey, final SharedUser currentUser) {
        compositeDisposable.add(
                shoppingListDaoRepository
                        .selectByDbKey(shoppingListDbKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> {
                            // The completion callback is the not-found path, and it is the only
                            // place where the remote list is fetched.
                            Log.d(TAG, "execute: Completed. DbKey not found. (" + shoppingListDbKey + ")");
                            createShoppingListFromFirebase(compositeDisposable, response, shoppingListDbKey, currentUser);
                        })
                        .subscribe(shoppingList -> {
                            Log.d(TAG, "execute: DbKey exists. (" + shoppingListDbKey + ")");
                            // The key is already stored locally, so nothing is fetched and the
                            // caller receives ShoppingListAlreadyExists.
                            response.setValue(new ResponseError(getRequest(), new ShoppingListAlreadyExists()));
                        }, e -> {
                            // A failed lookup shows a toast and leaves response unchanged.
                            Log.e(TAG, "execute(Error): ", e);
                            ToastUtilsEvolution.getInstance().show(e);
                        })
        );
    }

    private void createShoppingListFromFirebase(CompositeDisposable compositeDisposable,
                                                final MutableLiveData<ResponseAbstract> response, String shoppingListDbKey,
                                                final SharedUser currentUser) {
        DatabaseReference shoppingListReference = rootRef.child("shoppinglist").child(shoppingListDbKey);
        // Reads the node a single time; the listener does not stay registered, so later remote
        // changes are not picked up here.
        shoppingListReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node means the list was removed remotely after the key was shared.
                if (dataSnapshot.getValue() == null) {
                    Log.w(TAG, "execute: DataSnapshot is null");
                    response.setValue(new ResponseError(getRequest(), new ShoppingListDoesntExistsAnymore()));
                    return;
                }

                // A node without name or users ends the import with only a logged warning; no
                // response is set, so observers keep their previous value.
                if (dataSnapshot.child("name").getValue() == null) {
                    Log.w(TAG, "execute: DataSnapshot 'name' is null");
                    return;
                }

                if (dataSnapshot.child("users").getValue() == null) {
                    Log.w(TAG, "execute: DataSnapshot 'users' is null");
                    return;
                }

                // Firebase returns a child object as a map, here keyed by user key.
                Map<String, Object> users = (Map<String, Object>) dataSnapshot.child("users").getValue();
                // Adds the current user with the flag false and writes the whole users map back. A
                // user who is already present leaves the map untouched, so repeating an import
                // does not rewrite it.
                if (users != null && !users.containsKey(currentUser.getUserKey())) {
                    users.put(currentUser.getUserKey(), new ShoppingListSharedUser(currentUser.getName(), false));
                    shoppingListReference.child("users").setValue(users);
                }

                Log.d(TAG, "execute: DataSnapshot: " + dataSnapshot.getValue().toString());
                String name = dataSnapshot.child("name").getValue(String.class);

                // The local list gets the remote key as its dbKey so that later lookups by key
                // find it; its priority and id are filled in by InsertShoppingListUseCase.
                ShoppingList shoppingList = new ShoppingList(name);
                shoppingList.setDbKey(shoppingListDbKey);
                insertShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e(TAG, "execute(Cancelled): " + databaseError.getMessage());
                // A cancelled read only shows a toast; like the early returns above, it sets no
                // response.
                ToastUtilsEvolution.getInstance().show(databaseError.toException());
            }
        });
    }
}
