/*
 * Mirrors one shared shopping list between its Firebase Realtime Database node and the local
 * database, keeping the local rows in step with the remote ones. The constructor starts two
 * listeners: a value listener on the list's users node that keeps a key-to-name map and the list's
 * shared-info text up to date, and a child listener on the products node, added after a short
 * delay. Remote product events go through a lookup by dbKey and then a local insert, update or
 * delete, each creating the product's department first if it doesn't exist.
 * addListenerForSingleValueEvent runs one full reconciliation of the products, and terminate
 * removes all listeners.
 */
package it.belsario.intellilist.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.FirebaseProduct;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.models.ShoppingListSharedUser;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registered twice in two roles: as a ValueEventListener for one-off reads of the whole list node,
 * and as a ChildEventListener on the products node, so the casts in addChildListener and terminate
 * select which registration is removed.
 */
public class FirebaseShoppingListRepository implements ValueEventListener, ChildEventListener {

    private static final String TAG = "FirebaseShoppingListRepository";

    /**
     * Shared with every use case called here; each Rx chain built in this class is added to it,
     * and terminate does not dispose it, so its owner ends any work still pending.
     */
    private final CompositeDisposable compositeDisposable;
    /**
     * Passed unchanged to the use cases that write locally.
     */
    private final MutableLiveData<ResponseAbstract> response;
    private final ShoppingList shoppingList;
    private final UnshareUseCase unshareUseCase;
    private final DatabaseReference shoppingListReference;
    private final UpdateShoppingListUseCase updateShoppingListUseCase;
    private final InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase;
    private final UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase;
    private final SelectDepartmentByNameUseCase selectDepartmentByNameUseCase;
    private final InsertDepartmentUseCase insertDepartmentUseCase;
    private final SelectShoppingListProductByDbKeyUseCase selectShoppingListProductByDbKeyUseCase;
    private final DeleteShoppingListProductUseCase deleteShoppingListProductUseCase;
    private final SelectShoppingListProductsByShoppingListIdUseCase selectShoppingListProductsByShoppingListIdUseCase;

    /**
     * Maps each child key under the users node to that user's name; cleared and refilled by
     * userReferenceListener on every change, so it holds only the latest snapshot.
     */
    private final Map<String, String> usersMap = new HashMap<>();
    /**
     * Rebuilds the users map and the list's shared-info text each time the users node changes, and
     * writes the list back only when that text differs.
     */
    private final ValueEventListener userReferenceListener = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            // A missing users node means the remote list is gone or no longer shared with this
            // user, so the local list is unshared instead of parsed.
            if (snapshot.getValue() == null) {
                Log.w(TAG, "userReferenceListener: Unshare the list because snapshot is null");
                unshareUseCase.execute(compositeDisposable, response, shoppingList);
            } else {

                // Cleared before the loop so users removed remotely drop out of the map.
                usersMap.clear();

                // Example with createdBy "Created by", sharedWith "Shared with", a boss X and
                // users Y and Z: the result is "Created by X\nShared with Y, Z"; with no non-boss
                // users, only "Created by X" is kept.
                StringBuilder sharedWithMessage = new StringBuilder(sharedWith + " ");
                int sharedRow = 0;
                String createdByMessage = "";
                for (DataSnapshot childSnapshot : snapshot.getChildren()) {
                    ShoppingListSharedUser shoppingListSharedUser = childSnapshot.getValue(ShoppingListSharedUser.class);
                    if (shoppingListSharedUser == null) {
                        Log.e(TAG, "userReferenceListener: shoppingListSharedUser is null");
                        continue;
                    }

                    usersMap.put(childSnapshot.getKey(), shoppingListSharedUser.getName());
                    // Only a boss sets the created-by part; if several children are bosses, the
                    // last one read wins, and with none the text starts with an empty created-by
                    // part.
                    if (shoppingListSharedUser.isBoss()) {
                        createdByMessage = createdBy + " " + shoppingListSharedUser.getName();
                    } else {
                        if (sharedRow > 0) sharedWithMessage.append(", ");
                        sharedWithMessage.append(shoppingListSharedUser.getName());
                        ++sharedRow;
                    }
                }
                // The shared-with line is added only when at least one non-boss user was read, so
                // the bare prefix never appears alone.
                if (sharedRow > 0) {
                    createdByMessage += "\n" + sharedWithMessage;
                }
                // Comparing first avoids a local write, and the LiveData update that follows it,
                // when the users node changed in a way that leaves the text the same.
                if (!createdByMessage.equals(shoppingList.getSharedInfo())) {
                    shoppingList.setSharedInfo(createdByMessage);
                    updateShoppingListUseCase.execute(compositeDisposable, response, shoppingList);
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            Log.e(TAG, "userReferenceListener(Cancelled): " + error.getMessage());
        }
    };
    /**
     * Localised prefixes for the shared-info text built in userReferenceListener.
     */
    private final String createdBy;
    private final String sharedWith;
    private final DatabaseReference productsReference;
    private final DatabaseReference usersReference;
    /**
     * Holds the pending delayed registration from addChildListener so a second call or terminate
     * can cancel it.
     */
    private Disposable disposableAddChildListener;

