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
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment_MembersInjector;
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
 * Root component. Each field is a Provider, not an instance, for a repository or use case. The
 * fragment subcomponent reads these fields through DaggerAppComponent.this, so they must be
 * assigned before any subcomponent is created.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;
    private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;
    private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;
    private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;
    private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;
    private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;
    private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;
    private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;
    private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;
    private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;
    private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;
    private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;
    private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;
    private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;
    private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;
    private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;
    private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;
    private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;
    private Provider<ShareUseCase> provideShareUseCaseProvider;
    private Provider<ExportUseCase> provideExportUseCaseProvider;
    private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;
    private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;
    private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;
    private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;
    private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;
    private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;
    private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;
    private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;
    private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;
    private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;
    private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;
    private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;
    private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;
    private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;
    private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;
    private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;
    private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;
    private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;
    private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;
    private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;
    private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;
    private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;
    /**
     * The field name omits "Product" although its type is NormalizeProductPictureUseCase.
     * MainViewModel receives it next to provideNormalizeDepartmentPictureUseCaseProvider, so keep
     * the two apart when renaming.
     */
    private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;
    private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

    /**
     * Builds one subcomponent per ShopDepartmentFragment instance. Each injected fragment
     * therefore gets its own set of ViewModel providers.
     */
    private final class ShopDepartmentFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent create(ShopDepartmentFragment fragment) {
            // A null fragment fails here with a NullPointerException, before any subcomponent
            // state is built.
            Preconditions.checkNotNull(fragment);
            return new ShopDepartmentFragmentSubcomponentImpl(fragment);
        }
    }

    /**
     * Per-fragment subcomponent. It wires each ViewModel's providers from the outer component's
     * providers and hands the result to the fragment as a class-keyed factory.
     */
    private final class ShopDepartmentFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent {
        private Provider<CardViewModel> cardViewModelProvider;
        private Provider<DepartmentViewModel> departmentViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<ProductViewModel> productViewModelProvider;
        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;
        private Provider<ShopViewModel> shopViewModelProvider;
        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        /**
         * All provider wiring happens once, at construction. Later inject calls reuse these
         * providers.
         */
        private ShopDepartmentFragmentSubcomponentImpl(ShopDepartmentFragment fragment) {
            initialize(fragment);
        }

		/**
		 * Each assignment reads only outer-component providers, never a provider set earlier in
		 * this method, so the order of these lines does not matter. The outer fields are read now.
		 * A field still null at this point stays null inside that factory even if it is assigned
		 * later.
		 */
		private void initialize(final ShopDepartmentFragment fragment) {
            // Arguments are positional. They must follow the order of the ViewModel constructor's
            // parameters, because a reordered pair of same-typed providers would compile but swap
            // dependencies.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
            // ProductViewModel receives both the all-departments and the visible-departments
            // selectors as separate providers.
            this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // This takes twenty-two providers. provideInsertProductIfNotExistsUseCaseProvider
            // appears twice, in third-last and last position, so both parameters draw from the
            // same binding. Inserting or removing one argument shifts every later one.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
            this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
            // Takes three providers: the shop-department repository, update-priorities and
            // select-shop-by-id.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
            // provideDepartmentDaoRepositoryProvider and
            // provideUpdateShoppingListOrderUseCaseProvider are also passed to other ViewModels
            // above. Each factory only holds the provider and calls it when a ViewModel is built.
            this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Entry point used when the fragment is attached. It returns nothing; the fragment's
         * fields are set in place.
         */
        @Override
        public void inject(ShopDepartmentFragment fragment) {
            injectShopDepartmentFragment(fragment);
        }

        /**
         * The DaggerFragment field is injected first, then the field declared by
         * ShopDepartmentFragment, so superclass members are set before subclass members. The same
         * instance is returned for chaining.
         */
        private ShopDepartmentFragment injectShopDepartmentFragment(ShopDepartmentFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ShopDepartmentFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
        
        /**
         * A new factory and a new map are built on every injection. They hold providers only, so
         * no ViewModel is created until the factory is asked for one.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The keys are the concrete ViewModel classes, and a class with no entry here has no
         * provider in this map. The raw (Provider) casts are needed because
         * Provider<CardViewModel> is not a Provider<ViewModel> under Java generics. The cast is
         * unchecked, so each key must be paired with the provider that produces exactly that
         * class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The 8 passed to newMapBuilder is the expected entry count and matches the eight put
            // calls. Keep it equal when a ViewModel is added or removed.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }
    }
}
