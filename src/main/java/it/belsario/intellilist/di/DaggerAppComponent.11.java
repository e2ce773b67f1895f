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
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment_MembersInjector;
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
 * Classe per l'iniezione di dipendenze
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The outer providers get no initializer, so they stay null until assigned. Subcomponents read
   * them when they are created.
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

  /**
   * This field holds the NormalizeProductPictureUseCase even though its name drops "Product".
   * MainViewModel reads it under this name.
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
   * This is an inner class, not a static one, so it can reach the outer providers through
   * DaggerAppComponent.this. Each instance serves one ShoppingListProductFragment.
   */
  private final class ShoppingListProductFragmentSubcomponentImpl
      implements ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent {
    /**
     * There is one provider per ViewModel type. These are null until initialize runs from the
     * constructor, and each subcomponent keeps its own set.
     */
    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<DepartmentViewModel> departmentViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    /**
     * This is private, so new instances come only from
     * ShoppingListProductFragmentSubcomponentFactory, after its null check.
     */
    private ShoppingListProductFragmentSubcomponentImpl(ShoppingListProductFragment fragment) {
      initialize(fragment);
    }

    /**
     * Maps each ViewModel class to the provider that builds it, so a lookup by class gets the
     * right instance. The raw Provider casts are needed because Java generics are invariant: a
     * Provider of ShoppingListViewModel is not a Provider of ViewModel. A fresh map is built on
     * every call.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The expected size 8 matches the eight puts below. Adding a ViewModel means adding its
      // provider field, assigning it in initialize, adding a put here and raising this number.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
          .put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider)
          .put(ProductViewModel.class, (Provider) productViewModelProvider)
          .put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider)
          .put(ShopViewModel.class, (Provider) shopViewModelProvider)
          .put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider)
          .put(DepartmentViewModel.class, (Provider) departmentViewModelProvider)
          .put(CardViewModel.class, (Provider) cardViewModelProvider)
          .put(MainViewModel.class, (Provider) mainViewModelProvider)
          .build();
    }

    /**
     * Each call wraps a newly built map in a new factory. Instances built with it still come from
     * the same providers.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * All eight providers are assigned here from the constructor, before any map or factory is
     * built. The outer providers are read at this moment and passed by value, so each outer field
     * must already be set when a subcomponent is created; one still null here stays null inside
     * the view model factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ShoppingListProductFragment fragment) {
      // Factory arguments are positional and must follow the parameter order of the matching
      // create method. Outer providers are shared, so the same instance can reach several view
      // models; the update shopping list provider, for example, goes to this, the shopping list
      // product and the main view model.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdateProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // This is the largest set, 22 providers. Insert product if not exists and reflect product
      // changes are the same outer providers that ProductViewModel also receives.
      this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider,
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
      this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // The main view model takes both the department and the shopping list repositories, plus the
      // two picture normalizing use cases.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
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

    /**
     * The return value of the helper is ignored; the fragment is changed in place.
     */
    @Override
    public void inject(ShoppingListProductFragment fragment) {
      injectShoppingListProductFragment(fragment);
    }

    private ShoppingListProductFragment injectShoppingListProductFragment(
        ShoppingListProductFragment instance) {
      // The fragment's android injector is the outer component's dispatching injector, not one
      // scoped to this subcomponent.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each injected fragment gets its own ViewModelProviderFactory, built from this
      // subcomponent's providers.
      ShoppingListProductFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  /**
   * Creates one subcomponent per fragment handed in, so every injected fragment gets a separate
   * set of view model providers.
   */
  private final class ShoppingListProductFragmentSubcomponentFactory
      implements ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent create(
        ShoppingListProductFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent or
      // provider is built.
      Preconditions.checkNotNull(fragment);
      // Construction runs initialize, so the returned subcomponent already has all its view model
      // providers set.
      return new ShoppingListProductFragmentSubcomponentImpl(fragment);
    }
  }
}