    @SuppressWarnings("unused")
    public FirebaseShoppingListRepository(
            CompositeDisposable compositeDisposable,
            MutableLiveData<ResponseAbstract> response,
            ShoppingList shoppingList,
            String createdBy,
            String sharedWith,
            UnshareUseCase unshareUseCase,
            UpdateShoppingListUseCase updateShoppingListUseCase,
            InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase,
            UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase,
            SelectDepartmentByNameUseCase selectDepartmentByNameUseCase,
            InsertDepartmentUseCase insertDepartmentUseCase,
            SelectShoppingListProductByDbKeyUseCase selectShoppingListProductByDbKeyUseCase,
            DeleteShoppingListProductUseCase deleteShoppingListProductUseCase,
            SelectShoppingListProductsByShoppingListIdUseCase selectShoppingListProductsByShoppingListIdUseCase
    ) {

        this.compositeDisposable = compositeDisposable;
        this.response = response;
        this.shoppingList = shoppingList;
        this.createdBy = createdBy;
        this.sharedWith = sharedWith;
        this.unshareUseCase = unshareUseCase;
        this.updateShoppingListUseCase = updateShoppingListUseCase;
        this.insertProductAndShoppingListProductUseCase = insertProductAndShoppingListProductUseCase;
        this.updateProductAndShoppingListProductUseCase = updateProductAndShoppingListProductUseCase;
        this.selectDepartmentByNameUseCase = selectDepartmentByNameUseCase;
        this.insertDepartmentUseCase = insertDepartmentUseCase;
        this.selectShoppingListProductByDbKeyUseCase = selectShoppingListProductByDbKeyUseCase;
        this.deleteShoppingListProductUseCase = deleteShoppingListProductUseCase;
        this.selectShoppingListProductsByShoppingListIdUseCase = selectShoppingListProductsByShoppingListIdUseCase;

        // The remote path is shoppinglist/<dbKey of the list>; the users and products references
        // below are children of this node.
        this.shoppingListReference = FirebaseDatabase.getInstance().getReference().child("shoppinglist").child(shoppingList.getDbKey());
        this.usersReference = shoppingListReference.child("users");
        this.usersReference.addValueEventListener(userReferenceListener);
        this.productsReference = shoppingListReference.child("products");
        // Asks the Firebase client to keep this node cached locally and synced even while no
        // listener is attached to it.
        this.shoppingListReference.keepSynced(true);
        // Called last, once every reference it uses has been assigned.
        this.addChildListener();
    }

