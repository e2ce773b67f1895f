/*
 * Builds the database, DAOs, repositories and use cases through the generated AppModule factory
 * methods and drives them end to end. It covers list priorities, per-list counters, the seeded
 * departments, soft delete and undo for cards and departments, the purge on reopen, and shop
 * department ordering. Writes go through run, which keeps every response posted to a LiveData.
 * Reads go through observe, which keeps the latest value of a LiveData. Both spin await until
 * their condition holds or ten seconds pass. setUp opens the database and tearDown disposes
 * pending work before closing it.
 */
package it.belsario.intellilist.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import it.belsario.intellilist.di.*;
import it.belsario.intellilist.models.Card;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.models.JoinShopDepartment;
import it.belsario.intellilist.models.Product;
import it.belsario.intellilist.models.Shop;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.models.ShoppingListProduct;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.usecase.UseCaseAbstract;
import it.belsario.intellilist.util.DatabaseUtils;
import it.belsario.intellilist.viewmodel.ResponseAbstract;
import it.belsario.intellilist.viewmodel.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * The data jobs through the use cases and repositories as AppModule builds them, on the app's own
 * database file (a fresh temporary one per test). Use cases run on Schedulers.io() and answer on
 * the main looper, so the helpers idle the main looper until the answer arrives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntelliListDatabaseTest {
    private Application app;
    private IntelliListDatabase db;
    /**
     * Every use case is handed this container. Clearing it in tearDown disposes any subscriptions
     * still running before the database is closed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each call builds a new database instance on the same file. The soft-delete test calls it
        // again to reopen that file.
        db = AppModule_ProvideIntelliListDatabaseFactory.provideIntelliListDatabase(app);
    }

    @After
    public void tearDown() {
        // Disposed first, so no use-case work is left to run against a closed database.
        disposables.clear();
        db.close();
    }

    @Test
    public void firstShoppingListIsCreatedAndTheNextGoesLast() {
        ShoppingListDao dao = AppModule_ProvideShoppingListDaoFactory.provideShoppingListDao(db);
        ShoppingList first = new ShoppingList("Week");
        ShoppingList second = new ShoppingList("Party");

        // The insert use case assigns the priority and writes the new id into the object passed
        // in, which the asserts then read: 1 for the first list and 2 for the second.
        run(AppModule_ProvideInsertShoppingListUseCaseFactory.provideInsertShoppingListUseCase(dao), (uc, r) -> uc.execute(disposables, r, first));
        run(AppModule_ProvideInsertShoppingListUseCaseFactory.provideInsertShoppingListUseCase(dao), (uc, r) -> uc.execute(disposables, r, second));

        assertTrue(first.getId() > 0);
        assertEquals(1, first.getPriority());
        assertEquals(2, second.getPriority());
        // selectAll may first emit an empty or partial list, so observe waits for both rows. The
        // asserts expect them in priority order, 1 then 2.
        List<ShoppingList> lists = observe(AppModule_ProvideShoppingListDaoRepositoryFactory.provideShoppingListDaoRepository(dao).selectAll(), l -> l.size() == 2);
        assertEquals("Week", lists.get(0).getName());
        assertEquals("Party", lists.get(1).getName());
    }

    @Test
    public void productsAddedToAListShowInItsCounters() {
        // Seeding provides department -1, the department the short addProduct overload gives each
        // product.
        seedDepartments();
        ShoppingListDao listDao = AppModule_ProvideShoppingListDaoFactory.provideShoppingListDao(db);
        ProductDao productDao = AppModule_ProvideProductDaoFactory.provideProductDao(db);
        ShoppingListProductDao entryDao = AppModule_ProvideShoppingListProductDaoFactory.provideShoppingListProductDao(db);
        ShoppingList list = new ShoppingList("Week");
        run(AppModule_ProvideInsertShoppingListUseCaseFactory.provideInsertShoppingListUseCase(listDao), (uc, r) -> uc.execute(disposables, r, list));

        // Two pieces of milk in unit PZ and 500 g of flour. The counter sums the PZ quantities (2)
        // but counts the non-PZ entry as 1, not 500, as the asserts below show.
        addProduct(productDao, entryDao, "Milk", list.getId(), 2, IntelliListConstants.UNIT_PZ_ID, 3);
        addProduct(productDao, entryDao, "Flour", list.getId(), 500, IntelliListConstants.UNIT_G_ID, 7);

        // Waits until the single list counts two distinct items, since the counters may emit
        // before the second insert is visible.
        ShoppingListCounter counter = observe(AppModule_ProvideShoppingListDaoRepositoryFactory.provideShoppingListDaoRepository(listDao).selectCounters(),
                l -> l.size() == 1 && l.get(0).getAllItemsUnique() == 2).get(0);
        assertEquals("Week", counter.getName());
        assertEquals(2, counter.getAllQtyPz());
        assertEquals(1, counter.getAllQtyNotPz());
        assertEquals(0, counter.getCheckedQtyPz() + counter.getCheckedQtyNotPz());
        // The entries were given priorities 3 and 7, so the maximum is 7.
        assertEquals(7, counter.getMaxPriority());
    }

    @Test
    public void defaultDepartmentsAreSeededKeepingTheFallbackId() {
        seedDepartments();

        DepartmentDaoRepository repository = AppModule_ProvideDepartmentDaoRepositoryFactory.provideDepartmentDaoRepository(
                AppModule_ProvideDepartmentDaoFactory.provideDepartmentDao(db));
        // Subscribing on io moves the query off the test thread, which Robolectric runs as the
        // main thread. blockingGet then waits for the row.
        Department fallback = repository.selectById(-1L).subscribeOn(Schedulers.io()).blockingGet();
        assertNotNull(fallback);
        // The fallback row has an empty name and is hidden. It counts among the 84 seeded rows but
        // not among the 83 visible ones.
        assertEquals("", fallback.getName());
        assertFalse(fallback.isVisibility());
        assertEquals(83, observe(repository.selectAllVisible(), l -> !l.isEmpty()).size());
    }

    @Test
    public void softDeletedCardAndDepartmentLeaveTheListsUntilUndone() {
        CardDao cardDao = AppModule_ProvideCardDaoFactory.provideCardDao(db);
        Card card = new Card("Club", "123456", "EAN_13", null, -1);
        run(AppModule_ProvideInsertCardIfNotExistsUseCaseFactory.provideInsertCardIfNotExistsUseCase(cardDao), (uc, r) -> uc.execute(disposables, r, card));
        LiveData<List<Card>> cards = AppModule_ProvideCardDaoRepositoryFactory.provideCardDaoRepository(cardDao).selectAll();
        // Each observe call attaches another observer to the same LiveData and waits for a value
        // that matches. Later calls therefore see the list after the step just run.
        observe(cards, l -> l.size() == 1);

        // The flag is set on the object passed to the use case. Clearing it and running the update
        // use case is the undo.
        card.setDeleted(true);
        run(AppModule_ProvideDeleteCardVirtuallyUseCaseFactory.provideDeleteCardVirtuallyUseCase(cardDao), (uc, r) -> uc.execute(disposables, r, card));
        // The list empties while the row stays in the table, which is why the update below can
        // bring the card back.
        observe(cards, List::isEmpty);
        card.setDeleted(false);
        run(AppModule_ProvideUpdateCardUseCaseFactory.provideUpdateCardUseCase(cardDao), (uc, r) -> uc.execute(disposables, r, card));
        assertEquals("Club", observe(cards, l -> l.size() == 1).get(0).getName());

        seedDepartments();
        DepartmentDao departmentDao = AppModule_ProvideDepartmentDaoFactory.provideDepartmentDao(db);
        LiveData<List<Department>> departments = AppModule_ProvideDepartmentDaoRepositoryFactory.provideDepartmentDaoRepository(departmentDao).selectAll();
        // selectAll includes the hidden fallback, so all 84 rows are waited for. Index 1 picks a
        // department that is not the first row.
        Department department = observe(departments, l -> l.size() == 84).get(1);
        department.setDeleted(true);
        run(AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory.provideDeleteDepartmentVirtuallyUseCase(departmentDao), (uc, r) -> uc.execute(disposables, r, department));
        observe(departments, l -> l.size() == 83);
        department.setDeleted(false);
        run(AppModule_ProvideUpdateDepartmentUseCaseFactory.provideUpdateDepartmentUseCase(departmentDao), (uc, r) -> uc.execute(disposables, r, department));
        observe(departments, l -> l.size() == 84);

        // Not undone: the next open purges the department and its products fall back to -1.
        ProductDao productDao = AppModule_ProvideProductDaoFactory.provideProductDao(db);
        // A product placed in the department about to be left flagged, to see where it goes when
        // that department is purged.
        Product product = new Product("Apple", department.getId(), 0, IntelliListConstants.UNIT_PZ_ID, null);
        // insert emits the new row id. It is stored back so the product can be read after the
        // reopen.
        product.setId(AppModule_ProvideProductDaoRepositoryFactory.provideProductDaoRepository(productDao).insert(product).subscribeOn(Schedulers.io()).blockingGet());
        department.setDeleted(true);
        run(AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory.provideDeleteDepartmentVirtuallyUseCase(departmentDao), (uc, r) -> uc.execute(disposables, r, department));
        // The DAOs are bound to the closed instance, so they are fetched again from the reopened
        // one.
        db.close();
        db = AppModule_ProvideIntelliListDatabaseFactory.provideIntelliListDatabase(app);
        departmentDao = AppModule_ProvideDepartmentDaoFactory.provideDepartmentDao(db);
        // isEmpty is true when no row has that id, showing the department was removed and not just
        // hidden.
        assertEquals(Boolean.TRUE, departmentDao.selectById(department.getId()).isEmpty().subscribeOn(Schedulers.io()).blockingGet());
        Product moved = AppModule_ProvideProductDaoFactory.provideProductDao(db).selectById(product.getId()).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(-1L, moved.getDepartmentId());
    }

    @Test
    public void shopDepartmentsFollowTheSavedOrder() {
        seedDepartments();
        ShoppingListDao listDao = AppModule_ProvideShoppingListDaoFactory.provideShoppingListDao(db);
        ShopDao shopDao = AppModule_ProvideShopDaoFactory.provideShopDao(db);
        ShopDepartmentDao shopDepartmentDao = AppModule_ProvideShopDepartmentDaoFactory.provideShopDepartmentDao(db);
        ShoppingList list = new ShoppingList("Week");
        run(AppModule_ProvideInsertShoppingListUseCaseFactory.provideInsertShoppingListUseCase(listDao), (uc, r) -> uc.execute(disposables, r, list));
        ProductDao productDao = AppModule_ProvideProductDaoFactory.provideProductDao(db);
        ShoppingListProductDao entryDao = AppModule_ProvideShoppingListProductDaoFactory.provideShoppingListProductDao(db);
        // Seeded departments 1 and 2, in that order by priority.
        addProduct(productDao, entryDao, "Apple", list.getId(), 1, IntelliListConstants.UNIT_PZ_ID, 1, 1L);
        addProduct(productDao, entryDao, "Bread", list.getId(), 1, IntelliListConstants.UNIT_PZ_ID, 2, 2L);
        Shop shop = new Shop("Market");
        run(AppModule_ProvideInsertShopUseCaseFactory.provideInsertShopUseCase(shopDao), (uc, r) -> uc.execute(disposables, r, shop));

        // Creates the shop's department rows from the list's products. Departments 1 and 2 are in
        // use, so observe waits for two rows.
        run(AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory.provideInsertMissingShopDepartmentsUseCase(shopDao, shopDepartmentDao),
                (uc, r) -> uc.execute(disposables, r, shop.getId(), list.getId(), false));
        LiveData<List<JoinShopDepartment>> order = AppModule_ProvideShopDepartmentDaoRepositoryFactory.provideShopDepartmentDaoRepository(shopDepartmentDao)
                .selectShopDepartmentsByShopId(shop.getId());
        List<JoinShopDepartment> inserted = observe(order, l -> l.size() == 2);
        // Swaps the two rows. The asserts expect priorities renumbered from the list order, so the
        // former second row becomes priority 1.
        List<JoinShopDepartment> reversed = new ArrayList<>(Arrays.asList(inserted.get(1), inserted.get(0)));
        run(AppModule_ProvideUpdatePrioritiesUseCaseFactory.provideUpdatePrioritiesUseCase(shopDepartmentDao), (uc, r) -> uc.execute(disposables, r, reversed));

        // Waits for priority 1 at the head, not just for two rows, because the LiveData first
        // hands back the order from before the update.
        List<JoinShopDepartment> saved = observe(order, l -> l.size() == 2 && l.get(0).getPriority() == 1);
        assertEquals(inserted.get(1).getDepartmentName(), saved.get(0).getDepartmentName());
        assertEquals(inserted.get(0).getDepartmentName(), saved.get(1).getDepartmentName());
        assertEquals(2, saved.get(1).getPriority());
    }

    private void seedDepartments() {
        DepartmentDao dao = AppModule_ProvideDepartmentDaoFactory.provideDepartmentDao(db);
        // The response carries the inserted count: 84, the fallback row included.
        ResponseAbstract response = run(AppModule_ProvideInsertDepartmentsUseCaseFactory.provideInsertDepartmentsUseCase(dao),
                (uc, r) -> uc.execute(disposables, r, DatabaseUtils.getDefaultDepartments(app)));
        assertEquals(84, response.getResponse());
    }

    /**
     * Overload for products in fallback department -1.
     */
    private void addProduct(ProductDao productDao, ShoppingListProductDao entryDao, String name, long listId, double qty, long unitId, int priority) {
        addProduct(productDao, entryDao, name, listId, qty, unitId, priority, -1L);
    }

    private void addProduct(ProductDao productDao, ShoppingListProductDao entryDao, String name, long listId, double qty, long unitId, int priority, long departmentId) {
        // The product's own unit is always PZ. The entry's unitId is what the counters split on:
        // milk and flour both have PZ products, yet the counters tell them apart.
        Product product = new Product(name, departmentId, 0, IntelliListConstants.UNIT_PZ_ID, null);
        ShoppingListProduct entry = new ShoppingListProduct(listId, 0, qty, unitId, null);
        entry.setPriority(priority);
        // The request is given explicitly, so run waits for the InsertShoppingListProductUseCase
        // success rather than for the use case's own getRequest value.
        run(AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory.provideInsertProductAndShoppingListProductUseCase(productDao, entryDao),
                IntelliListConstants.Request.InsertShoppingListProductUseCase, (uc, r) -> uc.execute(disposables, r, product, entry));
    }

    /**
     * For use cases whose awaited answer carries their own getRequest value.
     */
    private <U extends UseCaseAbstract> ResponseAbstract run(U useCase, BiConsumer<U, MutableLiveData<ResponseAbstract>> call) {
        return run(useCase, useCase.getRequest(), call);
    }

    /**
     * Runs the use case and waits for its success on request; fails on an error response.
     */
    private <U> ResponseAbstract run(U useCase, IntelliListConstants.Request request, BiConsumer<U, MutableLiveData<ResponseAbstract>> call) {
        MutableLiveData<ResponseAbstract> response = new MutableLiveData<>();
        List<ResponseAbstract> answers = new ArrayList<>();
        // A list keeps every answer in order, so an ERROR delivered before the success is still
        // seen.
        response.observeForever(answers::add);
        call.accept(useCase, response);
        // Stops at the first error of any request or at the success of the awaited one. Success
        // answers for other requests keep it waiting.
        await(() -> answers.stream().anyMatch(a -> a.status == Status.ERROR || (a.status == Status.SUCCESS && a.request == request)));
        for (ResponseAbstract answer : answers) {
            // An error answer carries its Throwable as the response, which is kept as the cause of
            // the assertion.
            if (answer.status == Status.ERROR) throw new AssertionError(answer.request + " failed", (Throwable) answer.getResponse());
        }
        // Returns the last answer for this request. An error would have thrown above, so a success
        // for the request is there and get() finds it.
        return answers.stream().filter(a -> a.request == request).reduce((a, b) -> b).get();
    }

    /**
     * Returns the newest value once it satisfies until. An older value that already matches
     * returns at once, so callers pass conditions that only the expected state meets.
     */
    private <T> T observe(LiveData<T> liveData, Predicate<T> until) {
        AtomicReference<T> last = new AtomicReference<>();
        liveData.observeForever(last::set);
        // Null means the LiveData has not emitted yet.
        await(() -> last.get() != null && until.test(last.get()));
        return last.get();
    }

    private static void await(java.util.function.BooleanSupplier done) {
        // A wall-clock budget of 10 000 ms, because the io threads run in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs the main looper's queued tasks, where use-case answers and LiveData updates are
            // delivered. Without this the condition could not change.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                // A short pause gives the io threads time between polls.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
