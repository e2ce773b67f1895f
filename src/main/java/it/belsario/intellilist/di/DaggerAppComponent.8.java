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
import it.belsario.intellilist.ui.department.DepartmentsFragment;
import it.belsario.intellilist.ui.department.DepartmentsFragment_MembersInjector;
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
 * Object graph that implements AppComponent. It keeps one Provider per repository and use case,
 * and every fragment subcomponent below reads these same fields.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each of these providers is read when a subcomponent is initialized. It must be assigned
     * before any subcomponent is created, or the view model factories will hold null.
     */
    private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

    private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

    private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

    private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

    private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

    private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

    private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

    private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

    private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

    private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

    private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

    private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

    private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

    private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

    private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

    private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

    private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

    private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

    private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

    private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

    private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

    private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

    private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

    private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

    private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

    private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

    private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;

    private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;

    private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;

    private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;

    private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;

    private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;

    private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;

    private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;

    private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;

    private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;

    private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

    private Provider<ShareUseCase> provideShareUseCaseProvider;

    private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

    private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

    /**
     * The type is the product picture use case, even though the field name leaves out "Product".
     * MainViewModel receives it next to the department variant.
     */
    private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

    private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

    private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

    private Provider<ExportUseCase> provideExportUseCaseProvider;

    /**
     * Entry point used to build a DepartmentsFragment subcomponent. Each call to create returns a
     * new subcomponent with its own view model providers.
     */
    private final class DepartmentsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent create(DepartmentsFragment departmentsFragment) {
            // Fails with NullPointerException before any subcomponent state is built, so a null
            // fragment never reaches inject.
            Preconditions.checkNotNull(departmentsFragment);
            return new DepartmentsFragmentSubcomponentImpl(departmentsFragment);
        }
    }

    /**
     * This is a non-static inner class, so it reads the enclosing component's provider fields
     * directly. What it adds is one provider per view model, and those providers live only as long
     * as this subcomponent.
     */
    private final class DepartmentsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent {
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        private Provider<ProductViewModel> productViewModelProvider;

        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

        private Provider<DepartmentViewModel> departmentViewModelProvider;

        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * The fragment is passed through but not stored. Injection receives the instance again in
         * inject.
         */
        private DepartmentsFragmentSubcomponentImpl(DepartmentsFragment departmentsFragment) {
            initialize(departmentsFragment);
        }

        /**
         * Wraps the shared providers in one factory per view model. The factories only keep the
         * Provider references. Repositories, use cases and view models are created only when get
         * is called, so nothing is built here. None of these eight assignments reads another, so
         * their order carries no meaning.
         */
        private void initialize(final DepartmentsFragment departmentsFragment) {
            // Arguments bind by position to the factory's create parameters and then to the view
            // model constructor. Reordering here needs the same change there, and two providers of
            // the same type would be swapped without any compile error.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider,  provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Several providers here, such as the product insert and the reflect-changes use case,
            // are the same objects given to ProductViewModel. Whether both view models get one
            // shared instance depends on how those providers are scoped, not on this call.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // MainViewModel takes both the product and department picture normalizers plus several
            // department and shopping list use cases. Keep this list in step with its constructor.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * A new factory and a new map are built on every call. The Provider objects inside them
         * are the long-lived ones from initialize, so repeated injection does not recreate the
         * providers.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Delegates to the member injector. The returned instance is not needed by callers of
         * inject.
         */
        @Override
        public void inject(DepartmentsFragment departmentsFragment) {
            injectDepartmentsFragment(departmentsFragment);
        }

        /**
         * Maps each view model class to the provider that creates it. ViewModelProviderFactory
         * looks up the requested class here, so a view model missing from this map cannot be
         * created through it. The capacity of 8 matches the eight entries, and a new view model
         * needs both a put and a larger size.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The raw Provider casts are needed because Java generics are invariant: a
            // Provider<ShoppingListViewModel> is not a Provider<ViewModel>. The map key is what
            // ties each entry to the right type.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, ((Provider) shoppingListViewModelProvider)).put(ProductViewModel.class, ((Provider) productViewModelProvider)).put(ShoppingListProductViewModel.class, ((Provider) shoppingListProductViewModelProvider)).put(ShopViewModel.class, ((Provider) shopViewModelProvider)).put(ShopDepartmentViewModel.class, ((Provider) shopDepartmentViewModelProvider)).put(DepartmentViewModel.class, ((Provider) departmentViewModelProvider)).put(CardViewModel.class, ((Provider) cardViewModelProvider)).put(MainViewModel.class, ((Provider) mainViewModelProvider)).build();
        }

        /**
         * Sets the two injected fields on the fragment and hands back the same instance.
         */
        private DepartmentsFragment injectDepartmentsFragment(DepartmentsFragment instance) {
            // Fills the android injector field declared by DaggerFragment, so child objects of the
            // fragment can be injected through it.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // Gives the fragment its own factory, built from this subcomponent's view model
            // providers.
            DepartmentsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }
}
