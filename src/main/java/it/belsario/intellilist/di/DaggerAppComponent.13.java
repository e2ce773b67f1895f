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
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment_MembersInjector;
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
 * This class holds the application-wide providers for repositories and use cases. Subcomponents
 * read these fields when they initialize, so they act as shared dependencies for every fragment
 * injection.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These fields are not final and are read by subcomponents when initialize runs. They must
     * therefore hold their providers before any subcomponent is created.
     */
    private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

    private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

    private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

    private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

    private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

    private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

    private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

    private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

    private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

    private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

    private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

    private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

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

    private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

    private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

    private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

    private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

    private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

    private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

    private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

    private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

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

    /**
     * This is an inner, non-static class so it can read the enclosing component's provider fields
     * directly. One instance is created for each ShoppingListsFragment handed to the factory
     * below.
     */
    private final class ShoppingListsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent {
        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<DepartmentViewModel> departmentViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<ProductViewModel> productViewModelProvider;

        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        /**
         * All ViewModel providers are wired here once, so every later inject call on this instance
         * reuses the same provider objects.
         */
        private ShoppingListsFragmentSubcomponentImpl(ShoppingListsFragment shoppingListsFragmentArg) {

            initialize(shoppingListsFragmentArg);

        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
                ) {
            // The raw Provider casts are needed because Java generics are invariant: a
            // Provider<ShoppingListViewModel> is not a Provider<ViewModel>, so each one is widened
            // through the raw type to fit the map's value type. Keys are the concrete ViewModel
            // classes. A ViewModel that has no entry here cannot be produced by the factory built
            // from this map. Adding one means adding a provider field, wiring it in initialize,
            // adding a put here and raising the expected size passed to newMapBuilder, which is 8
            // for the eight entries.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }

        private ViewModelProviderFactory viewModelProviderFactory() {

            // A new map and a new factory are built on every call, so each injected fragment gets
            // its own ViewModelProviderFactory. The underlying providers stay the ones set up in
            // initialize.
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());


        }

        /**
         * Each ViewModel provider captures the current values of the outer component's provider
         * fields, because Java passes the field's value at call time. Every outer provider must
         * therefore already be assigned before a subcomponent is built; one still null here stays
         * null inside the ViewModel provider.
         */
        private void initialize(final ShoppingListsFragment shoppingListsFragmentArg) {

            // The arguments are positional and must follow the order of the ShoppingListViewModel
            // constructor parameters. Two providers of the same type swapped here would still
            // compile but inject the wrong use case.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider, provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            // The same repository and department selection providers also feed other ViewModels.
            // These providers are shared across ViewModels, not created separately for each one.
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // The twenty-two arguments follow the ShoppingListProductViewModel constructor order.
            // provideInsertProductIfNotExistsUseCaseProvider comes last, and
            // provideReflectShoppingListProductsChangesUseCaseProvider and
            // provideUpdateShoppingListUseCaseProvider appear in the middle, so reordering needs
            // care.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // provideNormalizePictureUseCaseProvider is typed as
            // Provider<NormalizeProductPictureUseCase> despite its name. It sits in the slot
            // before the department picture use case, and the two must not be swapped.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);


        }

        @Override
        public void inject(ShoppingListsFragment arg0) {
            // The fragment is injected in place; the returned instance is the same object and is
            // not needed here.
            injectShoppingListsFragment(arg0);
        }

        private ShoppingListsFragment injectShoppingListsFragment(ShoppingListsFragment instance) {
            // This sets the fragment's AndroidInjector, which its own children use for injection,
            // before the ViewModel factory is supplied.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // This supplies the factory that maps ViewModel classes to providers. Without it the
            // fragment would have no way to obtain any of the eight ViewModels registered in the
            // map.
            ShoppingListsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

    private final class ShoppingListsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent create(
                ShoppingListsFragment shoppingListsFragment) {
            // A null fragment is rejected here with a NullPointerException, so a subcomponent is
            // never built around a null argument.
            Preconditions.checkNotNull(shoppingListsFragment);
            return new ShoppingListsFragmentSubcomponentImpl(shoppingListsFragment);
        }
    }
}