    /**
     * Resolves the department by name, creating it when the lookup completes through the
     * doOnComplete branch, then inserts the product and its list row with the department's id; the
     * value branch uses the id of the department the lookup emits.
     */
    public void insertProductFromFirebase(final long shoppingListId, FirebaseProduct firebaseProduct) {
        Log.d(TAG, "insertProductFromFirebase: shoppingListId=" + shoppingListId + " " + firebaseProduct);
        // Built from the remote department name and image so the same object serves both as the
        // lookup key and as the row to insert.
        Department department = new Department(firebaseProduct.getDepartmentName(), firebaseProduct.getDepartmentImage(), true, -1, null);
        compositeDisposable.add(selectDepartmentByNameUseCase.execute(department.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // Nested inside the completion callback, so the insert only starts after the
                    // lookup has finished.
                    compositeDisposable.add(insertDepartmentUseCase.execute(department)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(insertedDepartment -> {
                                Log.d(TAG, "insertProductFromFirebase: department created " + insertedDepartment);
                                // The id comes from the inserted department as returned by the use
                                // case, not from the local department object.
                                insertProduct(shoppingListId, firebaseProduct, insertedDepartment.getId());
                            }, throwable -> {
                                Log.e(TAG, "insertProductFromFirebase(Error): ", throwable);
                                ToastUtilsEvolution.getInstance().show(throwable);
                            }));
                }).subscribe(selectedDepartment -> insertProduct(shoppingListId, firebaseProduct, selectedDepartment.getId()), throwable -> {
                    Log.e(TAG, "insertProductFromFirebase(Error): ", throwable);
                    ToastUtilsEvolution.getInstance().show(throwable);
                }));
    }

    /**
     * Creates a new product and its list row from the remote data and inserts both in one use case
     * call.
     */
    private void insertProduct(long shoppingListId, FirebaseProduct firebaseProduct, long departmentId) {
        // The product stores a price unit derived from the remote unit id through UnitUtil, while
        // the list row keeps the raw unit id.
        long priceUnitId = UnitUtil.getPriceUnit(firebaseProduct.getUnitId());
        Product product = new Product(firebaseProduct.getProductName(), departmentId, firebaseProduct.getPrice(), priceUnitId, null);
        // The row takes product.getId() from a product that has not been inserted yet, so its
        // product link depends on the insert use case.
        ShoppingListProduct shoppingListProduct = createShoppingListProductFromFirebaseProduct(shoppingListId, product.getId(), firebaseProduct);
        // Each inserted row gets the next value of the per-list sequence, for example key
        // "SHOPPINGLIST@7" for list id 7, so new rows are ordered after existing ones.
        shoppingListProduct.setPriority((int) SequenceUtil.getInstance().getNext("SHOPPINGLIST@" + shoppingListId));
        insertProductAndShoppingListProductUseCase
                .execute(compositeDisposable, response, product, shoppingListProduct);
    }

    /**
     * Finds the local row by the remote dbKey and, when one is found, overwrites its product and
     * row fields with the remote values, resolving or creating the department the same way
     * insertProductFromFirebase does.
     */
    public void updateProductFromFirebase(final long shoppingListId, FirebaseProduct firebaseProduct) {
        Log.d(TAG, "updateProductFromFirebase: shoppingListId=" + shoppingListId + " " + firebaseProduct);
        // When the lookup completes through doOnComplete the product is only logged as missing; no
        // insert is made from this method.
        compositeDisposable.add(selectShoppingListProductByDbKeyUseCase
                .execute(firebaseProduct.getDbKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> Log.w(TAG, "updateProductFromFirebase: Product not found in local DB."))
                .subscribe(productAsJoin -> {
                    // productAsJoin contains info provide by JoinShoppingListProductDepartment
                    final double price = firebaseProduct.getPrice();
                    // Price and unit are read once here and shared by both department branches
                    // below.
                    final long unitId = UnitUtil.getPriceUnit(firebaseProduct.getUnitId());
                    Log.d(TAG, "updateProductFromFirebase: Product found in local DB " + productAsJoin.toString());
                    // Built only for the name lookup and a possible insert; its id is set later
                    // but the object itself is not passed to the update.
                    final Department department = new Department(firebaseProduct.getDepartmentName(), firebaseProduct.getDepartmentImage(), true, -1, null);
                    compositeDisposable.add(selectDepartmentByNameUseCase.execute(department.getName())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
                                compositeDisposable.add(insertDepartmentUseCase.execute(department)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(insertedDepartment -> {
                                            Log.d(TAG, "updateProductFromFirebase: department created " + insertedDepartment);
                                            department.setId(insertedDepartment.getId());
                                            // Starting from the local product keeps every field
                                            // not overwritten below; the name is trimmed here,
                                            // unlike in insertProduct.
                                            final Product product = productAsJoin.toProduct();
                                            product.setName(firebaseProduct.getProductName().trim());
                                            product.setDepartmentId(insertedDepartment.getId());
                                            product.setPrice(price);
                                            product.setPriceUnitId(unitId);
                                            // Uses the existing local product id so the row stays
                                            // linked to the same product.
                                            final ShoppingListProduct shoppingListProduct = createShoppingListProductFromFirebaseProduct(shoppingListId, productAsJoin.getProductId(), firebaseProduct);
                                            // Keeping the local row id and priority makes the
                                            // update target the existing row and leaves its
                                            // position in the list unchanged.
                                            shoppingListProduct.setId(productAsJoin.getId());
                                            shoppingListProduct.setPriority(productAsJoin.getPriority());
                                            updateProductAndShoppingListProductUseCase
                                                    .execute(compositeDisposable, response, product, shoppingListProduct);
                                        }, throwable -> {
                                            Log.e(TAG, "updateProductFromFirebase(Error): ", throwable);
                                            ToastUtilsEvolution.getInstance().show(throwable);
                                        }));
                            })
                            .subscribe(departmentFound -> {
                                // Same field overwrite as the branch above, using the department
                                // the lookup emitted.
                                final Product product = productAsJoin.toProduct();
                                product.setName(firebaseProduct.getProductName().trim());
                                product.setDepartmentId(departmentFound.getId());
                                product.setPrice(price);
                                product.setPriceUnitId(unitId);
                                final ShoppingListProduct shoppingListProduct = createShoppingListProductFromFirebaseProduct(shoppingListId, productAsJoin.getProductId(), firebaseProduct);
                                shoppingListProduct.setId(productAsJoin.getId());
                                shoppingListProduct.setPriority(productAsJoin.getPriority());
                                updateProductAndShoppingListProductUseCase
                                        .execute(compositeDisposable, response, product, shoppingListProduct);
                            }, throwable -> {
                                Log.e(TAG, "updateProductFromFirebase(Error): ", throwable);
                                ToastUtilsEvolution.getInstance().show(throwable);
                            }));
                }, throwable -> {
                    Log.e(TAG, "updateProductFromFirebase(Error): ", throwable);
                    ToastUtilsEvolution.getInstance().show(throwable);
                }));
    }

    /**
     * Returns the live map, not a copy, so callers see it cleared and refilled whenever the users
     * node changes.
     */
    public Map<String, String> getUserMap() {
        return usersMap;
    }

    /**
     * Returns the remote products with the first occurrence of each product name kept, and deletes
     * every later duplicate from the remote node; example: children named A, B, A give [A, B] and
     * the third child is removed remotely.
     */
    private List<FirebaseProduct> fireBaseCleanDuplicatedProducts(DataSnapshot productsSnapshot) {
        List<FirebaseProduct> firebaseProductList = new ArrayList<>();
        for (DataSnapshot rowSnapshot : productsSnapshot.getChildren()) {

            FirebaseProduct firebaseProduct = rowSnapshot.getValue(FirebaseProduct.class);
            if (firebaseProduct == null) {
                Log.w(TAG, "onDataChange: firebaseProduct is null");
                continue;
            }
            boolean found = false;
            for (FirebaseProduct f : firebaseProductList) {
                // Names are compared exactly with equals, so names that differ only in case or
                // spacing are not treated as duplicates.
                if (f.getProductName().equals(firebaseProduct.getProductName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                firebaseProductList.add(firebaseProduct);
            } else {
                // Setting the value to null deletes that child in Firebase, which in turn makes
                // the child listener's onChildRemoved fire for it.
                rowSnapshot.getRef().setValue(null);
            }
        }
        return firebaseProductList;
    }

    /**
     * Copies the remote quantity, raw unit id, note, checked flag, dbKey, userKey and msec into a
     * new row; the caller sets row id and priority.
     */
    private ShoppingListProduct createShoppingListProductFromFirebaseProduct(long shoppingListId, long productId,
                                                                             FirebaseProduct firebaseProduct) {
        final ShoppingListProduct shoppingListProduct = new ShoppingListProduct(shoppingListId, productId, firebaseProduct.getQty(), firebaseProduct.getUnitId(), firebaseProduct.getNote());
        shoppingListProduct.setChecked(firebaseProduct.isChecked());
        shoppingListProduct.setDbKey(firebaseProduct.getDbKey());
        shoppingListProduct.setUserKey(firebaseProduct.getUserKey());
        shoppingListProduct.setMsec(firebaseProduct.getMsec());
        return shoppingListProduct;
    }

    /**
     * Triggers one read of the whole list node, delivered to onDataChange below; the listener is
     * not kept after it fires.
     */
    public void addListenerForSingleValueEvent() {
        this.shoppingListReference.addListenerForSingleValueEvent(this);
    }

    /**
     * Registers this object as the products child listener about 200 ms later, on the main thread.
     */
    private void addChildListener() {
        Log.d(TAG, "addChildListener: Starting...");
        // Cancels a registration still waiting from an earlier call, so only the latest call adds
        // the listener.
        if (disposableAddChildListener != null) disposableAddChildListener.dispose();
        // An empty Observable delayed by 200 ms only signals completion, so all the work happens
        // in doOnComplete.
        disposableAddChildListener = Observable.empty().delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.d(TAG, "addChildListener: Child listener added for " + shoppingList);
                    // Removing before adding keeps a single registration, so each child event
                    // reaches this object once even if the method runs again.
                    this.productsReference.removeEventListener((ChildEventListener) this);
                    this.productsReference.addChildEventListener(this);
                })
                .subscribe();
    }

    /**
     * Firebase calls this for every existing child when the listener is added and for each new one
     * afterwards, so a product already stored locally is updated only when a field differs.
     */
    @Override
    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        if (snapshot.getValue() == null) {
            Log.d(TAG, "onChildAdded: snapshot is null");
            return;
        }
        Log.d(TAG, "onChildAdded: " + snapshot.getValue().toString());
        final FirebaseProduct firebaseProduct = snapshot.getValue(FirebaseProduct.class);
        if (firebaseProduct == null) {
            Log.w(TAG, "onChildAdded: firebaseProduct is null.");
            return;
        }
        // A row with this dbKey that is not found locally is inserted; a found row goes through
        // the field comparison below.
        compositeDisposable.add(selectShoppingListProductByDbKeyUseCase.execute(firebaseProduct.getDbKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.d(TAG, "onChildAdded: Calling insertProductFromFirebase for " + firebaseProduct);
                    insertProductFromFirebase(shoppingList.getId(), firebaseProduct);
                })
                .subscribe(productAsJoin -> {
                    // The non-short-circuit | evaluates every comparison; doubles such as quantity
                    // and price are compared exactly, so any tiny difference triggers an update.
                    if (!CompareUtil.equals(firebaseProduct.getProductName(), productAsJoin.getProductName()) |
                            !CompareUtil.equals(firebaseProduct.getNote(), productAsJoin.getNote()) |
                            !CompareUtil.equals(firebaseProduct.getDepartmentName(), productAsJoin.getDepartmentName()) |
                            firebaseProduct.isChecked() != productAsJoin.isChecked() |
                            firebaseProduct.getQty() != productAsJoin.getQty() |
                            firebaseProduct.getPrice() != productAsJoin.getPrice() |
                            firebaseProduct.getUnitId() != productAsJoin.getUnitId() |
                            firebaseProduct.getDepartmentImage() != productAsJoin.getDepartmentImageId() |
                            firebaseProduct.getMsec() != productAsJoin.getMsec()
                    ) {
                        Log.d(TAG, "onChildAdded: Calling updateProductFromFirebase for " + firebaseProduct);
                        updateProductFromFirebase(shoppingList.getId(), firebaseProduct);
                    } else {
                        Log.d(TAG, "onChildAdded: Ignore firebaseProduct because it exists " + firebaseProduct);
                    }
                }, throwable -> {
                    Log.e(TAG, "onChildAdded(Error): ", throwable);
                    ToastUtilsEvolution.getInstance().show(throwable);
                }));
    }

    /**
     * Unlike onChildAdded, any change to a found row leads to an update with no field comparison,
     * and a row not found locally is inserted.
     */
    @Override
    public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        if (snapshot.getValue() == null) {
            Log.d(TAG, "onChildChanged: snapshot is null");
            return;
        }
        Log.d(TAG, "onChildChanged: " + snapshot.getValue().toString());
        final FirebaseProduct firebaseProduct = snapshot.getValue(FirebaseProduct.class);
        if (firebaseProduct == null) {
            Log.w(TAG, "onChildChanged: firebaseProduct is null.");
            return;
        }
        compositeDisposable.add(selectShoppingListProductByDbKeyUseCase.execute(firebaseProduct.getDbKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Log.d(TAG, "onChildChanged: Calling insertProductFromFirebase for " + firebaseProduct);
                    insertProductFromFirebase(shoppingList.getId(), firebaseProduct);
                })
                .subscribe(productAsJoin -> {
                    Log.d(TAG, "onChildChanged: Calling updateProductFromFirebase for " + firebaseProduct);
                    updateProductFromFirebase(shoppingList.getId(), firebaseProduct);
                }, throwable -> {
                    Log.e(TAG, "onChildChanged(Error): ", throwable);
                    ToastUtilsEvolution.getInstance().show(throwable);
                }));
    }

    /**
     * Deletes the local row whose dbKey matches the removed child.
     */
    @Override
    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
        if (snapshot.getValue() == null) {
            Log.d(TAG, "onChildRemoved: snapshot is null");
            return;
        }
        Log.d(TAG, "onChildRemoved: " + snapshot.getValue().toString());

        final FirebaseProduct firebaseProduct = snapshot.getValue(FirebaseProduct.class);
        if (firebaseProduct == null) {
            Log.w(TAG, "onChildRemoved: firebaseProduct is null.");
            return;
        }
        // No completion callback is attached, so a lookup that ends without a row does nothing.
        compositeDisposable.add(selectShoppingListProductByDbKeyUseCase.execute(firebaseProduct.getDbKey())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(productAsJoin -> {
                    // productAsJoin contains info provide by JoinShoppingListProductDepartment
                    Log.d(TAG, "onChildRemoved: Calling deleteProductFromFirebase for " + firebaseProduct);
                    Log.d(TAG, "deleteProductFromFirebase: Product found in local DB " + productAsJoin.toString());
                    // Only the list row is converted and deleted; the product record is not passed
                    // to the delete use case.
                    ShoppingListProduct shoppingListProduct = productAsJoin.toShoppingListProduct();
                    deleteShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                }, throwable -> {
                    Log.e(TAG, "onChildRemoved(Error): ", throwable);
                    ToastUtilsEvolution.getInstance().show(throwable);
                }));
    }

    /**
     * Moves carry no data the local rows keep, so they are only logged.
     */
    @Override
    public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
        if (snapshot.getValue() == null) {
            Log.d(TAG, "onChildMoved: snapshot is null");
            return;
        }
        Log.d(TAG, "onChildMoved: " + snapshot.getValue().toString());
    }

    /**
     * Full reconciliation after addListenerForSingleValueEvent: a missing node unshares the list;
     * otherwise each remote product is matched to local rows by dbKey and updated or inserted, and
     * local rows left unmatched are deleted.
     */
    @Override
    public void onDataChange(@NonNull DataSnapshot shoppingListSnapshot) {
        Log.d(TAG, "onDataChange: " + shoppingListSnapshot);

        Log.d(TAG, "onDataChange: " + shoppingList);

        // The list node no longer exists remotely, so the local list is unshared, as in
        // userReferenceListener.
        if (shoppingListSnapshot.getValue() == null) {
            Log.d(TAG, "onDataChange: Unshare cause snapshot is null");
            unshareUseCase.execute(compositeDisposable, response, shoppingList);
        } else {
            // The map step runs on the main thread because it follows observeOn, and it starts the
            // update and insert chains; the subscribe step then deletes what is left.
            compositeDisposable.add(selectShoppingListProductsByShoppingListIdUseCase.execute(shoppingList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        Log.w(TAG, "onDataChange: Shopping list not found");
                    })
                    .map(localProductAndShoppingListProductList -> {
                        List<FirebaseProduct> firebaseProductList;
                        // With no local rows nothing is matched, inserted or deleted here, and
                        // remote duplicates are not cleaned either.
                        if (!localProductAndShoppingListProductList.isEmpty()) {
                            // Duplicates by name are removed remotely before matching, so only the
                            // first product of each name reaches the local database.
                            firebaseProductList = fireBaseCleanDuplicatedProducts(shoppingListSnapshot.child("products"));
                            for (FirebaseProduct firebaseProduct : firebaseProductList) {
                                boolean found = false;
                                Iterator<JoinShoppingListProductDepartment> iterator = localProductAndShoppingListProductList.iterator();
                                while (iterator.hasNext()) {
                                    JoinShoppingListProductDepartment productAsJoin = iterator.next();
                                    // The loop does not stop at the first match, so every local
                                    // row with this dbKey is removed from the list and an update
                                    // is run for each.
                                    if (firebaseProduct.getDbKey().equals(productAsJoin.getDbKey())) {
                                        found = true;
                                        // Removing a matched row from the local list is what
                                        // leaves only orphans for the delete step; example: local
                                        // k1, k2, k3 and remote k1, k4 update k1, insert k4 and
                                        // delete k2 and k3.
                                        iterator.remove();
                                        Log.d(TAG, "onDataChange: ... " + productAsJoin);
                                        Log.d(TAG, "onDataChange: Update " + firebaseProduct);
                                        updateProductFromFirebase(shoppingList.getId(), firebaseProduct);
                                    }
                                }
                                // A remote product with no local row of the same dbKey is
                                // inserted.
                                if (!found) {
                                    Log.d(TAG, "onDataChange: Insert " + firebaseProduct);
                                    insertProductFromFirebase(shoppingList.getId(), firebaseProduct);
                                }
                            }
                        }
                        return localProductAndShoppingListProductList;
                    })
                    .subscribe(localProductAndShoppingListProductList -> {
                        // Rows still in the list had no remote product with the same dbKey, so
                        // each is deleted locally.
                        if (!localProductAndShoppingListProductList.isEmpty()) {
                            // delete orphans
                            for (JoinShoppingListProductDepartment productAsJoin : localProductAndShoppingListProductList) {
                                ShoppingListProduct shoppingListProduct = productAsJoin.toShoppingListProduct();
                                deleteShoppingListProductUseCase.execute(compositeDisposable, response, shoppingListProduct);
                            }
                        }
                        Log.d(TAG, "onDataChange: Terminated");
                    }, throwable -> {
                        Log.e(TAG, "onDataChange(Error): ", throwable);
                        ToastUtilsEvolution.getInstance().show(throwable);
                    }));
        }
    }

    /**
     * Only logged; no listener is removed and nothing is retried.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {
        Log.d(TAG, "onCancelled: " + error.getMessage());
    }

    /**
     * Stops the pending child registration and detaches every listener this object added; call it
     * before dropping the object, since the Firebase references would otherwise keep delivering
     * events.
     */
    public void terminate() {
        if (disposableAddChildListener != null) disposableAddChildListener.dispose();
        if (shoppingListReference != null) {
            Log.d(TAG, "terminate: Shoppinglist listener removed.");
            // Removes a single-value read that has not fired yet; the cast picks the
            // ValueEventListener registration.
            shoppingListReference.removeEventListener((ValueEventListener) this);
        }
        if (productsReference != null) {
            Log.d(TAG, "terminate: Products listener removed.");
            // The cast picks the ChildEventListener registration on the products node.
            productsReference.removeEventListener((ChildEventListener) this);
        }
        if (usersReference != null) {
            Log.d(TAG, "terminate: Users listener removed.");
            usersReference.removeEventListener(userReferenceListener);
        }
    }
}
