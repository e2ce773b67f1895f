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
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment;
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment_MembersInjector;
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
 * App-level component holding one provider per repository and use case. Subcomponents read these
 * fields instead of building their own, so every screen draws from the same providers.
 */
public final class DaggerAppComponent implements AppComponent {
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
    /**
     * The name leaves out "Product", but the type is NormalizeProductPictureUseCase. Keep that in
     * mind when pairing it with the department picture provider.
     */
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
     * Creates one subcomponent per fragment instance. The subcomponent keeps no reference to the
     * fragment after creation; the fragment is passed again to inject.
     */
    private final class ShoppingListMultiProductFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory {
        @Override
                public ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent create(ShoppingListMultiProductFragment instance) {
                    // Rejects a null fragment here with a NullPointerException, so the failure
                    // shows at creation rather than later inside inject.
                    Preconditions.checkNotNull(instance);
                    return new ShoppingListMultiProductFragmentSubcomponentImpl(instance);
                }
    }

    /**
     * An inner, non-static class, so it reaches the outer component's providers through
     * DaggerAppComponent.this instead of keeping copies. The eight ViewModel providers below live
     * for as long as this subcomponent.
     */
    private final class ShoppingListMultiProductFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent {
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;
        private Provider<ProductViewModel> productViewModelProvider;
        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;
        private Provider<ShopViewModel> shopViewModelProvider;
        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;
        private Provider<DepartmentViewModel> departmentViewModelProvider;
        private Provider<CardViewModel> cardViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * Providers are assigned in the constructor, so they are always set before inject can run.
         */
        private ShoppingListMultiProductFragmentSubcomponentImpl(ShoppingListMultiProductFragment instance) {
            initialize(instance);
        }

        /**
         * Built anew on each call and keyed by ViewModel class, so a class put twice keeps only
         * one provider. The capacity hint of 8 equals the number of puts. Adding a ViewModel
         * therefore needs a provider field, an assignment in initialize, one more put and a larger
         * hint. The map holds providers, not instances, so no ViewModel is built until the factory
         * asks for that class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, shoppingListViewModelProvider).put(ProductViewModel.class, productViewModelProvider).put(ShoppingListProductViewModel.class, shoppingListProductViewModelProvider).put(ShopViewModel.class, shopViewModelProvider).put(ShopDepartmentViewModel.class, shopDepartmentViewModelProvider).put(DepartmentViewModel.class, departmentViewModelProvider).put(CardViewModel.class, cardViewModelProvider).put(MainViewModel.class, mainViewModelProvider).build();
        }

        /**
         * Returns a new factory on every call, built over a new map from
         * mapOfClassOfAndProviderOfViewModel.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The outer providers are read here and handed to each factory by reference. They must
         * already be assigned when this subcomponent is created, or the factories hold nulls that
         * only fail on first use.
         */
        private void initialize(final ShoppingListMultiProductFragment instance) {
            // Each create call takes its arguments positionally, in the order of that ViewModel's
            // constructor parameters. When a constructor changes, this argument list has to change
            // with it in the same order.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
            this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Several use cases reach more than one ViewModel through the same outer provider.
            // Here InsertProductIfNotExists is passed last and ReflectShoppingListProductsChanges
            // is passed mid-list, and both also go to ProductViewModel. Replacing one of these
            // outer providers changes what both ViewModels receive.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
            this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
            // MainViewModel receives the provider stored as
            // provideNormalizePictureUseCaseProvider, whose type is
            // NormalizeProductPictureUseCase. The department version follows it as the last
            // argument.
            this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Only entry point for field injection. The instance returned by the helper is dropped
         * because the fragment is filled in place.
         */
        @Override
        public void inject(ShoppingListMultiProductFragment shoppingListMultiProductFragment) {
            injectShoppingListMultiProductFragment(shoppingListMultiProductFragment);
        }

        /**
         * The inherited DaggerFragment member is set before the fragment's own provider factory,
         * so supertype fields are filled before subclass fields.
         */
        private ShoppingListMultiProductFragment injectShoppingListMultiProductFragment(ShoppingListMultiProductFragment instance) {
            // Hands the fragment the component-wide dispatching injector, so fragments hosted
            // inside it are injected through the same app-level bindings.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // Each injection gets its own ViewModelProviderFactory over a fresh map. Two fragments
            // therefore never share a factory object, though they share the outer providers behind
            // it.
            ShoppingListMultiProductFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }
}
