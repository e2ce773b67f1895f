/*
 * Creates a new shopping list and fills it from a list of imported products, as one RxJava chain
 * whose steps run in sequence. The chain reads the highest existing list priority and inserts the
 * list one above it. It then handles each imported product in turn: it finds or inserts the
 * department by exact name, finds or inserts the product by exact name, and inserts the row
 * linking that product to the list. Database calls run on the io scheduler, and results are
 * observed on the main thread, where the LiveData is set to loading, success or error. A
 * per-product priority and sequence value are stored in a map before each product is resolved, and
 * read back from it when the product's link row is built.
 */
package it.belsario.intellilist.usecase.shoppinglist;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.ImportedProduct;
import it.belsario.intellilist.models.PriorityMsec;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.util.SequenceUtil;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateShoppingListWithImportedProductsUseCase extends UseCaseAbstract {
    private static final String TAG = "CreateShoppingListWithImportedProductsUseCase";

    private final ShoppingListDaoRepository shoppingListDaoRepository;
    private final ProductDaoRepository productDaoRepository;
    private final DepartmentDaoRepository departmentDaoRepository;
    private final ShoppingListProductDaoRepository shoppingListProductDaoRepository;
    private final InsertDepartmentUseCase insertDepartmentUseCase;
    /**
     * Maps a product name to the priority and sequence value assigned when that import was
     * processed. It is filled in execute and read by createImportedShoppingListProduct. A name
     * imported twice keeps the later entry, and entries are never removed, so they persist across
     * calls on one instance.
     */
    private final Map<String, PriorityMsec> productMsecMap = new HashMap<>();

    /**
     * Running counter for link-row priorities, pre-incremented once per imported product, so on a
     * new instance the first product gets 1 and the second gets 2. It is not reset in execute, so
     * a second call on the same instance continues from where the first stopped.
     */
    private int priority;

    public CreateShoppingListWithImportedProductsUseCase(ProductDaoRepository productDaoRepository,
                                                         DepartmentDaoRepository departmentDaoRepository,
                                                         ShoppingListDaoRepository shoppingListDaoRepository,
                                                         ShoppingListProductDaoRepository shoppingListProductDaoRepository) {
        super();
        this.shoppingListDaoRepository = shoppingListDaoRepository;
        this.productDaoRepository = productDaoRepository;
        this.departmentDaoRepository = departmentDaoRepository;
        this.shoppingListProductDaoRepository = shoppingListProductDaoRepository;
        // Missing departments are inserted through this use case rather than through the
        // repository directly; handleDepartment calls it.
        insertDepartmentUseCase = new InsertDepartmentUseCase(departmentDaoRepository);
        setRequest(IntelliListConstants.Request.CreateShoppingListWithImportedProductsUseCase);
        // Initialize the sequence util
        SequenceUtil.getInstance().init("MSEC", System.currentTimeMillis());
    }

    /**
     * Call this on the main thread: the loading value is set in doOnSubscribe, which runs on the
     * subscribing thread before subscribeOn moves work to io, and LiveData.setValue must run on
     * the main thread. The given list is changed in place, since its priority and id are set here.
     * An error at any step ends the chain with a ResponseError; rows inserted before the failure
     * are not removed here.
     */
    public void execute(CompositeDisposable compositeDisposable, MutableLiveData<ResponseAbstract> mutableLiveData, ShoppingList shoppingList,
                        List<ImportedProduct> importedProducts) {
        compositeDisposable.add(selectMaxPriorityAsObservable()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mutableLiveData.setValue(new ResponseLoading()))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(maxPriority -> {
                    Log.d(TAG, "execute: maxPriority was " + maxPriority);
                    // The new list goes one above the current highest, e.g. a maximum of 4 gives
                    // priority 5.
                    shoppingList.setPriority(maxPriority + 1);
                    return Single.just(shoppingList).toObservable();
                })
                .flatMap(this::insertAsObservable)
                .flatMap(shoppingListId -> {
                    Log.d(TAG, "execute: Create shopping list " + shoppingList);
                    // The generated id must be set before the product loop starts, because each
                    // link row is built with shoppingList.getId().
                    shoppingList.setId(shoppingListId);
                    Log.d(TAG, "execute: Shopping list created " + shoppingList);
                    return Observable.fromIterable(importedProducts)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .concatMap(importedProduct -> {
                                Log.d(TAG, "execute: Processing " + importedProduct);
                                // The entry is written before the lookups start, so
                                // createImportedShoppingListProduct, reached at the end of this
                                // same inner chain, can find it by product name.
                                productMsecMap.put(importedProduct.getProductName(),
                                        new PriorityMsec(++priority, SequenceUtil.getInstance().getNext("MSEC")));
                                // The template department is only used when no stored department
                                // has this exact name; see handleDepartment.
                                return handleDepartment(importedProduct,
                                        new Department(
                                                importedProduct.getDepartmentName(),
                                                0,
                                                true,
                                                -1,
                                                null))
                                        .concatMap(department ->
                                                handleProduct(importedProduct,
                                                        new Product(
                                                                importedProduct.getProductName(),
                                                                department.getId(),
                                                                0.0,
                                                                1L,
                                                                null)
                                                )
                                                        .flatMap(product -> {
                                                            ShoppingListProduct shoppingListProduct =
                                                                    createImportedShoppingListProduct(shoppingList.getId(), importedProduct, product);

                                                            // Each inserted link row's result flows down to the
                                                            // onNext handler in subscribe below, once per
                                                            // imported product.
                                                            return shoppingListProductDaoRepository.insert(shoppingListProduct)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .toObservable();
                                                        })
                                        );
                            });
                })
                .doOnComplete(() -> {
                            // doOnComplete runs before the subscriber's callbacks, on completion
                            // only.
                            Log.d(TAG, "execute: doOnComplete");
                            // Success carries the list with its new id and priority. With an empty
                            // import list the product stream completes at once after the list
                            // insert, so success still follows and the list has no products.
                            mutableLiveData.setValue(new ResponseSuccess<>(getRequest(), shoppingList));
                        }
                )
                .subscribe(
                        id -> Log.d(TAG, "execute: subscribe with shopping list id " + id),
                        throwable -> {
                            Log.e(TAG, "execute(Error): ", throwable);
                            mutableLiveData.setValue(new ResponseError(getRequest(), throwable));
                        }));
    }

    /**
     * Looks up a department by exact name and emits one department: the stored one if found,
     * otherwise the template. The result is inserted through InsertDepartmentUseCase only when its
     * id is 0 and its name is non-null; otherwise it is emitted unchanged.
     */
    private Observable<Department> handleDepartment(ImportedProduct importedProduct, Department department) {
        Log.d(TAG, "handleDepartment: " + importedProduct);
        Log.d(TAG, "handleDepartment: " + department);
        return departmentDaoRepository.selectByExactName(department.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(department)
                .map(departmentFound -> {
                    Log.d(TAG, "handleDepartment: departmentFound " + departmentFound);
                    return departmentFound;
                })
                .flatMapObservable(department1 -> {
                    Log.d(TAG, "handleDepartment: Department for " + importedProduct);
                    Log.d(TAG, "handleDepartment: Department is " + department1);
                    if (department1.getId() == 0 && department1.getName() != null) {
                        return insertDepartmentUseCase.execute(department1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                    Log.d(TAG, "handleDepartment: Department exists. " + department1);
                    return Observable.just(department1);
                });
    }

    /**
     * Uses the same find-or-insert pattern for products, but the only insert condition is an id of
     * 0. After an insert, the generated id is written onto the product before it is emitted. A
     * product that already exists keeps its stored fields, including its department; the
     * template's department id applies only to newly inserted products.
     */
    private Observable<Product> handleProduct(ImportedProduct importedProduct, Product product) {
        Log.d(TAG, "handleProduct: " + importedProduct);
        Log.d(TAG, "handleProduct: " + product);
        return productDaoRepository.selectByExactName(product.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .defaultIfEmpty(product)
                .map(productFound -> {
                    Log.d(TAG, "handleProduct: productFound " + productFound);
                    return productFound;
                })
                .flatMapObservable(product1 -> {
                    Log.d(TAG, "handleProduct: Product for " + importedProduct);
                    Log.d(TAG, "handleProduct: Product is " + product1);
                    if (product1.getId() == 0) {
                        return productDaoRepository.insert(product1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapObservable(productId -> {
                                    Log.d(TAG, "handleProduct: flatMapObservable After Insert");
                                    // Setting the id here lets the link row built afterwards
                                    // reference the newly inserted product.
                                    product1.setId(productId);
                                    Log.d(TAG, "handleProduct: Product created. " + product1);
                                    return Observable.just(product1);
                                });
                    }
                    Log.d(TAG, "handleProduct: Product exists. " + product1);
                    return Observable.just(product1);
                });
    }


    /**
     * Builds the link row for one imported product. Quantity, unit, note and checked state come
     * from the import; the product id comes from the resolved product. Priority and sequence value
     * come from productMsecMap by product name, and if the map has no entry for that name they are
     * left as the constructor set them.
     */
    private ShoppingListProduct createImportedShoppingListProduct(long shoppingListId, ImportedProduct importedProduct, Product product) {
        ShoppingListProduct shoppingListProduct = new ShoppingListProduct(
                shoppingListId,
                product.getId(),
                importedProduct.getQuantity(),
                importedProduct.getUnitId(),
                importedProduct.getNote()
        );

        shoppingListProduct.setUserKey(null);
        shoppingListProduct.setChecked(importedProduct.isChecked());
        PriorityMsec priorityMsec = productMsecMap.get(product.getName());
        if (priorityMsec != null) {
            shoppingListProduct.setPriority(priorityMsec.getPriority());
            shoppingListProduct.setMsec(priorityMsec.getMsec());
        }
        Log.d(TAG, "createImportedShoppingListProduct: " + shoppingListProduct.toString());
        return shoppingListProduct;
    }

    // ----------------------------------------------------------------------------------------------------------
    //                                               CRUD Helper Methods
    // ----------------------------------------------------------------------------------------------------------

    private Observable<Integer> selectMaxPriorityAsObservable() {
        Log.d(TAG, "execute: selectMaxPriorityAsObservable");
        // Converted to an Observable so it can start the flatMap chain in execute.
        return shoppingListDaoRepository.selectMaxPriority()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

    private Observable<Long> insertAsObservable(ShoppingList shoppingList) {
        Log.d(TAG, "execute: insertAsObservable " + shoppingList);
        // Emits the generated id of the new shopping list, which execute writes back onto the
        // list.
        return shoppingListDaoRepository.insert(shoppingList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }

}
