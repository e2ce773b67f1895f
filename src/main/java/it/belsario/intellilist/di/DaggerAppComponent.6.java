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
import it.belsario.intellilist.ui.product.ProductsFragment;
import it.belsario.intellilist.ui.product.ProductsFragment_MembersInjector;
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
 * Root graph implementing AppComponent. Each provider field supplies one use case or repository
 * and is read by the inner subcomponent through DaggerAppComponent.this. The fields are not final,
 * so their values are fixed only once they are assigned, and any subcomponent created earlier
 * keeps whatever was there at that moment.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

  private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

  private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

  private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

  private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

  private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

  private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

  private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

  private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

  private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

  /**
   * Repository providers sit alongside the use case providers. A ViewModel factory receives the
   * repository provider itself, not a repository instance, so nothing is built until the ViewModel
   * is requested.
   */
  private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

  private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

  private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

  private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

  private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;

  private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;

  private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

  private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;

  private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

  private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;

  private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;

  private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

  private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

  private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

  private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

  private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

  private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

  private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

  private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;

  private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

  private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

  private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

  private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;

  private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

  private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;

  private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

  private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

  private Provider<ShareUseCase> provideShareUseCaseProvider;

  private Provider<ExportUseCase> provideExportUseCaseProvider;

  private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;

  private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;

  private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

  /**
   * The field name says "Product" only implicitly. It is passed to MainViewModel next to
   * provideNormalizeDepartmentPictureUseCaseProvider, and the two must not be swapped in that
   * call.
   */
  private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

  private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

  /**
   * Creates one subcomponent per ProductsFragment instance. A null fragment is rejected before any
   * provider wiring happens.
   */
  private final class ProductsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent create(ProductsFragment instance) {
      // Throws NullPointerException on null, so no subcomponent exists for a missing fragment.
      Preconditions.checkNotNull(instance);
      return new ProductsFragmentSubcomponentImpl(instance);
    }
  }

  /**
   * Per-fragment graph holding one provider for each of the eight ViewModels. Every one of them
   * wraps providers owned by the enclosing DaggerAppComponent. Use cases and repositories
   * therefore come from the outer graph, while the ViewModel providers themselves are rebuilt for
   * each subcomponent.
   */
  private final class ProductsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent {
    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<DepartmentViewModel> departmentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    /**
     * Every ViewModel provider is assigned before the constructor returns. inject can therefore
     * rely on all eight map entries being non-null, as long as the outer fields were set.
     */
    private ProductsFragmentSubcomponentImpl(ProductsFragment instance) {
      initialize(instance);
    }

    /**
     * Builds a new map on every call, keyed by ViewModel class. The 8 is the expected size and
     * matches the eight puts below, so keep it in step when a ViewModel is added or removed. A
     * ViewModel class that is not put here has no entry in the map. Putting the same class twice
     * leaves only the later provider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
          .put(ShoppingListViewModel.class, shoppingListViewModelProvider)
          .put(ProductViewModel.class, productViewModelProvider)
          .put(ShoppingListProductViewModel.class, shoppingListProductViewModelProvider)
          .put(ShopViewModel.class, shopViewModelProvider)
          .put(ShopDepartmentViewModel.class, shopDepartmentViewModelProvider)
          .put(DepartmentViewModel.class, departmentViewModelProvider)
          .put(CardViewModel.class, cardViewModelProvider)
          .put(MainViewModel.class, mainViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a freshly built map in a new factory. Two calls never return the same
     * factory object, although both factories hold the same providers.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The outer provider fields are read here, once, and their current values are passed into each
     * ViewModel factory. They must already be assigned when a subcomponent is created. A field
     * still null at this point stays null inside that factory, and later reassigning the field
     * does not reach it. Arguments to each create call are positional, so their order must follow
     * the parameter order that factory expects.
     */
    private void initialize(final ProductsFragment instance) {
      shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // The product ViewModel gets both provideSelectAllDepartmentsUseCaseProvider and
      // provideSelectAllVisibleDepartmentsUseCaseProvider. Their types differ, so swapping them
      // would not compile, but their relative position still has to match the factory.
      productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdateProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // This is the widest ViewModel, with twenty-two providers.
      // provideInsertProductIfNotExistsUseCaseProvider is passed both second-to-last-but-none and
      // again as the final argument. provideReflectShoppingListProductsChangesUseCaseProvider is
      // the same object handed to the product ViewModel above. Whether the two ViewModels end up
      // with the same use case instance depends on how that outer provider is scoped, not on this
      // code.
      shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider,
          DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider,
          DaggerAppComponent.this.provideUncheckListUseCaseProvider,
          DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider,
          DaggerAppComponent.this.provideEndShoppingUseCaseProvider,
          DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
      // provideInsertMissingShopDepartmentsUseCaseProvider is shared with
      // ShoppingListProductViewModel.
      shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // provideSelectAllVisibleDepartmentsUseCaseProvider is the same provider object given to
      // ProductViewModel.
      departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // MainViewModel draws on both the department and shopping-list repositories, plus several
      // shopping-list-product use cases. Among them,
      // provideDeleteShoppingListProductUseCaseProvider and
      // provideInsertProductAndShoppingListProductUseCaseProvider are the same provider objects
      // given to ShoppingListProductViewModel.
      mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideUnshareUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider,
          DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider,
          DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider,
          DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider,
          DaggerAppComponent.this.provideNormalizePictureUseCaseProvider,
          DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
    }

    @Override
    public void inject(ProductsFragment instance) {
      // The returned instance is not needed here because injection mutates the fragment in place.
      injectProductsFragment(instance);
    }

    /**
     * Assigns the fragment's injected members directly and returns the same instance. The
     * AndroidInjector comes from the enclosing component, so child fragments are injected through
     * the app-wide dispatcher rather than this subcomponent. The provider factory is new on every
     * call, so injecting the same fragment twice replaces its factory with another one backed by
     * the same providers.
     */
    private ProductsFragment injectProductsFragment(ProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ProductsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }
}
