/*
 * Builds the app's object graph with Dagger and hands parts of it to Android screens.
 * AppComponent.builder().application(app).build() runs initialize, which stores scoped providers
 * for the database, its seven DAOs, the repositories and the use cases. DoubleCheck makes each of
 * them create its object on the first get and reuse it for the life of the component.
 * inject(BaseApplication) gives the application a DispatchingAndroidInjector whose class-keyed map
 * points each of fourteen activity, fragment and dialog classes at a factory for a per-screen
 * subcomponent. Twelve of those subcomponents build eight view-model providers over the shared
 * use-case providers and inject a ViewModelProviderFactory along with a dispatching injector,
 * while the two card dialog subcomponents inject only the dispatching injector. Subcomponents read
 * the outer provider fields, so none may be created before initialize has returned.
 */
package it.belsario.intellilist.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import it.belsario.intellilist.BaseApplication;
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
import it.belsario.intellilist.ui.card.CardViewModel;
import it.belsario.intellilist.ui.card.CardViewModel_Factory;
import it.belsario.intellilist.ui.card.CardsFragment;
import it.belsario.intellilist.ui.card.CardsFragment_MembersInjector;
import it.belsario.intellilist.ui.department.DepartmentViewModel;
import it.belsario.intellilist.ui.department.DepartmentViewModel_Factory;
import it.belsario.intellilist.ui.department.DepartmentsFragment;
import it.belsario.intellilist.ui.department.DepartmentsFragment_MembersInjector;
import it.belsario.intellilist.ui.dialog.CardDialog;
import it.belsario.intellilist.ui.dialog.ProductDialog;
import it.belsario.intellilist.ui.dialog.ProductDialog_MembersInjector;
import it.belsario.intellilist.ui.dialog.ShowCardDialog;
import it.belsario.intellilist.ui.dialog.UpdateProductDialog;
import it.belsario.intellilist.ui.dialog.UpdateProductDialog_MembersInjector;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainActivity_MembersInjector;
import it.belsario.intellilist.ui.main.MainFragment;
import it.belsario.intellilist.ui.main.MainFragment_MembersInjector;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.main.MainViewModel_Factory;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.ui.product.ProductViewModel_Factory;
import it.belsario.intellilist.ui.product.ProductsFragment;
import it.belsario.intellilist.ui.product.ProductsFragment_MembersInjector;
import it.belsario.intellilist.ui.shop.ShopViewModel;
import it.belsario.intellilist.ui.shop.ShopViewModel_Factory;
import it.belsario.intellilist.ui.shop.ShopsFragment;
import it.belsario.intellilist.ui.shop.ShopsFragment_MembersInjector;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentFragment_MembersInjector;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel_Factory;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListsFragment_MembersInjector;
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment;
import it.belsario.intellilist.ui.shoppinglistmultiproducts.ShoppingListMultiProductFragment_MembersInjector;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductFragment_MembersInjector;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel_Factory;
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
 *
 * <p>The raw (Provider) casts in the view model map and the unchecked generic map build would
 * otherwise raise compiler warnings across the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Filled from the Application given to the builder, wrapped by InstanceFactory. Within this
  // graph only the database factory reads it, so every DAO, repository and use case reaches the
  // Application only through the database provider.
  private Provider<Application> applicationProvider;

  // Scoped provider for the one IntelliListDatabase of this component. All seven DAO providers
  // take it. Because DoubleCheck defers the first get, the database is opened when some DAO is
  // first requested, not when the component is built.
  private Provider<IntelliListDatabase> provideIntelliListDatabaseProvider;

  // Scoped ShoppingListDao. Thirteen providers built in initialize take it, among them the
  // shopping list repository, the share, export and unshare use cases, and DeleteShopUseCase,
  // which pairs it with the shop DAO.
  private Provider<ShoppingListDao> provideShoppingListDaoProvider;

  // Repository built over the shopping list DAO. Every subcomponent passes this same scoped
  // instance to both ShoppingListViewModel and MainViewModel, so the two view models never hold
  // separate repositories.
  private Provider<ShoppingListDaoRepository> provideShoppingListDaoRepositoryProvider;

  // Scoped ShopDao. Six providers read it: the shop repository, the insert, update, delete and
  // select-by-id shop use cases, and InsertMissingShopDepartmentsUseCase, which also needs the
  // shop-department DAO.
  private Provider<ShopDao> provideShopDaoProvider;

  // Shop repository; in the view-model wiring only ShopViewModel receives it.
  private Provider<ShopDaoRepository> provideShopDaoRepositoryProvider;

  // Scoped ShopDepartmentDao. It feeds the shop-department repository, UpdatePrioritiesUseCase,
  // and both the insert-missing and select-missing shop department use cases.
  private Provider<ShopDepartmentDao> provideShopDepartmentDaoProvider;

  // Shop-department repository, read only by ShopDepartmentViewModel.
  private Provider<ShopDepartmentDaoRepository> provideShopDepartmentDaoRepositoryProvider;

  // Scoped ProductDao. Fourteen providers take it. Several of them, such as EndShoppingUseCase and
  // the combined product-and-list-entry use cases, pair it with the shopping-list-product DAO.
  private Provider<ProductDao> provideProductDaoProvider;

  // Scoped CardDao. Only the card repository and the five card use cases take it, so it only has
  // to be assigned before those six providers in initialize.
  private Provider<CardDao> provideCardDaoProvider;

  // Card repository; CardViewModel is its only reader.
  private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

  // Product repository; only ProductViewModel is given it.
  private Provider<ProductDaoRepository> provideProductDaoRepositoryProvider;

  // Scoped ShoppingListProductDao. It is the DAO with the most consumers: twenty-three providers
  // in initialize take it, alone or together with the product or shopping list DAO.
  private Provider<ShoppingListProductDao> provideShoppingListProductDaoProvider;

  // Repository over the shopping-list-product DAO, passed only to ShoppingListProductViewModel.
  private Provider<ShoppingListProductDaoRepository> provideShoppingListProductDaoRepositoryProvider;

  // Scoped DepartmentDao. Fourteen providers take it.
  // CreateShoppingListWithImportedProductsUseCase is the only one that combines it with other
  // DAOs: product, shopping list and shopping-list-product.
  private Provider<DepartmentDao> provideDepartmentDaoProvider;

  // Department repository. DepartmentViewModel and MainViewModel share this scoped instance.
  private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

  // Built from the shopping-list-product DAO alone; only MainViewModel receives it.
  private Provider<SelectShoppingListProductByDbKeyUseCase> provideSelectShoppingListProductByDbKeyUseCaseProvider;

  // Built from the shopping-list-product DAO; only ShoppingListProductViewModel receives it.
  private Provider<UpdateShoppingListProductUseCase> provideUpdateShoppingListProductUseCaseProvider;

  // Built from the shopping-list-product DAO; handed only to ShoppingListProductViewModel, next to
  // the plain insert use case.
  private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

  // Unlike the plain insert, this one is built from both the product DAO and the
  // shopping-list-product DAO. Only ShoppingListProductViewModel receives it.
  private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

  // Built from the shopping-list-product DAO alone; ShoppingListProductViewModel is its only
  // consumer.
  private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

  // Built from the product DAO. Both ProductViewModel and ShoppingListProductViewModel receive it,
  // the latter as its last constructor argument. Because it is scoped, the two share one instance.
  private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

  // Built from the product DAO; only ProductViewModel receives it.
  private Provider<UpdateProductIfNotExistsUseCase> provideUpdateProductIfNotExistsUseCaseProvider;

  // Built from the product DAO; only ProductViewModel receives it.
  private Provider<UpdateProductUseCase> provideUpdateProductUseCaseProvider;

  // Takes the product and shopping-list-product DAOs. It is shared by ShoppingListProductViewModel
  // and MainViewModel.
  private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

  // Takes the same two DAOs as the insert counterpart, but only MainViewModel receives it.
  // ShoppingListProductViewModel instead gets the separate if-both-exist variant.
  private Provider<UpdateProductAndShoppingListProductUseCase> provideUpdateProductAndShoppingListProductUseCaseProvider;

  // Built from the product DAO; only ProductViewModel receives it.
  private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

  // Built from the shopping-list-product DAO; only MainViewModel receives it.
  private Provider<SelectShoppingListProductsByShoppingListIdUseCase> provideSelectShoppingListProductsByShoppingListIdUseCaseProvider;

  // Built from the shopping-list-product DAO. Shared by ShoppingListProductViewModel and
  // MainViewModel.
  private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

  // Built from the shopping list DAO. Both ShoppingListProductViewModel and MainViewModel receive
  // this one scoped instance.
  private Provider<UpdateShoppingListOrderUseCase> provideUpdateShoppingListOrderUseCaseProvider;

  // Built from the shopping list DAO. It is the use case passed to the most view models:
  // ShoppingListViewModel, ShoppingListProductViewModel and MainViewModel all get the same
  // instance.
  private Provider<UpdateShoppingListUseCase> provideUpdateShoppingListUseCaseProvider;

  // Built from the shopping list DAO; only ShoppingListProductViewModel receives it.
  private Provider<SelectShoppingListByIdUseCase> provideSelectShoppingListByIdUseCaseProvider;

  // Built from the shopping list DAO; only ShoppingListViewModel receives it.
  private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

  // Built from the shop DAO; passed to ShopViewModel.
  private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

  // Built from the shop DAO; passed to ShopViewModel.
  private Provider<UpdateShopUseCase> provideUpdateShopUseCaseProvider;

  // Needs both the shop DAO and the shopping list DAO, so both must be assigned before it in
  // initialize. Only ShopViewModel receives it.
  private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

  // Needs the shop DAO and the shop-department DAO. ShopViewModel and ShoppingListProductViewModel
  // share it.
  private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

  // Built from the shop DAO. It goes to ShopDepartmentViewModel, not ShopViewModel.
  private Provider<SelectShopByIdUseCase> provideSelectShopByIdUseCaseProvider;

  // Built from the department DAO; only DepartmentViewModel receives it.
  private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

  // Built from the department DAO; only DepartmentViewModel receives it.
  private Provider<UpdateDepartmentIfNotExistsUseCase> provideUpdateDepartmentIfNotExistsUseCaseProvider;

  // Built from the department DAO; only MainViewModel receives it.
  private Provider<SelectDepartmentByNameUseCase> provideSelectDepartmentByNameUseCaseProvider;

  // Built from the card DAO; only CardViewModel receives it.
  private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

  // Built from the department DAO; only DepartmentViewModel receives it.
  private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

  // Built from the card DAO; passed to CardViewModel as a separate dependency from the plural
  // update use case.
  private Provider<UpdateCardUseCase> provideUpdateCardUseCaseProvider;

  // Built from the card DAO; passed to CardViewModel.
  private Provider<UpdateCardsUseCase> provideUpdateCardsUseCaseProvider;

  // Built from the card DAO; passed to CardViewModel.
  private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

  // Built from the card DAO; passed to CardViewModel alongside the plain delete use case.
  private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

  // Unlike the insert-missing use case, this one takes only the shop-department DAO. Only
  // ShoppingListProductViewModel receives it.
  private Provider<SelectMissingShopDepartmentsUseCase> provideSelectMissingShopDepartmentsUseCaseProvider;

  // Built from the department DAO. MainViewModel receives it, while DepartmentViewModel gets the
  // if-not-exists insert instead.
  private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

  // Built from the department DAO; only DepartmentViewModel receives it.
  private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

  // Built from the department DAO; only DepartmentViewModel receives it.
  private Provider<UpdateDepartmentUseCase> provideUpdateDepartmentUseCaseProvider;

  // Built from the department DAO. ProductViewModel and DepartmentViewModel share this instance.
  private Provider<SelectAllVisibleDepartmentsUseCase> provideSelectAllVisibleDepartmentsUseCaseProvider;

  // Built from the department DAO; only MainViewModel receives it.
  private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

  // Built from the department DAO; only MainViewModel receives it.
  private Provider<UpdateDepartmentsUseCase> provideUpdateDepartmentsUseCaseProvider;

  // Built from the shopping list DAO; only ShoppingListViewModel receives it.
  private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

  // Built from the department DAO. ProductViewModel is given both this and the visible-only
  // department selection.
  private Provider<SelectAllDepartmentsUseCase> provideSelectAllDepartmentsUseCaseProvider;

  // Built from the shopping list DAO alone; only ShoppingListViewModel receives it.
  private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

  // Takes the product and shopping-list-product DAOs; only ShoppingListProductViewModel receives
  // it.
  private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

  // Built from the shopping-list-product DAO; only ShoppingListProductViewModel receives it.
  private Provider<UncheckListUseCase> provideUncheckListUseCaseProvider;

  // Takes the shopping list and shopping-list-product DAOs; only ShoppingListViewModel receives
  // it.
  private Provider<ExportUseCase> provideExportUseCaseProvider;

  // Takes the shopping list and shopping-list-product DAOs; only ShoppingListProductViewModel
  // receives it.
  private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

  // Built from the shopping-list-product DAO; only ShoppingListProductViewModel receives it.
  private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

  // Built from the shopping-list-product DAO alone. ProductViewModel and
  // ShoppingListProductViewModel share it.
  private Provider<ReflectShoppingListProductsChangesUseCase> provideReflectShoppingListProductsChangesUseCaseProvider;

  // Unlike the changes counterpart, this takes both the product and shopping-list-product DAOs.
  // Only ProductViewModel receives it.
  private Provider<ReflectShoppingListProductsDeleteUseCase> provideReflectShoppingListProductsDeleteUseCaseProvider;

  // Typed NormalizeProductPictureUseCase and built from the product DAO; only MainViewModel
  // receives it.
  private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

  // Built from the department DAO; MainViewModel receives it right after the product picture use
  // case.
  private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

  // Takes the shopping list and shopping-list-product DAOs; passed to ShoppingListViewModel.
  private Provider<ShareUseCase> provideShareUseCaseProvider;

  // Takes the same two DAOs as the share use case. It goes to MainViewModel rather than
  // ShoppingListViewModel.
  private Provider<UnshareUseCase> provideUnshareUseCaseProvider;

  // The only provider built from four DAOs: product, department, shopping list and
  // shopping-list-product. All four must already be assigned when it is created. Only
  // ShoppingListViewModel receives it.
  private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

  // Takes the product and shopping-list-product DAOs; only ShoppingListProductViewModel receives
  // it.
  private Provider<UpdateFirebaseProductUseCase> provideUpdateFirebaseProductUseCaseProvider;

  // Its module factory takes no arguments, so it is given no DAO from this graph. Only
  // ShoppingListProductViewModel receives it.
  private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

  // Built from the shopping-list-product DAO alone; only ShoppingListProductViewModel receives it.
  private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

  // Built from the shop-department DAO; only ShopDepartmentViewModel receives it.
  private Provider<UpdatePrioritiesUseCase> provideUpdatePrioritiesUseCaseProvider;

  // Takes the product and shopping-list-product DAOs. Only ShoppingListProductViewModel receives
  // it, while MainViewModel gets the plain update variant.
  private Provider<UpdateProductAndShoppingListProductIfBothExistsUseCase> provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider;

  // Stored in the injector map under MainActivity.class. The provider behind it is not scoped, so
  // each get returns a new factory.
  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Stored in the injector map under MainFragment.class; each get makes a new
  // MainFragmentSubcomponentFactory.
  private Provider<ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  // Mapped to ShoppingListsFragment.class; each lookup creates a fresh factory object.
  private Provider<ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory> shoppingListsFragmentSubcomponentFactoryProvider;

  // Mapped to ShopsFragment.class; unscoped like the other subcomponent factory providers.
  private Provider<ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory> shopsFragmentSubcomponentFactoryProvider;

  // Mapped to ShoppingListProductFragment.class. Its subcomponent builds the same eight view-model
  // providers as the other fragments.
  private Provider<ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory> shoppingListProductFragmentSubcomponentFactoryProvider;

  // Mapped to ShoppingListMultiProductFragment.class; each get creates a new factory.
  private Provider<ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory> shoppingListMultiProductFragmentSubcomponentFactoryProvider;

  // Mapped to ShopDepartmentFragment.class; each get creates a new factory.
  private Provider<ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory> shopDepartmentFragmentSubcomponentFactoryProvider;

  // Mapped to DepartmentsFragment.class. The field type comes from
  // ActivityBuildersModule_ContributeDepartmentFragment, singular, while the subcomponent and
  // screen names are plural.
  private Provider<ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory> departmentsFragmentSubcomponentFactoryProvider;

  // Mapped to CardsFragment.class; each get creates a new factory.
  private Provider<ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory> cardsFragmentSubcomponentFactoryProvider;

  // Mapped to ProductsFragment.class; each get creates a new factory.
  private Provider<ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory> productsFragmentSubcomponentFactoryProvider;

  // Mapped to ProductDialog.class. Its subcomponent injects both the Android injector and a
  // view-model factory.
  private Provider<ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory> productDialogSubcomponentFactoryProvider;

  // Mapped to UpdateProductDialog.class; the subcomponent it yields carries the full view-model
  // map.
  private Provider<ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory> updateProductDialogSubcomponentFactoryProvider;

  // Mapped to CardDialog.class. Its subcomponent injects only the Android injector and builds no
  // view-model providers.
  private Provider<ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory> cardDialogSubcomponentFactoryProvider;

  // Mapped to ShowCardDialog.class. Like the card dialog, its subcomponent injects only the
  // Android injector.
  private Provider<ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory> showCardDialogSubcomponentFactoryProvider;

  // Private, so it can only be reached through Builder.build, which guarantees a non-null
  // Application before any provider is wired.
  private DaggerAppComponent(final Application applicationParam) {

    // All providers are assigned here, before the constructor returns. Nothing else in the class
    // assigns them, so an instance is fully wired once it is visible to a caller.
    initialize(applicationParam);
  }

  // Returns a new Builder on every call. Each build then yields a separate graph with its own
  // database and use-case instances, since scoping is per component object.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new class-keyed map on every call, from the fourteen subcomponent factory provider
  // fields. The keys are concrete classes, so only an object whose runtime class is one of these
  // fourteen is found by the dispatching injector.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The expected size of fourteen matches the number of put calls below. Adding a screen means
    // adding its factory provider field, assigning it in initialize and adding a put here.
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

  // Creates a new DispatchingAndroidInjector on each call; nothing caches it. The application and
  // every injected screen each receive their own injector over equal maps.
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second, string-keyed map is empty, so lookups depend only on the class-keyed map built
    // above.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  // Wires the subcomponent factories, the database, the DAOs, the repositories and the use cases.
  private void initialize(final Application applicationParam) {
    // The fourteen subcomponent factory providers are assigned first, before the database
    // providers they indirectly rely on. This is safe because their get methods only run later,
    // when the dispatching injector looks up a screen. A get called earlier in initialize would
    // build a subcomponent that reads null outer fields.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            // A new factory is made on each get. The factory is an inner class, so it carries this
            // component and later builds subcomponents that read its scoped providers.
            return new MainActivitySubcomponentFactory();
          }
        };
    // Provider for MainFragment's factory; same deferred, uncached pattern as the activity one.
    this.mainFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory get() {
            return new MainFragmentSubcomponentFactory();
          }
        };
    // Provider for the ShoppingListsFragment factory; nothing runs until a lookup calls get.
    this.shoppingListsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory get() {
            return new ShoppingListsFragmentSubcomponentFactory();
          }
        };
    // Provider for the ShopsFragment factory.
    this.shopsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory get() {
            return new ShopsFragmentSubcomponentFactory();
          }
        };
    // Provider for the ShoppingListProductFragment factory.
    this.shoppingListProductFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory get() {
            return new ShoppingListProductFragmentSubcomponentFactory();
          }
        };
    // Provider for the ShoppingListMultiProductFragment factory.
    this.shoppingListMultiProductFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory get() {
            return new ShoppingListMultiProductFragmentSubcomponentFactory();
          }
        };
    // Provider for the ShopDepartmentFragment factory.
    this.shopDepartmentFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory get() {
            return new ShopDepartmentFragmentSubcomponentFactory();
          }
        };
    // Provider for the DepartmentsFragment factory.
    this.departmentsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory get() {
            return new DepartmentsFragmentSubcomponentFactory();
          }
        };
    // Provider for the CardsFragment factory.
    this.cardsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory get() {
            return new CardsFragmentSubcomponentFactory();
          }
        };
    // Provider for the ProductsFragment factory.
    this.productsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory get() {
            return new ProductsFragmentSubcomponentFactory();
          }
        };
    // Provider for the ProductDialog factory; dialogs are looked up in the same map as fragments.
    this.productDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory get() {
            return new ProductDialogSubcomponentFactory();
          }
        };
    // Provider for the UpdateProductDialog factory.
    this.updateProductDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory get() {
            return new UpdateProductDialogSubcomponentFactory();
          }
        };
    // Provider for the CardDialog factory, whose subcomponent carries no view-model providers.
    this.cardDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory get() {
            return new CardDialogSubcomponentFactory();
          }
        };
    // Provider for the ShowCardDialog factory; it is the last of the fourteen entries in the
    // injector map.
    this.showCardDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory get() {
            return new ShowCardDialogSubcomponentFactory();
          }
        };
    // InstanceFactory returns the same Application object on every get; the builder has already
    // rejected null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Everything below depends on this database provider, so it must be assigned before any DAO
    // provider. A DAO factory created earlier would capture the field while it is still null.
    this.provideIntelliListDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideIntelliListDatabaseFactory.create(applicationProvider));
    // The DAO providers are assigned before the use cases that take them. Each create call reads
    // the field's current value, so the order of assignments in initialize is what matters, not
    // the order of the field declarations.
    this.provideShoppingListDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListDaoFactory.create(provideIntelliListDatabaseProvider));
    // Product DAO, needed by the import use case assigned just below.
    this.provideProductDaoProvider =
        DoubleCheck.provider(AppModule_ProvideProductDaoFactory.create(provideIntelliListDatabaseProvider));
    // Department DAO, also needed by the import use case below.
    this.provideDepartmentDaoProvider =
        DoubleCheck.provider(AppModule_ProvideDepartmentDaoFactory.create(provideIntelliListDatabaseProvider));
    // Shopping-list-product DAO. With the three DAOs above it, it completes the four inputs the
    // import use case needs.
    this.provideShoppingListProductDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListProductDaoFactory.create(provideIntelliListDatabaseProvider));
    // Created only after the shopping list, product, department and shopping-list-product DAO
    // providers have all been assigned above. Had any of them come later, this factory would hold
    // a null provider and fail on first use.
    this.provideCreateShoppingListWithImportedProductsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory.create(provideProductDaoProvider, provideDepartmentDaoProvider, provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    // Share and export below both take the shopping list and shopping-list-product DAOs, assigned
    // above.
    this.provideShareUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideShareUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideExportUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideExportUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    // The shopping list use cases from here to the repository each take only the shopping list
    // DAO.
    this.provideInsertShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideUpdateShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideDeleteShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideInsertShoppingListFromFirebaseUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory.create(provideShoppingListDaoProvider));
    // The repository is built from the DAO provider, not from a DAO instance, so the database is
    // still not opened at this point.
    this.provideShoppingListDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListDaoRepositoryFactory.create(provideShoppingListDaoProvider));
    // From here the product DAO is in use; it was assigned before the import use case.
    this.provideProductDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideProductDaoRepositoryFactory.create(provideProductDaoProvider));
    this.provideUpdateProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductUseCaseFactory.create(provideProductDaoProvider));
    this.provideInsertProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider));
    // This one needs only the shopping-list-product DAO, already assigned before the import use
    // case.
    this.provideReflectShoppingListProductsChangesUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideUpdateProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider));
    this.provideDeleteProductVirtuallyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteProductVirtuallyUseCaseFactory.create(provideProductDaoProvider));
    // Takes two DAO providers, product and shopping-list-product, both assigned above.
    this.provideReflectShoppingListProductsDeleteUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    // Both department selection use cases read the department DAO assigned at the start.
    this.provideSelectAllDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectAllDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideSelectAllVisibleDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    // The shopping-list-product repository and the insert, priority-insert, delete and
    // Firebase-insert use cases below all take just this DAO.
    this.provideShoppingListProductDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListProductDaoRepositoryFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertShoppingListProductWithPriorityUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideDeleteShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertFirebaseProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    // The only use case here created with no arguments, so it does not depend on the database or
    // any DAO.
    this.provideDeleteFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteFirebaseProductUseCaseFactory.create());
    // Needs both the product and shopping-list-product DAOs.
    this.provideInsertShoppingListProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUpdateShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideUpdateFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateFirebaseProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideInsertProductAndShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    // The if-both-exist update takes the same two DAOs as the insert above it.
    this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    // Combines the shopping list DAO with the shopping-list-product DAO.
    this.provideNewListWithUncheckedUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNewListWithUncheckedUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUncheckListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUncheckListUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideSelectShoppingListByIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListByIdUseCaseFactory.create(provideShoppingListDaoProvider));
    // The shop DAO is first assigned here, after many providers that do not need it. It only has
    // to precede the shop and shop-department providers further down.
    this.provideShopDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShopDaoFactory.create(provideIntelliListDatabaseProvider));
    // Assigned next because InsertMissingShopDepartmentsUseCase, right below, needs it along with
    // the shop DAO.
    this.provideShopDepartmentDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShopDepartmentDaoFactory.create(provideIntelliListDatabaseProvider));
    // Both of its DAO providers were assigned on the two preceding steps. Moving this above them
    // would pass null fields into the factory.
    this.provideInsertMissingShopDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory.create(provideShopDaoProvider, provideShopDepartmentDaoProvider));
    this.provideDeleteUncheckedUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteUncheckedUseCaseFactory.create(provideShoppingListProductDaoProvider));
    // Takes the product and shopping-list-product DAOs.
    this.provideEndShoppingUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideEndShoppingUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    // Reads the shop-department DAO assigned a few steps earlier.
    this.provideSelectMissingShopDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory.create(provideShopDepartmentDaoProvider));
    this.provideUpdateShoppingListOrderUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListOrderUseCaseFactory.create(provideShoppingListDaoProvider));
    // The shop repository and the insert, update and select shop use cases use only the shop DAO.
    this.provideShopDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShopDaoRepositoryFactory.create(provideShopDaoProvider));
    this.provideInsertShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShopUseCaseFactory.create(provideShopDaoProvider));
    this.provideUpdateShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShopUseCaseFactory.create(provideShopDaoProvider));
    // Takes the shop DAO and the shopping list DAO, both assigned above.
    this.provideDeleteShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShopUseCaseFactory.create(provideShopDaoProvider, provideShoppingListDaoProvider));
    // The shop-department repository and UpdatePrioritiesUseCase below take only the
    // shop-department DAO.
    this.provideShopDepartmentDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShopDepartmentDaoRepositoryFactory.create(provideShopDepartmentDaoProvider));
    this.provideUpdatePrioritiesUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdatePrioritiesUseCaseFactory.create(provideShopDepartmentDaoProvider));
    this.provideSelectShopByIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShopByIdUseCaseFactory.create(provideShopDaoProvider));
    // The department repository and the department use cases that follow use the department DAO,
    // assigned near the start.
    this.provideDepartmentDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideDepartmentDaoRepositoryFactory.create(provideDepartmentDaoProvider));
    this.provideInsertDepartmentIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertDepartmentIfNotExistsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideUpdateDepartmentIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateDepartmentIfNotExistsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideDeleteDepartmentVirtuallyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteDepartmentVirtuallyUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideUpdateDepartmentUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateDepartmentUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideDeleteDepartmentUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteDepartmentUseCaseFactory.create(provideDepartmentDaoProvider));
    // The card DAO is assigned here because the card repository and the five card use cases come
    // right after it. Nothing earlier in initialize needs it.
    this.provideCardDaoProvider =
        DoubleCheck.provider(AppModule_ProvideCardDaoFactory.create(provideIntelliListDatabaseProvider));
    // Reads the card DAO provider assigned one step above.
    this.provideCardDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideCardDaoRepositoryFactory.create(provideCardDaoProvider));
    this.provideInsertCardIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertCardIfNotExistsUseCaseFactory.create(provideCardDaoProvider));
    this.provideUpdateCardUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateCardUseCaseFactory.create(provideCardDaoProvider));
    this.provideUpdateCardsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateCardsUseCaseFactory.create(provideCardDaoProvider));
    this.provideDeleteCardUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteCardUseCaseFactory.create(provideCardDaoProvider));
    this.provideDeleteCardVirtuallyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteCardVirtuallyUseCaseFactory.create(provideCardDaoProvider));
    // Unshare takes the same two DAO providers as share.
    this.provideUnshareUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUnshareUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    // Product and shopping-list-product DAOs, like the if-both-exist variant.
    this.provideUpdateProductAndShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideSelectDepartmentByNameUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectDepartmentByNameUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideInsertDepartmentUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertDepartmentUseCaseFactory.create(provideDepartmentDaoProvider));
    // Both shopping-list-product selection use cases take only that DAO.
    this.provideSelectShoppingListProductByDbKeyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory.create(provideShoppingListProductDaoProvider));
    // The plural department insert and update use cases take only the department DAO.
    this.provideInsertDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideUpdateDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    // The field name and the module factory name both say NormalizePicture, while the type they
    // produce is NormalizeProductPictureUseCase; its input is the product DAO.
    this.provideNormalizePictureUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNormalizePictureUseCaseFactory.create(provideProductDaoProvider));
    // This is the last assignment. After it every outer provider field is non-null, which the
    // subcomponents depend on.
    this.provideNormalizeDepartmentPictureUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory.create(provideDepartmentDaoProvider));
  }

  // Must be called on a component from build, since the injector map reads the factory provider
  // fields set in initialize. Each call creates a fresh dispatching injector.
  @Override
  public void inject(BaseApplication application) {
    injectBaseApplication(application);
  }

  // Gives the application its DispatchingAndroidInjector, which later resolves activities,
  // fragments and dialogs to their subcomponent factories. It returns the same instance it was
  // given.
  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // The injector is built on the spot from the current map, so it sees all fourteen factory
    // providers.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Holds the one required input until build. It is private and only reachable through builder.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until application is called. build checks it before creating the component.
     */
    private Application application;

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the stored
     * Application, and the last one wins.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      // Returns this Builder so build can be chained.
      return this;
    }

    /**
     * Throws IllegalStateException if application was never called, so a component can never be
     * built without its Application.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates a new component with its own scoped providers; two builds do not share
      // a database instance.
      return new DaggerAppComponent(application);
    }
  }

  // Has no view-model providers or other state. Injection gives the dialog only the Android
  // injector.
  private final class ShowCardDialogSubcomponentImpl implements ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent {
    /**
     * The dialog argument is not stored; the subcomponent needs nothing from the instance to
     * inject it.
     */
    private ShowCardDialogSubcomponentImpl(ShowCardDialog dialog) {

    }

    /**
     * Called by the dispatching injector right after the factory creates this subcomponent for the
     * same dialog.
     */
    @Override
    public void inject(ShowCardDialog dialog) {
      injectShowCardDialog(dialog);
    }

    /**
     * Injects only through DaggerDialogFragment_MembersInjector, so the dialog gets a dispatching
     * injector and no ViewModelProviderFactory.
     */
    private ShowCardDialog injectShowCardDialog(ShowCardDialog instance) {
      // A new outer dispatching injector is built for this dialog, letting objects it hosts be
      // injected through the same fourteen-entry map.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Reached through the outer provider field mapped to ShowCardDialog.class. It creates a new
  // subcomponent per call.
  private final class ShowCardDialogSubcomponentFactory implements ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent create(ShowCardDialog dialog) {
      // A null dialog throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(dialog);
      return new ShowCardDialogSubcomponentImpl(dialog);
    }
  }

  // Same shape as the show-card subcomponent: no fields, and injection supplies only the Android
  // injector.
  private final class CardDialogSubcomponentImpl implements ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent {
    /**
     * The dialog parameter is ignored beyond the null check done by the factory.
     */
    private CardDialogSubcomponentImpl(CardDialog dialog) {

    }

    /**
     * Entry point the dispatching injector calls with the same CardDialog it passed to create.
     */
    @Override
    public void inject(CardDialog dialog) {
      injectCardDialog(dialog);
    }

    /**
     * Uses the dialog-fragment members injector, matching a DaggerDialogFragment subtype. No
     * view-model factory is injected here.
     */
    private CardDialog injectCardDialog(CardDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Factory for CardDialog subcomponents; each create call returns a new, stateless subcomponent.
  private final class CardDialogSubcomponentFactory implements ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent create(CardDialog dialog) {
      // Rejects a null dialog with NullPointerException.
      Preconditions.checkNotNull(dialog);
      return new CardDialogSubcomponentImpl(dialog);
    }
  }

  // Subcomponent that injects the Android injector and the view model factory into UpdateProductDialog.
  private final class UpdateProductDialogSubcomponentImpl implements ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent {
    /**
     * The eight view-model provider fields are unscoped factories, so each get builds a new view
     * model. They are shared only through the scoped use cases and repositories they are given.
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
     * Runs initialize so all eight providers are set before inject can be called.
     */
    private UpdateProductDialogSubcomponentImpl(UpdateProductDialog dialog) {
      initialize(dialog);
    }

    /**
     * The map keys are the eight view-model classes; each value is the matching provider cast to
     * Provider<ViewModel>. A new map is built on every call.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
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
     * Builds a new ViewModelProviderFactory from a freshly built map each time it is called.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each view-model factory below receives outer scoped providers, not instances, so no use case
     * or database is created while this subcomponent is being built.
     */
    private void initialize(final UpdateProductDialog dialog) {
      // ShoppingListViewModel takes eight inputs: the shopping list repository plus seven use
      // cases, starting with the four-DAO import use case.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(
          DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // ProductViewModel takes nine inputs, ending with both the all-departments and
      // visible-departments selections.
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
      // ShoppingListProductViewModel has the longest list, twenty-two providers. The arguments are
      // positional, so the order must match the factory's create parameters; the product
      // insert-if-not-exists provider comes last.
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
      // ShopViewModel's last input is the insert-missing shop departments use case, the same
      // instance that ShoppingListProductViewModel receives.
      this.shopViewModelProvider = ShopViewModel_Factory.create(
          DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // ShopDepartmentViewModel takes three inputs, including the select-shop-by-id use case that
      // no other view model receives.
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(
          DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // DepartmentViewModel takes seven inputs and shares the visible-departments selection with
      // ProductViewModel.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(
          DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // CardViewModel takes the card repository plus the five card use cases, which are all of the
      // card DAO's consumers.
      this.cardViewModelProvider = CardViewModel_Factory.create(
          DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // MainViewModel takes sixteen inputs: the department and shopping list repositories first,
      // then fourteen use cases ending with the two picture normalization ones.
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
     * Called by the dispatching injector right after create, with the same dialog.
     */
    @Override
    public void inject(UpdateProductDialog dialog) {
      injectUpdateProductDialog(dialog);
    }

    /**
     * Injects two members: the Android injector through the dialog-fragment injector, then the
     * view-model factory through UpdateProductDialog_MembersInjector.
     */
    private UpdateProductDialog injectUpdateProductDialog(UpdateProductDialog instance) {
      // The injector comes from the outer component and is built fresh for this dialog.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Each call builds a new ViewModelProviderFactory over this subcomponent's eight providers.
      UpdateProductDialog_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Creates one UpdateProductDialogSubcomponentImpl per call, and with it eight new view-model
  // factory objects.
  private final class UpdateProductDialogSubcomponentFactory implements ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent create(UpdateProductDialog dialog) {
      // A null dialog throws NullPointerException before any providers are built.
      Preconditions.checkNotNull(dialog);
      return new UpdateProductDialogSubcomponentImpl(dialog);
    }
  }

  // Declared before the implementation it creates; declaration order of inner classes has no
  // effect in Java.
  private final class ProductDialogSubcomponentFactory implements ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent create(
        ProductDialog productDialog) {
      // Null check on the dialog; a null argument throws NullPointerException.
      Preconditions.checkNotNull(productDialog);
      return new ProductDialogSubcomponentImpl(productDialog);
    }
  }

  // Same eight view-model providers and map as the other full subcomponents. It is injected into
  // ProductDialog through the dialog-fragment members injector.
  private final class ProductDialogSubcomponentImpl implements ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent {
    /**
     * Provider fields stay null only between construction and initialize; the constructor calls
     * initialize immediately.
     */
    private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

    private Provider<ProductViewModel> productViewModelProvider;

    private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

    private Provider<DepartmentViewModel> departmentViewModelProvider;

    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * The dialog parameter is passed to initialize but not used there. Only the outer component's
     * providers matter.
     */
    private ProductDialogSubcomponentImpl(ProductDialog productDialogParam) {

      initialize(productDialogParam);

    }

    /**
     * Eight entries in a fixed insertion order. Each cast widens a specific view-model provider to
     * Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
    }

    /**
     * New factory per call; repeated injections of ProductDialog through one subcomponent receive
     * separate factory objects over the same providers.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Wires each view-model factory to the outer scoped providers through explicit
     * DaggerAppComponent.this references.
     */
    private void initialize(final ProductDialog productDialogParam) {
      // Eight providers for ShoppingListViewModel, in the same order as in every other
      // subcomponent.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // Nine providers for ProductViewModel.
      this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Twenty-two providers for ShoppingListProductViewModel, including several shared with
      // MainViewModel and ShopViewModel.
      this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
      // Five providers for ShopViewModel.
      this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // Three providers for ShopDepartmentViewModel.
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // Seven providers for DepartmentViewModel.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Six providers for CardViewModel.
      this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // Sixteen providers for MainViewModel.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
    }

    /**
     * Called with the same ProductDialog that was passed to create.
     */
    @Override
    public void inject(ProductDialog productDialog) {
      injectProductDialog(productDialog);
    }

    /**
     * Sets the Android injector first, then the view-model factory. Both members come from this
     * subcomponent and its outer component.
     */
    private ProductDialog injectProductDialog(ProductDialog instance) {
      // DaggerDialogFragment_MembersInjector matches a DaggerDialogFragment subtype; fragments in
      // this class use DaggerFragment_MembersInjector instead.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // The field set here is the one the ProductDialog members injector writes; a new factory is
      // built for it.
      ProductDialog_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Factory mapped to ProductsFragment.class; each create builds a new subcomponent with eight new
  // view-model factories.
  private final class ProductsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent create(ProductsFragment instance) {
      // A null fragment throws NullPointerException here.
      Preconditions.checkNotNull(instance);
      return new ProductsFragmentSubcomponentImpl(instance);
    }
  }

  // Full subcomponent for ProductsFragment, wired like the dialogs but injected through the
  // fragment members injector.
  private final class ProductsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent {
    /**
     * One provider per view-model class. Each is unscoped, so repeated gets produce different
     * view-model objects over the same scoped use cases.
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
     * Initializes the providers right away so inject never sees null fields.
     */
    private ProductsFragmentSubcomponentImpl(ProductsFragment instance) {
      initialize(instance);
    }

    /**
     * Same eight keys as every other full subcomponent. A screen can therefore request any of the
     * eight view models, not only the one its name suggests.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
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
     * Built per call from the map above.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment parameter is not read; only outer providers are wired.
     */
    private void initialize(final ProductsFragment instance) {
      // Eight inputs for ShoppingListViewModel, ending with the Firebase insert use case.
      shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // Nine inputs for ProductViewModel, including both department selections.
      productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdateProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Twenty-two inputs for ShoppingListProductViewModel, in the same positional order as in the
      // other subcomponents.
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
      // Five inputs for ShopViewModel.
      shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // Three inputs for ShopDepartmentViewModel.
      shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // Seven inputs for DepartmentViewModel.
      departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Six inputs for CardViewModel.
      cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // Sixteen inputs for MainViewModel.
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

    /**
     * Called by the dispatching injector with the fragment that was just passed to create.
     */
    @Override
    public void inject(ProductsFragment instance) {
      injectProductsFragment(instance);
    }

    /**
     * Fragment-flavored members injector for the Android injector, then the ProductsFragment
     * members injector for the view-model factory.
     */
    private ProductsFragment injectProductsFragment(ProductsFragment instance) {
      // Gives the fragment its own dispatching injector, so objects it hosts resolve through the
      // same fourteen-class map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // A fresh ViewModelProviderFactory over this subcomponent's providers.
      ProductsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Full subcomponent for CardsFragment. All eight view models are reachable, not only
  // CardViewModel.
  private final class CardsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent {
    /**
     * Unscoped provider field, set in initialize from CardViewModel_Factory.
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
     * Calls initialize so the eight fields are set before the factory returns this object.
     */
    private CardsFragmentSubcomponentImpl(CardsFragment cardsFragment) {

      initialize(cardsFragment);

    }

    /**
     * Spells out javax.inject.Provider in full; it is the same type as the imported Provider, so
     * the map matches the other subcomponents exactly.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Eight entries, one per view-model class, each provider widened to Provider<ViewModel>.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (javax.inject.Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (javax.inject.Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (javax.inject.Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (javax.inject.Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (javax.inject.Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (javax.inject.Provider) departmentViewModelProvider).put(CardViewModel.class, (javax.inject.Provider) cardViewModelProvider).put(MainViewModel.class, (javax.inject.Provider) mainViewModelProvider).build();
    }

    /**
     * New factory per call.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The CardsFragment argument is unused here.
     */
    private void initialize(final CardsFragment cardsFragment) {
      // Eight inputs for ShoppingListViewModel.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // Nine inputs for ProductViewModel.
      this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Twenty-two inputs for ShoppingListProductViewModel.
      this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
      // Five inputs for ShopViewModel.
      this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // Three inputs for ShopDepartmentViewModel.
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // Seven inputs for DepartmentViewModel.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Six inputs for CardViewModel, which are all of the card DAO's consumers.
      this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // Sixteen inputs for MainViewModel.
      this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
    }

    /**
     * Entry point used by the dispatching injector after create.
     */
    @Override
    public void inject(CardsFragment cardsFragment) {
      injectCardsFragment(cardsFragment);
    }

    /**
     * Android injector through DaggerFragment_MembersInjector, then the view-model factory through
     * CardsFragment_MembersInjector.
     */
    private CardsFragment injectCardsFragment(CardsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CardsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Factory mapped to CardsFragment.class; each call creates a new subcomponent.
  private final class CardsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent create(CardsFragment cardsFragment) {
      // A null fragment throws NullPointerException.
      Preconditions.checkNotNull(cardsFragment);
      return new CardsFragmentSubcomponentImpl(cardsFragment);
    }
  }

    // Factory mapped to DepartmentsFragment.class through the department-fragment provider field.
    private final class DepartmentsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent create(DepartmentsFragment departmentsFragment) {
            // A null fragment throws NullPointerException before construction.
            Preconditions.checkNotNull(departmentsFragment);
            return new DepartmentsFragmentSubcomponentImpl(departmentsFragment);
        }
    }

    // Full subcomponent for DepartmentsFragment. Its initialize uses unqualified outer field
    // names.
    private final class DepartmentsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent {
        /**
         * Eight unscoped view-model provider fields, assigned in initialize.
         */
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        private Provider<ProductViewModel> productViewModelProvider;

        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

        private Provider<DepartmentViewModel> departmentViewModelProvider;

        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * Runs initialize so the fields are set before inject.
         */
        private DepartmentsFragmentSubcomponentImpl(DepartmentsFragment departmentsFragment) {
            initialize(departmentsFragment);
        }

        /**
         * The unqualified provide...Provider names resolve to the outer component's fields,
         * because this inner class declares no fields with those names. The behavior matches the
         * DaggerAppComponent.this form used elsewhere.
         */
        private void initialize(final DepartmentsFragment departmentsFragment) {
            // Eight inputs for ShoppingListViewModel, in the shared order.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider,  provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Declared before the map method it calls; Java allows that, and the result is built per
         * call.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Called with the same DepartmentsFragment that create received.
         */
        @Override
        public void inject(DepartmentsFragment departmentsFragment) {
            injectDepartmentsFragment(departmentsFragment);
        }

        /**
         * Eight entries with the same keys and order as the other subcomponents.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, ((Provider) shoppingListViewModelProvider)).put(ProductViewModel.class, ((Provider) productViewModelProvider)).put(ShoppingListProductViewModel.class, ((Provider) shoppingListProductViewModelProvider)).put(ShopViewModel.class, ((Provider) shopViewModelProvider)).put(ShopDepartmentViewModel.class, ((Provider) shopDepartmentViewModelProvider)).put(DepartmentViewModel.class, ((Provider) departmentViewModelProvider)).put(CardViewModel.class, ((Provider) cardViewModelProvider)).put(MainViewModel.class, ((Provider) mainViewModelProvider)).build();
        }

        /**
         * The unqualified dispatchingAndroidInjectorOfObject call resolves to the outer
         * component's method, since this class defines none.
         */
        private DepartmentsFragment injectDepartmentsFragment(DepartmentsFragment instance) {
            // Gives the fragment a newly built outer dispatching injector.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            // Then sets the view-model factory through DepartmentsFragment_MembersInjector.
            DepartmentsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

    // Factory mapped to ShopDepartmentFragment.class.
    private final class ShopDepartmentFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent create(ShopDepartmentFragment fragment) {
            // Rejects a null fragment with NullPointerException.
            Preconditions.checkNotNull(fragment);
            return new ShopDepartmentFragmentSubcomponentImpl(fragment);
        }
    }

    // Full subcomponent for ShopDepartmentFragment. It lists inject before the helper methods it
    // calls, which has no effect at run time.
    private final class ShopDepartmentFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent {
        /**
         * Unscoped provider for CardViewModel; each get gives a new view model.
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
         * Sets up the providers at construction.
         */
        private ShopDepartmentFragmentSubcomponentImpl(ShopDepartmentFragment fragment) {
            initialize(fragment);
        }

		/**
		 * The fragment parameter is not used; every input comes from the outer component.
		 */
		private void initialize(final ShopDepartmentFragment fragment) {
            // Eight inputs for ShoppingListViewModel.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel: its repository, UpdatePrioritiesUseCase
            // and SelectShopByIdUseCase.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Entry point the dispatching injector calls after create.
         */
        @Override
        public void inject(ShopDepartmentFragment fragment) {
            injectShopDepartmentFragment(fragment);
        }

        /**
         * Android injector first, then the ShopDepartmentFragment view-model factory.
         */
        private ShopDepartmentFragment injectShopDepartmentFragment(ShopDepartmentFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ShopDepartmentFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
        
        /**
         * Builds a new factory from the map below on each call.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Eight view-model entries, identical in keys and order to the other full subcomponents.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }
    }

    // Factory mapped to ShoppingListMultiProductFragment.class.
    private final class ShoppingListMultiProductFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory {
        @Override
                public ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent create(ShoppingListMultiProductFragment instance) {
                    // Rejects a null fragment with NullPointerException.
                    Preconditions.checkNotNull(instance);
                    return new ShoppingListMultiProductFragmentSubcomponentImpl(instance);
                }
    }

    // Full subcomponent for ShoppingListMultiProductFragment, wired the same way as
    // ShoppingListProductFragment.
    private final class ShoppingListMultiProductFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent {
        /**
         * Unscoped view-model provider; the scoping lives in the outer use-case providers it
         * wraps.
         */
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;
        private Provider<ProductViewModel> productViewModelProvider;
        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;
        private Provider<ShopViewModel> shopViewModelProvider;
        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;
        private Provider<DepartmentViewModel> departmentViewModelProvider;
        private Provider<CardViewModel> cardViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * Providers are ready once the constructor returns.
         */
        private ShoppingListMultiProductFragmentSubcomponentImpl(ShoppingListMultiProductFragment instance) {
            initialize(instance);
        }

        /**
         * Eight entries keyed by view-model class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }

        /**
         * New factory on every call.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The instance parameter is not read.
         */
        private void initialize(final ShoppingListMultiProductFragment instance) {
            // Eight inputs for ShoppingListViewModel.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Called by the dispatching injector with the fragment just created for.
         */
        @Override
        public void inject(ShoppingListMultiProductFragment shoppingListMultiProductFragment) {
            injectShoppingListMultiProductFragment(shoppingListMultiProductFragment);
        }

        /**
         * Android injector through the fragment members injector, then this screen's view-model
         * factory.
         */
        private ShoppingListMultiProductFragment injectShoppingListMultiProductFragment(ShoppingListMultiProductFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            ShoppingListMultiProductFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

  // Full subcomponent for ShoppingListProductFragment, with explicit DaggerAppComponent.this
  // references and one argument per line.
  private final class ShoppingListProductFragmentSubcomponentImpl
      implements ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent {
    /**
     * Unscoped CardViewModel provider, set in initialize.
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
     * Calls initialize before the object is handed back by the factory.
     */
    private ShoppingListProductFragmentSubcomponentImpl(ShoppingListProductFragment fragment) {
      initialize(fragment);
    }

    /**
     * Eight entries; the insertion order matches every other subcomponent.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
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
     * New factory per call over the map above.
     */
    private ViewModelProviderFactory viewModelProviderFactory() {
      return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShoppingListProductFragment fragment) {
      // Eight inputs for ShoppingListViewModel.
      this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider,
          DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider,
          DaggerAppComponent.this.provideShareUseCaseProvider,
          DaggerAppComponent.this.provideExportUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider,
          DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
      // Nine inputs for ProductViewModel.
      this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdateProductUseCaseProvider,
          DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider,
          DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Twenty-two inputs for ShoppingListProductViewModel. The last one, the product
      // insert-if-not-exists use case, is the same scoped instance ProductViewModel gets.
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
      // Five inputs for ShopViewModel.
      this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertShopUseCaseProvider,
          DaggerAppComponent.this.provideUpdateShopUseCaseProvider,
          DaggerAppComponent.this.provideDeleteShopUseCaseProvider,
          DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
      // Three inputs for ShopDepartmentViewModel.
      this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider,
          DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
      // Seven inputs for DepartmentViewModel.
      this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider,
          DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider,
          DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
      // Six inputs for CardViewModel.
      this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider,
          DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardUseCaseProvider,
          DaggerAppComponent.this.provideUpdateCardsUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardUseCaseProvider,
          DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
      // Sixteen inputs for MainViewModel.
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
     * Called with the same fragment that was passed to create.
     */
    @Override
    public void inject(ShoppingListProductFragment fragment) {
      injectShoppingListProductFragment(fragment);
    }

    /**
     * Sets the Android injector and then the ShoppingListProductFragment view-model factory, and
     * returns the same instance.
     */
    private ShoppingListProductFragment injectShoppingListProductFragment(
        ShoppingListProductFragment instance) {
      // Builds a new outer dispatching injector for this fragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // Builds a new ViewModelProviderFactory for this fragment.
      ShoppingListProductFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
      return instance;
    }
  }

  // Factory mapped to ShoppingListProductFragment.class.
  private final class ShoppingListProductFragmentSubcomponentFactory
      implements ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent create(
        ShoppingListProductFragment fragment) {
      // A null fragment throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new ShoppingListProductFragmentSubcomponentImpl(fragment);
    }
  }

    @SuppressWarnings("unchecked")
    private final class ShopsFragmentSubcomponentImpl
            implements ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent {
        /**
         * Entry point the dispatching injector calls after create.
         */
        @Override
        public void inject(ShopsFragment arg0) {
            injectShopsFragment(arg0);
        }

        /**
         * Android injector first, then the ShopsFragment view-model factory.
         */
        private ShopsFragment injectShopsFragment(ShopsFragment instance) {
            // The unqualified call resolves to the outer component's injector-building method.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    dispatchingAndroidInjectorOfObject());
            ShopsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }

        /**
         * Eight entries keyed by view-model class, built fresh each call.
         */
        private Map<
                Class<? extends ViewModel>,
                Provider<ViewModel>>
                mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder
                    .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8)
                    .put(ShoppingListViewModel.class, ((Provider) shoppingListViewModelProvider))
                    .put(ProductViewModel.class, ((Provider) productViewModelProvider))
                    .put(ShoppingListProductViewModel.class, ((Provider) shoppingListProductViewModelProvider))
                    .put(ShopViewModel.class, ((Provider) shopViewModelProvider))
                    .put(ShopDepartmentViewModel.class, ((Provider) shopDepartmentViewModelProvider))
                    .put(DepartmentViewModel.class, ((Provider) departmentViewModelProvider))
                    .put(CardViewModel.class, ((Provider) cardViewModelProvider))
                    .put(MainViewModel.class, ((Provider) mainViewModelProvider))
                    .build();
        }

        /**
         * Wraps the map in a new ViewModelProviderFactory.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * These fields are declared after the methods that read them, which Java permits. They are
         * assigned in initialize before any of those methods can run.
         */
        private Provider<ShoppingListViewModel> shoppingListViewModelProvider;

        private Provider<ProductViewModel> productViewModelProvider;

        private Provider<ShoppingListProductViewModel> shoppingListProductViewModelProvider;

        private Provider<ShopViewModel> shopViewModelProvider;

        private Provider<ShopDepartmentViewModel> shopDepartmentViewModelProvider;

        private Provider<DepartmentViewModel> departmentViewModelProvider;

        private Provider<CardViewModel> cardViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        /**
         * Runs initialize so the eight fields are set when the factory returns.
         */
        private ShopsFragmentSubcomponentImpl(ShopsFragment arg0) {

            initialize(arg0);
        }

        /**
         * Uses unqualified outer field names, which resolve to the component's scoped providers.
         */
        private void initialize(final ShopsFragment arg0) {
            // Eight inputs for ShoppingListViewModel.
            this.shoppingListViewModelProvider =
                    ShoppingListViewModel_Factory.create(
                            provideShoppingListDaoRepositoryProvider,
                            provideCreateShoppingListWithImportedProductsUseCaseProvider,
                            provideShareUseCaseProvider,
                            provideExportUseCaseProvider,
                            provideInsertShoppingListUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideDeleteShoppingListUseCaseProvider,
                            provideInsertShoppingListFromFirebaseUseCaseProvider);

            // Nine inputs for ProductViewModel.
            this.productViewModelProvider =
                    ProductViewModel_Factory.create(
                            provideProductDaoRepositoryProvider,
                            provideUpdateProductUseCaseProvider,
                            provideInsertProductIfNotExistsUseCaseProvider,
                            provideReflectShoppingListProductsChangesUseCaseProvider,
                            provideUpdateProductIfNotExistsUseCaseProvider,
                            provideDeleteProductVirtuallyUseCaseProvider,
                            provideReflectShoppingListProductsDeleteUseCaseProvider,
                            provideSelectAllDepartmentsUseCaseProvider,
                            provideSelectAllVisibleDepartmentsUseCaseProvider);

            // Twenty-two inputs for ShoppingListProductViewModel, in the shared positional order.
            this.shoppingListProductViewModelProvider =
                    ShoppingListProductViewModel_Factory.create(
                            provideShoppingListProductDaoRepositoryProvider,
                            provideInsertShoppingListProductUseCaseProvider,
                            provideInsertShoppingListProductWithPriorityUseCaseProvider,
                            provideDeleteShoppingListProductUseCaseProvider,
                            provideInsertFirebaseProductUseCaseProvider,
                            provideDeleteFirebaseProductUseCaseProvider,
                            provideInsertShoppingListProductIfNotExistsUseCaseProvider,
                            provideUpdateShoppingListProductUseCaseProvider,
                            provideUpdateFirebaseProductUseCaseProvider,
                            provideInsertProductAndShoppingListProductUseCaseProvider,
                            provideReflectShoppingListProductsChangesUseCaseProvider,
                            provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideNewListWithUncheckedUseCaseProvider,
                            provideUncheckListUseCaseProvider,
                            provideSelectShoppingListByIdUseCaseProvider,
                            provideInsertMissingShopDepartmentsUseCaseProvider,
                            provideDeleteUncheckedUseCaseProvider,
                            provideEndShoppingUseCaseProvider,
                            provideSelectMissingShopDepartmentsUseCaseProvider,
                            provideUpdateShoppingListOrderUseCaseProvider,
                            provideInsertProductIfNotExistsUseCaseProvider);

            // Five inputs for ShopViewModel, including the insert-missing shop departments use
            // case.
            this.shopViewModelProvider =
                    ShopViewModel_Factory.create(
                            provideShopDaoRepositoryProvider,
                            provideInsertShopUseCaseProvider,
                            provideUpdateShopUseCaseProvider,
                            provideDeleteShopUseCaseProvider,
                            provideInsertMissingShopDepartmentsUseCaseProvider);

            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider =
                    ShopDepartmentViewModel_Factory.create(
                            provideShopDepartmentDaoRepositoryProvider,
                            provideUpdatePrioritiesUseCaseProvider,
                            provideSelectShopByIdUseCaseProvider);

            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider =
                    DepartmentViewModel_Factory.create(
                            provideDepartmentDaoRepositoryProvider,
                            provideInsertDepartmentIfNotExistsUseCaseProvider,
                            provideUpdateDepartmentIfNotExistsUseCaseProvider,
                            provideDeleteDepartmentVirtuallyUseCaseProvider,
                            provideUpdateDepartmentUseCaseProvider,
                            provideDeleteDepartmentUseCaseProvider,
                            provideSelectAllVisibleDepartmentsUseCaseProvider);

            // Six inputs for CardViewModel.
            this.cardViewModelProvider =
                    CardViewModel_Factory.create(
                            provideCardDaoRepositoryProvider,
                            provideInsertCardIfNotExistsUseCaseProvider,
                            provideUpdateCardUseCaseProvider,
                            provideUpdateCardsUseCaseProvider,
                            provideDeleteCardUseCaseProvider,
                            provideDeleteCardVirtuallyUseCaseProvider);

            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider =
                    MainViewModel_Factory.create(
                            provideDepartmentDaoRepositoryProvider,
                            provideShoppingListDaoRepositoryProvider,
                            provideUnshareUseCaseProvider,
                            provideUpdateShoppingListUseCaseProvider,
                            provideInsertProductAndShoppingListProductUseCaseProvider,
                            provideUpdateProductAndShoppingListProductUseCaseProvider,
                            provideSelectDepartmentByNameUseCaseProvider,
                            provideInsertDepartmentUseCaseProvider,
                            provideSelectShoppingListProductByDbKeyUseCaseProvider,
                            provideDeleteShoppingListProductUseCaseProvider,
                            provideSelectShoppingListProductsByShoppingListIdUseCaseProvider,
                            provideInsertDepartmentsUseCaseProvider,
                            provideUpdateDepartmentsUseCaseProvider,
                            provideUpdateShoppingListOrderUseCaseProvider,
                            provideNormalizePictureUseCaseProvider,
                            provideNormalizeDepartmentPictureUseCaseProvider);
        }
    }

    // Factory mapped to ShopsFragment.class.
    private final class ShopsFragmentSubcomponentFactory
            implements ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent create(ShopsFragment arg0) {
            // Rejects a null fragment with NullPointerException.
            Preconditions.checkNotNull(arg0);
            return new ShopsFragmentSubcomponentImpl(arg0);
        }
    }

    // Full subcomponent for ShoppingListsFragment, using unqualified outer references.
    private final class ShoppingListsFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent {
        /**
         * Unscoped CardViewModel provider, assigned in initialize.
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
         * Calls initialize during construction.
         */
        private ShoppingListsFragmentSubcomponentImpl(ShoppingListsFragment shoppingListsFragmentArg) {

            initialize(shoppingListsFragmentArg);

        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
                ) {
            // Eight entries with the same keys and order as the other subcomponents.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }

        /**
         * Builds a new factory each time.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {

            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());


        }

        /**
         * The fragment argument is not used.
         */
        private void initialize(final ShoppingListsFragment shoppingListsFragmentArg) {

            // Eight inputs for ShoppingListViewModel, which is the screen this fragment is mapped
            // for.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider, provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);


        }

        /**
         * Called with the same ShoppingListsFragment that create received.
         */
        @Override
        public void inject(ShoppingListsFragment arg0) {
            injectShoppingListsFragment(arg0);
        }

        /**
         * Android injector through the fragment members injector, then the ShoppingListsFragment
         * view-model factory.
         */
        private ShoppingListsFragment injectShoppingListsFragment(ShoppingListsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            ShoppingListsFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

    // Factory mapped to ShoppingListsFragment.class.
    private final class ShoppingListsFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent create(
                ShoppingListsFragment shoppingListsFragment) {
            // A null fragment throws NullPointerException.
            Preconditions.checkNotNull(shoppingListsFragment);
            return new ShoppingListsFragmentSubcomponentImpl(shoppingListsFragment);
        }
    }

    // Factory mapped to MainFragment.class.
    private final class MainFragmentSubcomponentFactory implements ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent create(MainFragment arg0) {
            // Rejects a null fragment with NullPointerException.
            Preconditions.checkNotNull(arg0);
            return new MainFragmentSubcomponentImpl(arg0);
        }
    }

    // Full subcomponent for MainFragment, with unqualified outer references.
    private final class MainFragmentSubcomponentImpl implements ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent {
        /**
         * Eight unscoped view-model provider fields, set by initialize.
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
         * Runs initialize immediately.
         */
        private MainFragmentSubcomponentImpl(MainFragment arg0) {
            initialize(arg0);
        }

        /**
         * Eight entries keyed by view-model class.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) departmentViewModelProvider).put(CardViewModel.class, (Provider) cardViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).build();
        }

        /**
         * New factory per call.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The argument is unused; all wiring comes from outer fields.
         */
        private void initialize(MainFragment arg0) {
            // Eight inputs for ShoppingListViewModel.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(provideShoppingListDaoRepositoryProvider, provideCreateShoppingListWithImportedProductsUseCaseProvider, provideShareUseCaseProvider, provideExportUseCaseProvider, provideInsertShoppingListUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideDeleteShoppingListUseCaseProvider, provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(provideProductDaoRepositoryProvider, provideUpdateProductUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductIfNotExistsUseCaseProvider, provideDeleteProductVirtuallyUseCaseProvider, provideReflectShoppingListProductsDeleteUseCaseProvider, provideSelectAllDepartmentsUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(provideShoppingListProductDaoRepositoryProvider, provideInsertShoppingListProductUseCaseProvider, provideInsertShoppingListProductWithPriorityUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideInsertFirebaseProductUseCaseProvider, provideDeleteFirebaseProductUseCaseProvider, provideInsertShoppingListProductIfNotExistsUseCaseProvider, provideUpdateShoppingListProductUseCaseProvider, provideUpdateFirebaseProductUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideReflectShoppingListProductsChangesUseCaseProvider, provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideNewListWithUncheckedUseCaseProvider, provideUncheckListUseCaseProvider, provideSelectShoppingListByIdUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider, provideDeleteUncheckedUseCaseProvider, provideEndShoppingUseCaseProvider, provideSelectMissingShopDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(provideShopDaoRepositoryProvider, provideInsertShopUseCaseProvider, provideUpdateShopUseCaseProvider, provideDeleteShopUseCaseProvider, provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(provideShopDepartmentDaoRepositoryProvider, provideUpdatePrioritiesUseCaseProvider, provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideInsertDepartmentIfNotExistsUseCaseProvider, provideUpdateDepartmentIfNotExistsUseCaseProvider, provideDeleteDepartmentVirtuallyUseCaseProvider, provideUpdateDepartmentUseCaseProvider, provideDeleteDepartmentUseCaseProvider, provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(provideCardDaoRepositoryProvider, provideInsertCardIfNotExistsUseCaseProvider, provideUpdateCardUseCaseProvider, provideUpdateCardsUseCaseProvider, provideDeleteCardUseCaseProvider, provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(provideDepartmentDaoRepositoryProvider, provideShoppingListDaoRepositoryProvider, provideUnshareUseCaseProvider, provideUpdateShoppingListUseCaseProvider, provideInsertProductAndShoppingListProductUseCaseProvider, provideUpdateProductAndShoppingListProductUseCaseProvider, provideSelectDepartmentByNameUseCaseProvider, provideInsertDepartmentUseCaseProvider, provideSelectShoppingListProductByDbKeyUseCaseProvider, provideDeleteShoppingListProductUseCaseProvider, provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, provideInsertDepartmentsUseCaseProvider, provideUpdateDepartmentsUseCaseProvider, provideUpdateShoppingListOrderUseCaseProvider, provideNormalizePictureUseCaseProvider, provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Entry point the dispatching injector calls after create.
         */
        @Override
        public void inject(MainFragment arg0) {
            injectMainFragment(arg0);
        }

        /**
         * Android injector first, then the MainFragment view-model factory.
         */
        private MainFragment injectMainFragment(MainFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            MainFragment_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

    // Subcomponent for the app's only mapped activity, MainActivity, with the same eight
    // view-model providers as the fragment subcomponents.
    private final class MainActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent {
        /**
         * Unscoped provider field, set in initialize.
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
         * Sets up the providers before the factory returns.
         */
        private MainActivitySubcomponentImpl(MainActivity mainActivity) {
            initialize(mainActivity);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // Reads the fields through an explicit this, which gives the same values as the
            // unqualified form used elsewhere.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(8).put(ShoppingListViewModel.class, (Provider) this.shoppingListViewModelProvider).put(ProductViewModel.class, (Provider) this.productViewModelProvider).put(ShoppingListProductViewModel.class, (Provider) this.shoppingListProductViewModelProvider).put(ShopViewModel.class, (Provider) this.shopViewModelProvider).put(ShopDepartmentViewModel.class, (Provider) this.shopDepartmentViewModelProvider).put(DepartmentViewModel.class, (Provider) this.departmentViewModelProvider).put(CardViewModel.class, (Provider) this.cardViewModelProvider).put(MainViewModel.class, (Provider) this.mainViewModelProvider).build();
        }

        /**
         * New factory each call.
         */
        private ViewModelProviderFactory viewModelProviderFactory() {
            return new ViewModelProviderFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The activity parameter is not used; the outer scoped providers supply everything.
         */
        private void initialize(final MainActivity mainActivity) {
            // Eight inputs for ShoppingListViewModel.
            this.shoppingListViewModelProvider = ShoppingListViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideCreateShoppingListWithImportedProductsUseCaseProvider, DaggerAppComponent.this.provideShareUseCaseProvider, DaggerAppComponent.this.provideExportUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListFromFirebaseUseCaseProvider);
            // Nine inputs for ProductViewModel.
            this.productViewModelProvider = ProductViewModel_Factory.create(DaggerAppComponent.this.provideProductDaoRepositoryProvider, DaggerAppComponent.this.provideUpdateProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteProductVirtuallyUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsDeleteUseCaseProvider, DaggerAppComponent.this.provideSelectAllDepartmentsUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Twenty-two inputs for ShoppingListProductViewModel.
            this.shoppingListProductViewModelProvider = ShoppingListProductViewModel_Factory.create(DaggerAppComponent.this.provideShoppingListProductDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductWithPriorityUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideInsertFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideDeleteFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertShoppingListProductIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateFirebaseProductUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideReflectShoppingListProductsChangesUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideNewListWithUncheckedUseCaseProvider, DaggerAppComponent.this.provideUncheckListUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListByIdUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideDeleteUncheckedUseCaseProvider, DaggerAppComponent.this.provideEndShoppingUseCaseProvider, DaggerAppComponent.this.provideSelectMissingShopDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideInsertProductIfNotExistsUseCaseProvider);
            // Five inputs for ShopViewModel.
            this.shopViewModelProvider = ShopViewModel_Factory.create(DaggerAppComponent.this.provideShopDaoRepositoryProvider, DaggerAppComponent.this.provideInsertShopUseCaseProvider, DaggerAppComponent.this.provideUpdateShopUseCaseProvider, DaggerAppComponent.this.provideDeleteShopUseCaseProvider, DaggerAppComponent.this.provideInsertMissingShopDepartmentsUseCaseProvider);
            // Three inputs for ShopDepartmentViewModel.
            this.shopDepartmentViewModelProvider = ShopDepartmentViewModel_Factory.create(DaggerAppComponent.this.provideShopDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideUpdatePrioritiesUseCaseProvider, DaggerAppComponent.this.provideSelectShopByIdUseCaseProvider);
            // Seven inputs for DepartmentViewModel.
            this.departmentViewModelProvider = DepartmentViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideInsertDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentVirtuallyUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentUseCaseProvider, DaggerAppComponent.this.provideDeleteDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectAllVisibleDepartmentsUseCaseProvider);
            // Six inputs for CardViewModel.
            this.cardViewModelProvider = CardViewModel_Factory.create(DaggerAppComponent.this.provideCardDaoRepositoryProvider, DaggerAppComponent.this.provideInsertCardIfNotExistsUseCaseProvider, DaggerAppComponent.this.provideUpdateCardUseCaseProvider, DaggerAppComponent.this.provideUpdateCardsUseCaseProvider, DaggerAppComponent.this.provideDeleteCardUseCaseProvider, DaggerAppComponent.this.provideDeleteCardVirtuallyUseCaseProvider);
            // Sixteen inputs for MainViewModel.
            this.mainViewModelProvider = MainViewModel_Factory.create(DaggerAppComponent.this.provideDepartmentDaoRepositoryProvider, DaggerAppComponent.this.provideShoppingListDaoRepositoryProvider, DaggerAppComponent.this.provideUnshareUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListUseCaseProvider, DaggerAppComponent.this.provideInsertProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideUpdateProductAndShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectDepartmentByNameUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductByDbKeyUseCaseProvider, DaggerAppComponent.this.provideDeleteShoppingListProductUseCaseProvider, DaggerAppComponent.this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider, DaggerAppComponent.this.provideInsertDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateDepartmentsUseCaseProvider, DaggerAppComponent.this.provideUpdateShoppingListOrderUseCaseProvider, DaggerAppComponent.this.provideNormalizePictureUseCaseProvider, DaggerAppComponent.this.provideNormalizeDepartmentPictureUseCaseProvider);
        }

        /**
         * Called by the dispatching injector with the same activity it passed to create.
         */
        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        /**
         * Uses DaggerAppCompatActivity_MembersInjector because this is an activity. Every other
         * subcomponent uses the fragment or dialog-fragment injector.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            // Gives the activity a new dispatching injector, through which its fragments and
            // dialogs can then be injected.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
            // Then sets the view-model factory through MainActivity_MembersInjector.
            MainActivity_MembersInjector.injectProviderFactory(instance, viewModelProviderFactory());
            return instance;
        }
    }

    // Factory mapped to MainActivity.class; each call builds a new subcomponent.
    private final class MainActivitySubcomponentFactory implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
        @Override
        public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity mainActivity) {
            // A null activity throws NullPointerException before the subcomponent is built.
            Preconditions.checkNotNull(mainActivity);
            return new MainActivitySubcomponentImpl(mainActivity);
        }
    }
}
