package it.belsario.intellilist.di;

import androidx.lifecycle.ViewModel;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.ui.card.CardViewModel;
import it.belsario.intellilist.ui.card.CardViewModel_Factory;
import it.belsario.intellilist.ui.department.DepartmentViewModel;
import it.belsario.intellilist.ui.department.DepartmentViewModel_Factory;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.main.MainViewModel_Factory;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.ui.product.ProductViewModel_Factory;
import it.belsario.intellilist.ui.shop.ShopViewModel;
import it.belsario.intellilist.ui.shop.ShopViewModel_Factory;
import it.belsario.intellilist.ui.shop.ShopsFragment;
import it.belsario.intellilist.ui.shop.ShopsFragment_MembersInjector;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel_Factory;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.SelectMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.EndShoppingUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.NewListWithUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.SelectShoppingListByIdUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ShareUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductWithPriorityUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsChangesUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.ReflectShoppingListProductsDeleteUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductByDbKeyUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.SelectShoppingListProductsByShoppingListIdUseCase;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component that wires repositories and use cases into the ViewModels that ShopsFragment gets.
 * Every dependency is held as a Provider field, so an object is only produced when a ViewModel
 * factory asks for it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Subcomponent built once per ShopsFragment passed to the factory. The unchecked warning comes
     * from the raw Provider casts in the ViewModel map.
     */
    @SuppressWarnings("unchecked")
    private final class ShopsFragmentSubcomponentImpl
            implements ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent {
        /**
         * Fills in the members of an existing fragment. It does not construct one.
         */
        @Override
        public void inject(ShopsFragment arg0) {
            injectShopsFragment(arg0);
        }

        /**
         * Sets the Android injector first and then the ViewModel factory. Both are built at this
         * point, so injecting the same fragment twice gives it new objects each time.
         */
        private ShopsFragment injectShopsFragment(ShopsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    dispatchingAndroidInjectorOfObject());
            ShopsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }

        /**
         * Keys are the concrete ViewModel classes; the factory looks up a provider by the class it
         * is asked for. A ViewModel left out of this map cannot be obtained through
         * ViewModelProviderFactory, even if its provider field is set below.
         */
        private Map<
                Class<? extends ViewModel>,
                Provider<ViewModel>>
                mapOfClassOfAndProviderOfViewModel() {
            // The capacity of 8 matches the eight put calls below and should change with them. The
            // raw Provider cast widens Provider<XViewModel> to Provider<ViewModel>. Each value
            // must really produce an instance of its key class, because the compiler no longer
            // checks this.
            return MapBuilder
                    .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
                    .put(ShoppingListViewModel.class, ((Provider) shoppingListViewModelProvider))
                    .put(ProductViewModel.class, ((Provider) productViewModelProvider))
                    .put(ShoppingListProductViewModel.class, ((Provider) shoppingListProductViewModelProvider))
                    .put(ShopViewModel.class, ((Provider) shopViewModelProvider))
                    .put(ShopDepartmentViewModel.class, ((Provider) shopDepartmentViewModelProvider))
                    .put(DepartmentViewModel.class, ((Provider) departmentViewModelProvider))
                    .put(CardViewModel.class, ((Provider) cardViewModelProvider))
                    .put(MainViewModel.class, ((Provider) mainViewModelProvider))
                    .build();
        }

        /**
         * Creates a new factory and a new map on every call. The providers inside are the same
         * per-subcomponent objects assigned in initialize.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * These eight fields stay null until initialize runs. The constructor calls it before
         * anything else, so the map never sees a null provider.
         */
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        private Provider<ProductViewModel> productViewModelProvider;

        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

        private Provider<DepartmentViewModel> departmentViewModelProvider;

        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * All providers are wired here, before the instance can reach inject. The map and factory
         * methods depend on this order.
         */
        private ShopsFragmentSubcomponentImpl(ShopsFragment arg0) {

            initialize(arg0);
        }

        /**
         * Each ViewModel factory receives its dependencies positionally. The order of the
         * arguments must match the create signature of that factory. The outer component's
         * Provider references are copied into the factories at this moment. If an outer field is
         * reassigned later, subcomponents that were already created will not see the change.
         */
        private void initialize(final ShopsFragment arg0) {
            // provideUpdateShoppingListUseCaseProvider is passed here and also to the
            // shopping-list-product and main ViewModels. All three therefore share whatever
            // instance policy that one provider has.
            this.shoppingListViewModelProvider =
                    ShoppingListViewModel_Factory.create(
                            provideShoppingListDaoRepositoryProvider,
                            provideCreateShoppingListWithImportedProductsUseCaseProvider,
                            provideShareUseCaseProvider,
                            provideExportUseCaseProvider,
                            provideInsertShoppingListUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideDeleteShoppingListUseCaseProvider,
                            provideInsertShoppingListFromFirebaseUseCaseProvider);

            // provideReflectShoppingListProductsChangesUseCaseProvider and
            // provideInsertProductIfNotExistsUseCaseProvider are the same provider objects that
            // the shopping-list-product factory receives.
            this.productViewModelProvider =
                    ProductViewModel_Factory.create(
                            provideProductDaoRepositoryProvider,
                            provideUpdateProductUseCaseProvider,
                            provideInsertProductIfNotExistsUseCaseProvider,
                            provideReflectShoppingListProductsChangesUseCaseProvider,
                            provideUpdateProductIfNotExistsUseCaseProvider,
                            provideDeleteProductVirtuallyUseCaseProvider,
                            provideReflectShoppingListProductsDeleteUseCaseProvider,
                            provideSelectAllDepartmentsUseCaseProvider,
                            provideSelectAllVisibleDepartmentsUseCaseProvider);

            // This is the widest dependency list: twenty-two providers. Adding or reordering one
            // means changing both this call and the signature of
            // ShoppingListProductViewModel_Factory.create.
            this.shoppingListProductViewModelProvider =
                    ShoppingListProductViewModel_Factory.create(
                            provideShoppingListProductDaoRepositoryProvider,
                            provideInsertShoppingListProductUseCaseProvider,
                            provideInsertShoppingListProductWithPriorityUseCaseProvider,
                            provideDeleteShoppingListProductUseCaseProvider,
                            provideInsertFirebaseProductUseCaseProvider,
                            provideDeleteFirebaseProductUseCaseProvider,
                            provideInsertShoppingListProductIfNotExistsUseCaseProvider,
                            provideUpdateShoppingListProductUseCaseProvider,
                            provideUpdateFirebaseProductUseCaseProvider,
                            provideInsertProductAndShoppingListProductUseCaseProvider,
                            provideReflectShoppingListProductsChangesUseCaseProvider,
                            provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideNewListWithUncheckedUseCaseProvider,
                            provideUncheckListUseCaseProvider,
                            provideSelectShoppingListByIdUseCaseProvider,
                            provideInsertMissingShopDepartmentsUseCaseProvider,
                            provideDeleteUncheckedUseCaseProvider,
                            provideEndShoppingUseCaseProvider,
                            provideSelectMissingShopDepartmentsUseCaseProvider,
                            provideUpdateShoppingListOrderUseCaseProvider,
                            provideInsertProductIfNotExistsUseCaseProvider);

            // provideInsertMissingShopDepartmentsUseCaseProvider is also given to the
            // shopping-list-product ViewModel, so both screens go through the same provider.
            this.shopViewModelProvider =
                    ShopViewModel_Factory.create(
                            provideShopDaoRepositoryProvider,
                            provideInsertShopUseCaseProvider,
                            provideUpdateShopUseCaseProvider,
                            provideDeleteShopUseCaseProvider,
                            provideInsertMissingShopDepartmentsUseCaseProvider);

            this.shopDepartmentViewModelProvider =
                    ShopDepartmentViewModel_Factory.create(
                            provideShopDepartmentDaoRepositoryProvider,
                            provideUpdatePrioritiesUseCaseProvider,
                            provideSelectShopByIdUseCaseProvider);

            this.departmentViewModelProvider =
                    DepartmentViewModel_Factory.create(
                            provideDepartmentDaoRepositoryProvider,
                            provideInsertDepartmentIfNotExistsUseCaseProvider,
                            provideUpdateDepartmentIfNotExistsUseCaseProvider,
                            provideDeleteDepartmentVirtuallyUseCaseProvider,
                            provideUpdateDepartmentUseCaseProvider,
                            provideDeleteDepartmentUseCaseProvider,
                            provideSelectAllVisibleDepartmentsUseCaseProvider);

            this.cardViewModelProvider =
                    CardViewModel_Factory.create(
                            provideCardDaoRepositoryProvider,
                            provideInsertCardIfNotExistsUseCaseProvider,
                            provideUpdateCardUseCaseProvider,
                            provideUpdateCardsUseCaseProvider,
                            provideDeleteCardUseCaseProvider,
                            provideDeleteCardVirtuallyUseCaseProvider);

            // MainViewModel receives two repository providers, for departments and shopping lists.
            // provideDepartmentDaoRepositoryProvider is the same one the department ViewModel
            // uses.
            this.mainViewModelProvider =
                    MainViewModel_Factory.create(
                            provideDepartmentDaoRepositoryProvider,
                            provideShoppingListDaoRepositoryProvider,
                            provideUnshareUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideInsertProductAndShoppingListProductUseCaseProvider,
                            provideUpdateProductAndShoppingListProductUseCaseProvider,
                            provideSelectDepartmentByNameUseCaseProvider,
                            provideInsertDepartmentUseCaseProvider,
                            provideSelectShoppingListProductByDbKeyUseCaseProvider,
                            provideDeleteShoppingListProductUseCaseProvider,
                            provideSelectShoppingListProductsByShoppingListIdUseCaseProvider,
                            provideInsertDepartmentsUseCaseProvider,
                            provideUpdateDepartmentsUseCaseProvider,
                            provideUpdateShoppingListOrderUseCaseProvider,
                            provideNormalizePictureUseCaseProvider,
                            provideNormalizeDepartmentPictureUseCaseProvider);
        }
    }

    /**
     * The only way shown here to create a ShopsFragmentSubcomponentImpl, because its constructor
     * is private.
     */
    private final class ShopsFragmentSubcomponentFactory
            implements ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent create(ShopsFragment arg0) {
            // A null fragment fails here, before any provider is wired.
            Preconditions.checkNotNull(arg0);
            return new ShopsFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Outer providers shared by every ShopsFragmentSubcomponentImpl. They must already be assigned
     * when the factory creates a subcomponent, because initialize reads them once and keeps the
     * references it finds then.
     */
    private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;

    private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

    private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

    private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

    private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;

    private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;

    private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;

    private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;

    private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

    private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

    private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

    private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

    private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

    private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

    private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

    private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

    private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;

    private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

    private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

    private Provider<ShareUseCase> provideShareUseCaseProvider;

    private Provider<ExportUseCase> provideExportUseCaseProvider;

    private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

    private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

    private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

    private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

    private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

    private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

    private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

    private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

    private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

    private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

    private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

    private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

    private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

    private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;

    private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

    private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;

    private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

    private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

    private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

    private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;

    private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

    private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;

    private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

}
