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
import it.belsario.intellilist.ui.card.CardsFragment;
import it.belsario.intellilist.ui.card.CardsFragment_MembersInjector;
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
 * Root component that keeps one Provider per repository and use case. Inner subcomponents read
 * these fields through DaggerAppComponent.this, so every fragment built from this component draws
 * on the same Provider instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The subcomponent factory calls copy each Provider reference when a subcomponent is
   * initialized. A field must therefore be assigned before the first subcomponent is created, or
   * that subcomponent keeps a null reference even if the field is set later.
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
   * Per-fragment subcomponent for CardsFragment. Each instance builds its own set of ViewModel
   * providers, wired to the shared use-case providers of the enclosing component.
   */
  private final class CardsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent {
    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<DepartmentViewModel> departmentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    /**
     * The constructor does all the wiring through initialize, so the map and the factory below can
     * rely on every ViewModel provider field being set.
     */
    private CardsFragmentSubcomponentImpl(CardsFragment cardsFragment) {

      initialize(cardsFragment);

    }

    /**
     * Maps each ViewModel class to the Provider that creates it. ViewModelProviderFactory receives
     * this map and, going by its name, uses it to look up the requested class.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The size hint 8 matches the eight put calls. Adding a ViewModel means adding a put here,
      // raising the hint and adding a provider field. The raw (javax.inject.Provider) casts are
      // needed because generics are invariant: a Provider<CardViewModel> is not a
      // Provider<ViewModel> and would not compile as a map value without them.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (javax.inject.Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (javax.inject.Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (javax.inject.Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (javax.inject.Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (javax.inject.Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (javax.inject.Provider) departmentViewModelProvider).put(CardViewModel.class, (javax.inject.Provider) cardViewModelProvider).put(MainViewModel.class, (javax.inject.Provider) mainViewModelProvider).build();
    }

    /**
     * Builds a new factory and a new map on each call, but both wrap the same provider fields.
     * Each injection therefore gets its own factory backed by the providers set in initialize.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Only Provider objects are stored here, so no ViewModel or use case is built yet; that
     * happens when get() is called on a provider. Each create call is positional, so arguments
     * must follow the parameter order of the matching ViewModel factory. Because those factories
     * take the Provider references as they are now, the outer component's fields must already be
     * assigned.
     */
    private void initialize(final CardsFragment cardsFragment) {
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // The same use-case providers are handed to several ViewModels; for example,
      // provideInsertProductIfNotExistsUseCaseProvider also feeds ProductViewModel. Whether they
      // share one use-case instance depends on how those providers are scoped, not on this wiring.
      this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
      this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // MainViewModel gets two picture-normalizing providers. The product one is held in the field
      // named provideNormalizePictureUseCaseProvider, not
      // provideNormalizeProductPictureUseCaseProvider.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
    }

    /**
     * Entry point used when a CardsFragment is injected. The fragment passed here is filled in
     * place.
     */
    @Override
    public void inject(CardsFragment cardsFragment) {
      injectCardsFragment(cardsFragment);
    }

    /**
     * Sets the two members CardsFragment takes. The outer component's dispatching injector lets
     * DaggerFragment inject anything nested under it, and the provider factory is what the
     * fragment uses to obtain its ViewModels. The same instance is returned so the call can be
     * chained.
     */
    private CardsFragment injectCardsFragment(CardsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CardsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Creates one CardsFragment subcomponent per fragment instance.
   */
  private final class CardsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent create(CardsFragment cardsFragment) {
      // A null fragment fails here with a NullPointerException before any providers are wired.
      Preconditions.checkNotNull(cardsFragment);
      return new CardsFragmentSubcomponentImpl(cardsFragment);
    }
  }
}
