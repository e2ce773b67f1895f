package it.belsario.intellilist.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.persistance.ProductDao;
import it.belsario.intellilist.persistance.ShopDao;
import it.belsario.intellilist.persistance.ShopDepartmentDao;
import it.belsario.intellilist.persistance.ShoppingListDao;
import it.belsario.intellilist.persistance.ShoppingListProductDao;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.repository.ProductDaoRepository;
import it.belsario.intellilist.repository.ShopDaoRepository;
import it.belsario.intellilist.repository.ShopDepartmentDaoRepository;
import it.belsario.intellilist.repository.ShoppingListDaoRepository;
import it.belsario.intellilist.repository.ShoppingListProductDaoRepository;
import it.belsario.intellilist.ui.card.CardsFragment;
import it.belsario.intellilist.ui.department.DepartmentsFragment;
import it.belsario.intellilist.ui.dialog.CardDialog;
import it.belsario.intellilist.ui.dialog.ProductDialog;
import it.belsario.intellilist.ui.dialog.ShowCardDialog;
import it.belsario.intellilist.ui.dialog.UpdateProductDialog;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainFragment;
import it.belsario.intellilist.ui.product.ProductsFragment;
import it.belsario.intellilist.ui.shop.ShopsFragment;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment;
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardUseCase;
import it.belsario.intellilist.usecase.card.UpdateCardsUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.department.SelectAllDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectAllVisibleDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.SelectDepartmentByNameUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentUseCase;
import it.belsario.intellilist.usecase.department.UpdateDepartmentsUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.UpdateProductUseCase;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shop.SelectShopByIdUseCase;
import it.belsario.intellilist.usecase.shop.UpdateShopUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.SelectMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shopdepartment.UpdatePrioritiesUseCase;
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
import it.belsario.intellilist.usecase.shoppinglist.UncheckListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UnshareUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListOrderUseCase;
import it.belsario.intellilist.usecase.shoppinglist.UpdateShoppingListUseCase;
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
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductIfBothExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.UpdateShoppingListProductUseCase;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root dependency graph for the app, built from a single Application. Fields run from database and
 * DAOs, through repositories and use cases, to per-screen subcomponent factories. The declaration
 * order follows that layering: each provider only depends on providers declared earlier in the
 * list.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;

  private Provider<IntelliListDatabase> provideIntelliListDatabaseProvider;

  private Provider<ShoppingListDao> provideShoppingListDaoProvider;

  private Provider<ShoppingListDaoRepository> provideShoppingListDaoRepositoryProvider;

  private Provider<ShopDao> provideShopDaoProvider;

  private Provider<ShopDaoRepository> provideShopDaoRepositoryProvider;

  private Provider<ShopDepartmentDao> provideShopDepartmentDaoProvider;

  private Provider<ShopDepartmentDaoRepository> provideShopDepartmentDaoRepositoryProvider;

  private Provider<ProductDao> provideProductDaoProvider;

  private Provider<CardDao> provideCardDaoProvider;

  private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

  private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;

  private Provider<ShoppingListProductDao> provideShoppingListProductDaoProvider;

  private Provider<ShoppingListProductDaoRepository> provideShoppingListProductDaoRepositoryProvider;

  private Provider<DepartmentDao> provideDepartmentDaoProvider;

  private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

  private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;

  private Provider<UpdateShoppingListProductUseCase> provideUpdateShoppingListProductUseCaseProvider;

  private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

  private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

  private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

  private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

  private Provider<UpdateProductIfNotExistsUseCase> provideUpdateProductIfNotExistsUseCaseProvider;

  private Provider<UpdateProductUseCase> provideUpdateProductUseCaseProvider;

  private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

  private Provider<UpdateProductAndShoppingListProductUseCase> provideUpdateProductAndShoppingListProductUseCaseProvider;

  private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

  private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

  private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

  private Provider<UpdateShoppingListOrderUseCase> provideUpdateShoppingListOrderUseCaseProvider;

  private Provider<UpdateShoppingListUseCase> provideUpdateShoppingListUseCaseProvider;

  private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;

  private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

  private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

  private Provider<UpdateShopUseCase> provideUpdateShopUseCaseProvider;

  private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

  private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

  private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;

  private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

  private Provider<UpdateDepartmentIfNotExistsUseCase> provideUpdateDepartmentIfNotExistsUseCaseProvider;

  private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;

  private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

  private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

  private Provider<UpdateCardUseCase> provideUpdateCardUseCaseProvider;

  private Provider<UpdateCardsUseCase> provideUpdateCardsUseCaseProvider;

  private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

  private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

  private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;

  private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

  private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

  private Provider<UpdateDepartmentUseCase> provideUpdateDepartmentUseCaseProvider;

  private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;

  private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

  private Provider<UpdateDepartmentsUseCase> provideUpdateDepartmentsUseCaseProvider;

  private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

  private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;

  private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

  private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

  private Provider<UncheckListUseCase> provideUncheckListUseCaseProvider;

  private Provider<ExportUseCase> provideExportUseCaseProvider;

  private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

  private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

  private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;

  private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;

  /**
   * The field name lacks "Product", but the type is NormalizeProductPictureUseCase; search by
   * type, not by name, when tracing its uses.
   */
  private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

  private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

  private Provider<ShareUseCase> provideShareUseCaseProvider;

  private Provider<UnshareUseCase> provideUnshareUseCaseProvider;

  private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

  private Provider<UpdateFirebaseProductUseCase> provideUpdateFirebaseProductUseCaseProvider;

  private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

  private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

  private Provider<UpdatePrioritiesUseCase> provideUpdatePrioritiesUseCaseProvider;

  private Provider<UpdateProductAndShoppingListProductIfBothExistsUseCase> provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider;

  /**
   * One subcomponent factory per injectable activity, fragment or dialog. Each field needs a
   * matching put in the map below, or instances of that class cannot be injected through the
   * dispatching injector.
   */
  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory> shoppingListsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory> shopsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory> shoppingListProductFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory> shoppingListMultiProductFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory> shopDepartmentFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory> departmentsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory> cardsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory> productsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory> productDialogSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory> updateProductDialogSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory> cardDialogSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory> showCardDialogSubcomponentFactoryProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * Application is non-null.
   */
  private DaggerAppComponent(final Application applicationParam) {

    // Assigns the provider fields; the injector map reads the subcomponent factory fields, so that
    // map must not be built before this returns.
    initialize(applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, reading the factory provider fields as they are at that
   * moment. Duplicate keys are not expected; each class appears once.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Size hint 14 equals the number of put calls below; keep the two in step when adding or
    // removing an entry. Keys are exact classes, so a subclass of one of these activities,
    // fragments or dialogs gets no entry of its own and will not match. Each cast to raw Provider
    // is needed because Java generics are invariant: a Provider of a specific subcomponent Factory
    // is not a Provider<AndroidInjector.Factory<?>>, even though the factory type itself is an
    // AndroidInjector.Factory.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
        .put(ShoppingListsFragment.class, (Provider) shoppingListsFragmentSubcomponentFactoryProvider)
        .put(ShopsFragment.class, (Provider) shopsFragmentSubcomponentFactoryProvider)
        .put(ShoppingListProductFragment.class, (Provider) shoppingListProductFragmentSubcomponentFactoryProvider)
        .put(ShoppingListMultiProductFragment.class, (Provider) shoppingListMultiProductFragmentSubcomponentFactoryProvider)
        .put(ShopDepartmentFragment.class, (Provider) shopDepartmentFragmentSubcomponentFactoryProvider)
        .put(DepartmentsFragment.class, (Provider) departmentsFragmentSubcomponentFactoryProvider)
        .put(CardsFragment.class, (Provider) cardsFragmentSubcomponentFactoryProvider)
        .put(ProductsFragment.class, (Provider) productsFragmentSubcomponentFactoryProvider)
        .put(ProductDialog.class, (Provider) productDialogSubcomponentFactoryProvider)
        .put(UpdateProductDialog.class, (Provider) updateProductDialogSubcomponentFactoryProvider)
        .put(CardDialog.class, (Provider) cardDialogSubcomponentFactoryProvider)
        .put(ShowCardDialog.class, (Provider) showCardDialogSubcomponentFactoryProvider)
        .build();
  }

  /**
   * The unchecked warning comes from the raw Provider casts in the map and from the inferred type
   * of the empty map; it is suppressed rather than fixed.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map is keyed by class name and is always empty here, so every lookup goes through
    // the class-keyed map above. Each call builds a fresh map and a new dispatching injector;
    // nothing is cached between calls.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * The only way to construct a DaggerAppComponent. An Application must be supplied before
   * build().
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // Null is rejected here with a NullPointerException, so the failure points at the caller
      // instead of surfacing later in build(). Calling this again replaces the earlier value; the
      // last one wins.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application(...) was never called. That happens at build
      // time rather than on first use. build may be called more than once; each call yields a
      // separate component wrapping the same Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }
}
