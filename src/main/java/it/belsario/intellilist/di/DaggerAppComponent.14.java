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
import it.belsario.intellilist.ui.main.MainFragment;
import it.belsario.intellilist.ui.main.MainFragment_MembersInjector;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.main.MainViewModel_Factory;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.ui.product.ProductViewModel_Factory;
import it.belsario.intellilist.ui.shop.ShopViewModel;
import it.belsario.intellilist.ui.shop.ShopViewModel_Factory;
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
 * Root component that holds the application-wide providers; each MainFragment gets its view models
 * through a MainFragmentSubcomponentImpl built from these fields.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * These provider fields are read by the inner subcomponent when it is constructed, so they
     * must all be assigned before any MainFragmentSubcomponentImpl is created; a field still null
     * at that moment stays null inside every view model factory built from it.
     */
    private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;
    private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;
    private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;
    private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;
    private Provider<ExportUseCase> provideExportUseCaseProvider;
    private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;
    private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;
    private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;
    private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;
    private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;
    private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;
    private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;
    private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;
    private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;
    private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;
    private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;
    private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;
    private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;
    private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;
    private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;
    private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;
    private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;
    private Provider<ShareUseCase> provideShareUseCaseProvider;
    private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;
    private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;
    private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;
    private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;
    private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;
    private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;
    private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;
    private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;
    private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;
    private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;
    private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;
    private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;
    private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;
    private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;
    private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;
    private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;
    private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;
    private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;
    private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;
    private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;
    private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

    /**
     * Builds one subcomponent per fragment instance, so no subcomponent state is shared between
     * two MainFragments.
     */
    private final class MainFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent create(MainFragment arg0) {
            // Fails fast with a NullPointerException on a null fragment, so a subcomponent is
            // never built without a target.
            Preconditions.checkNotNull(arg0);
            return new MainFragmentSubcomponentImpl(arg0);
        }
    }

    /**
     * Per-fragment graph; its eight view model providers are assembled once in initialize and
     * reused on every inject call.
     */
    private final class MainFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent {
        private Provider<CardViewModel> cardViewModelProvider;
        private Provider<DepartmentViewModel> departmentViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<ProductViewModel> productViewModelProvider;
        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;
        private Provider<ShopViewModel> shopViewModelProvider;
        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        /**
         * The fragment argument is not kept; it is only passed through to initialize, which does
         * not read it either.
         */
        private MainFragmentSubcomponentImpl(MainFragment arg0) {
            initialize(arg0);
        }

        /**
         * Keys are the concrete ViewModel classes, so a view model without an entry here cannot be
         * produced by the factory built from this map.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The expected size of 8 matches the eight put calls; adding a view model means adding
            // a put and raising this number to keep the sizing exact.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, shoppingListViewModelProvider).put(ProductViewModel.class, productViewModelProvider).put(ShoppingListProductViewModel.class, shoppingListProductViewModelProvider).put(ShopViewModel.class, shopViewModelProvider).put(ShopDepartmentViewModel.class, shopDepartmentViewModelProvider).put(DepartmentViewModel.class, departmentViewModelProvider).put(CardViewModel.class, cardViewModelProvider).put(MainViewModel.class, mainViewModelProvider).build();
        }

        /**
         * A new factory and a new map are built on every call, so each injection gets its own
         * factory instance over the same providers.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Must run from the constructor before any inject call, because
         * mapOfClassOfAndProviderOfViewModel copies these fields into the map.
         */
        private void initialize(MainFragment arg0) {
            // Provider arguments are positional and must follow the parameter order of the
            // matching create method; two providers of the same type swapped here would still
            // compile.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider, provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            // The ReflectShoppingListProductsChanges provider passed here is the same field passed
            // to the shopping list product view model below, so both view models draw from one
            // provider.
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // The InsertProductIfNotExists provider is also given to the product view model above;
            // it comes last here to match the position the factory expects.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // Both the department and the shopping list DAO repository providers are passed here,
            // so this view model reaches two repositories besides its use cases.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Entry point used to fill a MainFragment's injected members; each call injects the same
         * fragment again with freshly built values.
         */
        @Override
        public void inject(MainFragment arg0) {
            injectMainFragment(arg0);
        }

        /**
         * Inherited DaggerFragment members are set before MainFragment's own members, so the
         * Android injector is already in place when the view model factory is assigned.
         */
        private MainFragment injectMainFragment(MainFragment instance) {
            // Sets the injector that DaggerFragment uses to dispatch injection to its own
            // children.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // The fragment receives a new ViewModelProviderFactory here, built from the eight
            // providers created in initialize.
            MainFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }
}
