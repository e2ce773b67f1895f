/*
 * Exposes the main screen's observable state (shared user, subtitle, Firebase connection status)
 * and routes department, shopping-list and picture operations to injected repositories and use
 * cases. Every use case call and every per-list Firebase repository receives the same
 * CompositeDisposable and the same SingleLiveEvent, so the UI watches one response stream for all
 * outcomes. Shared lists are followed through a map of FirebaseShoppingListRepository objects
 * keyed by list id: listenTo adds at most one per id, and stopListenToAll or onCleared terminate
 * them. onCleared runs last; after it clears the disposables, any work still registered there is
 * cancelled.
 */
package it.belsario.intellilist.ui.main;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;
import it.belsario.intellilist.util.FirebaseShoppingListRepository;
import it.belsario.intellilist.util.SingleLiveEvent;
import it.belsario.intellilist.viewmodel.ResponseAbstract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The sixteen constructor dependencies are held for the ViewModel's whole life; ten of them are
 * also handed to each FirebaseShoppingListRepository that listenTo creates.
 */
public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    /**
     * Keyed by ShoppingList id, so a list id never maps to two repositories at once; the map
     * itself is returned by getSharedShoppingListUtilMap, so outside callers see and can change
     * this same instance.
     */
    private final Map<Long, FirebaseShoppingListRepository> sharedShoppingListUtilMap = new HashMap<>();
    /**
     * One container shared by every use case call and every per-list repository, so a single clear
     * in onCleared cancels whatever was added to it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * A single-delivery event that all operations report into; observers read results here rather
     * than through return values.
     */
    private final SingleLiveEvent<ResponseAbstract> response = new SingleLiveEvent<>();
    private final DepartmentDaoRepository departmentDaoRepository;
    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final UnshareUseCase unshareUseCase;
    private final UpdateShoppingListUseCase updateShoppingListUseCase;
    private final InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase;
    private final UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase;
    private final SelectDepartmentByNameUseCase selectDepartmentByNameUseCase;
    private final InsertDepartmentUseCase insertDepartmentUseCase;
    private final SelectShoppingListProductByDbKeyUseCase selectShoppingListProductByDbKeyUseCase;
    private final DeleteShoppingListProductUseCase deleteShoppingListProductUseCase;
    private final SelectShoppingListProductsByShoppingListIdUseCase selectShoppingListProductsByShoppingListIdUseCase;
    private final InsertDepartmentsUseCase insertDepartmentsUseCase;
    private final UpdateDepartmentsUseCase updateDepartmentsUseCase;
    private final UpdateShoppingListOrderUseCase updateShoppingListOrderUseCase;
    private final NormalizeProductPictureUseCase normalizeProductPictureUseCase;
    private final NormalizeDepartmentPictureUseCase normalizeDepartmentPictureUseCase;
    private final MutableLiveData<SharedUser> sharedUser = new MutableLiveData<>();
    private final MutableLiveData<String> subtitle = new MutableLiveData<>();
    /**
     * Starts as NOT_LOGGED so observers receive a defined state before setFirebaseConnected is
     * first called.
     */
    private final MutableLiveData<IntelliListConstants.FirebaseConnection> firebaseConnected = new MutableLiveData<>(IntelliListConstants.FirebaseConnection.NOT_LOGGED);
    /**
     * Plain field, not LiveData: changing it notifies nobody, and it reads null until setVersion
     * is called.
     */
    private String version;

    /**
     * Parameter names for the department list use cases differ from the field names they are
     * stored in; the order of parameters here must match every caller, including the factory.
     */
    @Inject
    public MainViewModel(DepartmentDaoRepository departmentDaoRepository,
                         ShoppingListDaoRepository shoppingListDaoRepository,
                         UnshareUseCase unshareUseCase,
                         UpdateShoppingListUseCase updateShoppingListUseCase,
                         InsertProductAndShoppingListProductUseCase insertProductAndShoppingListProductUseCase,
                         UpdateProductAndShoppingListProductUseCase updateProductAndShoppingListProductUseCase,
                         SelectDepartmentByNameUseCase selectDepartmentByNameUseCase,
                         InsertDepartmentUseCase insertDepartmentUseCase,
                         SelectShoppingListProductByDbKeyUseCase selectShoppingListProductByDbKeyUseCase,
                         DeleteShoppingListProductUseCase deleteShoppingListProductUseCase,
                         SelectShoppingListProductsByShoppingListIdUseCase selectShoppingListProductsByShoppingListIdUseCase,
                         InsertDepartmentsUseCase insertDepartmentListUseCase,
                         UpdateDepartmentsUseCase updateDepartmentListUseCase,
                         UpdateShoppingListOrderUseCase updateShoppingListOrderUseCase,
                         NormalizeProductPictureUseCase normalizeProductPictureUseCase,
                         NormalizeDepartmentPictureUseCase normalizeDepartmentPictureUseCase) {
        this.departmentDaoRepository = departmentDaoRepository;
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.unshareUseCase = unshareUseCase;
        this.updateShoppingListUseCase = updateShoppingListUseCase;
        this.insertProductAndShoppingListProductUseCase = insertProductAndShoppingListProductUseCase;
        this.updateProductAndShoppingListProductUseCase = updateProductAndShoppingListProductUseCase;
        this.selectDepartmentByNameUseCase = selectDepartmentByNameUseCase;
        this.insertDepartmentUseCase = insertDepartmentUseCase;
        this.selectShoppingListProductByDbKeyUseCase = selectShoppingListProductByDbKeyUseCase;
        this.deleteShoppingListProductUseCase = deleteShoppingListProductUseCase;
        this.selectShoppingListProductsByShoppingListIdUseCase = selectShoppingListProductsByShoppingListIdUseCase;
        this.insertDepartmentsUseCase = insertDepartmentListUseCase;
        this.updateDepartmentsUseCase = updateDepartmentListUseCase;
        this.updateShoppingListOrderUseCase = updateShoppingListOrderUseCase;
        this.normalizeProductPictureUseCase = normalizeProductPictureUseCase;
        this.normalizeDepartmentPictureUseCase = normalizeDepartmentPictureUseCase;
    }

    public SingleLiveEvent<ResponseAbstract> getResponse() {
        return response;
    }

    public LiveData<SharedUser> getSharedUser() {
        return sharedUser;
    }

    /**
     * LiveData.setValue must run on the main thread, so this setter and the other two below must
     * be called from there.
     */
    public void setSharedUser(SharedUser sharedUser) {
        this.sharedUser.setValue(sharedUser);
    }

    /**
     * Returns the mutable holder rather than LiveData, so callers can also write the subtitle
     * directly without going through setSubtitle.
     */
    public MutableLiveData<String> getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.setValue(subtitle);
    }

    public LiveData<IntelliListConstants.FirebaseConnection> getFirebaseConnected() {
        return firebaseConnected;
    }

    public void setFirebaseConnected(IntelliListConstants.FirebaseConnection firebaseConnected) {
        this.firebaseConnected.setValue(firebaseConnected);
    }

    public Map<Long, FirebaseShoppingListRepository> getSharedShoppingListUtilMap() {
        return sharedShoppingListUtilMap;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Hands back the repository's LiveData unchanged; this class neither caches nor transforms the
     * list.
     */
    public LiveData<List<ShoppingList>> selectSharedList() {
        return shoppingListDaoRepository.selectSharedList();
    }

    /**
     * The result arrives asynchronously through the response event, not as a return value.
     */
    public void forceUnshare(ShoppingList shoppingList) {
        unshareUseCase.execute(compositeDisposable, response, shoppingList);
    }

    /**
     * Synchronized on this ViewModel so two concurrent calls cannot both iterate and clear the
     * map.
     */
    public synchronized void stopListenToAll() {
        for (FirebaseShoppingListRepository repository : this.sharedShoppingListUtilMap.values()) {
            Log.d(TAG, "stopListenToAll: terminating " + repository);
            repository.terminate();
        }
        // Emptying the map lets a later listenTo for the same list id build a fresh repository
        // instead of returning early.
        this.sharedShoppingListUtilMap.clear();
    }

    /**
     * Idempotent per list id: calling it twice for list 7 creates one repository, and the second
     * call only logs and returns.
     */
    public void listenTo(ShoppingList shoppingList, String createdBy, String sharedWith) {
        if (sharedShoppingListUtilMap.containsKey(shoppingList.getId())) {
            Log.d(TAG, "listenTo: already initialized " + shoppingList + "");
            return;
        }
        Log.d(TAG, "listenTo: " + shoppingList + "");
        // The new repository shares this ViewModel's disposable container and response event, so
        // its results reach the same observers as direct calls here.
        FirebaseShoppingListRepository repository = new FirebaseShoppingListRepository(compositeDisposable, response,
                shoppingList, createdBy, sharedWith, unshareUseCase, updateShoppingListUseCase,
                insertProductAndShoppingListProductUseCase, updateProductAndShoppingListProductUseCase,
                selectDepartmentByNameUseCase, insertDepartmentUseCase, selectShoppingListProductByDbKeyUseCase,
                deleteShoppingListProductUseCase, selectShoppingListProductsByShoppingListIdUseCase);
        // Stored only after construction, so the map holds nothing for this id if the constructor
        // throws.
        sharedShoppingListUtilMap.put(shoppingList.getId(), repository);
    }

    public LiveData<List<Department>> selectAllDepartments() {
        return departmentDaoRepository.selectAll();
    }

    public void insertDepartments(List<Department> departments) {
        insertDepartmentsUseCase.execute(compositeDisposable, response, departments);
    }

    public void updateDepartments(List<Department> departments) {
        updateDepartmentsUseCase.execute(compositeDisposable, response, departments);
    }

    /**
     * The order value and the set of changed list identifiers pass through unchanged; the use case
     * decides what they mean.
     */
    public void updateShoppingListOrder(int order, Set<String> changedShoppingListSet) {
        updateShoppingListOrderUseCase.execute(compositeDisposable, response, order, changedShoppingListSet);
    }

    /**
     * Called once by the framework when the owning scope ends; repositories are terminated here
     * but the map is left filled.
     */
    @Override
    protected void onCleared() {
        Log.d(TAG, "onCleared: ");
        for (FirebaseShoppingListRepository repository : this.sharedShoppingListUtilMap.values()) {
            repository.terminate();
        }
        // Terminate the repositories first, then CompositeDisposable.clear disposes every
        // disposable it holds and keeps the container usable.
        compositeDisposable.clear();
    }

    /**
     * The directory is only logged and forwarded; the outcome is reported through the response
     * event.
     */
    public void normalizeProductPictures(File directoryName) {
        Log.d(TAG, "normalizeProductPictures: " + directoryName);
        normalizeProductPictureUseCase.execute(compositeDisposable, response, directoryName);
    }

    /**
     * Same flow as for product pictures, using the department picture use case.
     */
    public void normalizeDepartmentPictures(File directoryName) {
        Log.d(TAG, "normalizeDepartmentPictures: " + directoryName);
        normalizeDepartmentPictureUseCase.execute(compositeDisposable, response, directoryName);
    }
}
