package it.belsario.intellilist.di;

import androidx.lifecycle.ViewModel;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.ui.card.CardViewModel;
import it.belsario.intellilist.ui.card.CardViewModel_Factory;
import it.belsario.intellilist.ui.department.DepartmentViewModel;
import it.belsario.intellilist.ui.department.DepartmentViewModel_Factory;
import it.belsario.intellilist.ui.dialog.UpdateProductDialog;
import it.belsario.intellilist.ui.dialog.UpdateProductDialog_MembersInjector;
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
 * The raw (Provider) casts in the view model map and the unchecked generic map build would
 * otherwise raise compiler warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent { 
  // These providers are shared by every subcomponent and are read directly through
  // DaggerAppComponent.this, so each one must be assigned before any subcomponent is created.
  private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;
  private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;
  private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;
  private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;
  private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;
  private Provider<ShareUseCase> provideShareUseCaseProvider;
  private Provider<ExportUseCase> provideExportUseCaseProvider;
  private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;
  private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;
  private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;
  private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;
  private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;
  private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;
  private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;
  private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;
  private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;
  private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;
  private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;
  private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;
  private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;
  private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;
  private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;
  private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;
  private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;
  private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;
  private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;
  private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;
  private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;
  private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;
  private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;
  private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;
  private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;
  private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;
  private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;
  private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;
  private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;
  private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;
  private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;
  private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;
  private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;
  // The field name leaves out "Product" even though the provided type is
  // NormalizeProductPictureUseCase. MainViewModel receives it under this name.
  private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;
  private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;
  private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;
  private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

  // Subcomponent that injects the Android injector and the view model factory into UpdateProductDialog.
  private final class UpdateProductDialogSubcomponentImpl implements ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent {
    /**
     * Each field is assigned once in initialize and only read afterwards. The map below refers to
     * all eight.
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
     * All setup is done up front in initialize, so the object is fully wired as soon as
     * construction returns.
     */
    private UpdateProductDialogSubcomponentImpl(UpdateProductDialog dialog) {
      initialize(dialog);
    }

    /**
     * A new map is built on every call, but it wraps the same provider fields each time. Calling
     * this twice yields equal contents, not shared instances.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The initial capacity of 8 matches the eight put calls below; adding or removing a view
      // model means changing both. Keys are the concrete view model classes, so the factory can
      // only serve a class that appears here exactly.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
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
     * Each injection gets its own factory instance backed by a fresh map from the providers above.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Every view model provider must be assigned here before viewModelProviderFactory() runs,
     * because the map copies whatever these fields hold at that moment; a field still null at that
     * point would put a null provider under its key. The constructor calls this first, so the
     * fields are set before inject can be reached.
     */
    private void initialize(final UpdateProductDialog dialog) {
      // Each factory receives the outer component's providers rather than built objects, so no
      // repository, use case or view model is created until a view model is actually requested.
      // Those outer fields must already be assigned when this subcomponent is constructed, since
      // their values are captured here.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(
          DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // The insert-product-if-not-exists provider is shared with the shopping list product view
      // model below, so both read the same outer field.
      this.productViewModelProvider = ProductViewModel_Factory.create(
          DaggerAppComponent.this.provideProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdateProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Arguments are positional and must follow the view model's constructor parameter order
      // exactly; with this many same-shaped providers, swapping two of matching type would still
      // compile.
      this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(
          DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider,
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
      // Shop view model wiring also takes the insert-missing-shop-departments provider, which the
      // shopping list product view model receives too.
      this.shopViewModelProvider = ShopViewModel_Factory.create(
          DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // This view model takes only three providers, in constructor order: repository, priorities
      // update, then select-shop-by-id.
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(
          DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // The visible-departments provider passed last here is the same outer field the product view
      // model receives.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(
          DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // The card repository provider and the insert-card-if-not-exists provider come from the
      // outer component's fields declared above.
      this.cardViewModelProvider = CardViewModel_Factory.create(
          DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // Department and shopping list repositories plus use cases from several areas meet here. The
      // order must still match the constructor, as with the other view models.
      this.mainViewModelProvider = MainViewModel_Factory.create(
          DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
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
     * Part of the subcomponent contract; the dialog itself is the only input, and no other state
     * is passed in.
     */
    @Override
    public void inject(UpdateProductDialog dialog) {
      // Injection happens on every call, so injecting the same dialog twice replaces both members
      // with new objects.
      injectUpdateProductDialog(dialog);
    }

    /**
     * Fills both injected members of the dialog and returns the same instance. The return value is
     * not used by inject.
     */
    private UpdateProductDialog injectUpdateProductDialog(UpdateProductDialog instance) {
      // The dialog's Android injector comes from the outer component, so every dialog uses the
      // app-wide dispatching injector.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // This is the only way the dialog gets view models from this graph; it holds the factory,
      // and the factory holds the providers.
      UpdateProductDialog_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // This is the entry point the Android injector uses to obtain one subcomponent per dialog
  // instance.
  private final class UpdateProductDialogSubcomponentFactory implements ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent create(UpdateProductDialog dialog) {
      // A null dialog is rejected here with a NullPointerException, before any subcomponent state
      // is built.
      Preconditions.checkNotNull(dialog);
      // A new subcomponent, with its own set of view model providers, is created for every dialog
      // passed in. Nothing is cached between dialogs.
      return new UpdateProductDialogSubcomponentImpl(dialog);
    }
  }
}
