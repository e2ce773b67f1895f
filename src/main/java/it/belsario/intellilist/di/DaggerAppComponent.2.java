package it.belsario.intellilist.di;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import it.belsario.intellilist.persistance.CardDao;
import it.belsario.intellilist.persistance.DepartmentDao;
import it.belsario.intellilist.persistance.IntelliListDatabase;
import it.belsario.intellilist.repository.CardDaoRepository;
import it.belsario.intellilist.repository.DepartmentDaoRepository;
import it.belsario.intellilist.usecase.card.DeleteCardUseCase;
import it.belsario.intellilist.usecase.card.DeleteCardVirtuallyUseCase;
import it.belsario.intellilist.usecase.card.InsertCardIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentUseCase;
import it.belsario.intellilist.usecase.department.DeleteDepartmentVirtuallyUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentIfNotExistsUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentUseCase;
import it.belsario.intellilist.usecase.department.InsertDepartmentsUseCase;
import it.belsario.intellilist.usecase.department.NormalizeDepartmentPictureUseCase;
import it.belsario.intellilist.usecase.product.DeleteProductVirtuallyUseCase;
import it.belsario.intellilist.usecase.product.InsertProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.product.NormalizeProductPictureUseCase;
import it.belsario.intellilist.usecase.shop.DeleteShopUseCase;
import it.belsario.intellilist.usecase.shop.InsertShopUseCase;
import it.belsario.intellilist.usecase.shopdepartment.InsertMissingShopDepartmentsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.CreateShoppingListWithImportedProductsUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.DeleteUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglist.EndShoppingUseCase;
import it.belsario.intellilist.usecase.shoppinglist.ExportUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListFromFirebaseUseCase;
import it.belsario.intellilist.usecase.shoppinglist.InsertShoppingListUseCase;
import it.belsario.intellilist.usecase.shoppinglist.NewListWithUncheckedUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.DeleteShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertFirebaseProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertProductAndShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductIfNotExistsUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductUseCase;
import it.belsario.intellilist.usecase.shoppinglistproduct.InsertShoppingListProductWithPriorityUseCase;

import javax.inject.Provider;

/**
 * Holds one provider per binding of the app graph. The database, DAO, repository and use case
 * providers are wrapped so each builds its object once and then keeps returning that same object.
 * The subcomponent factory providers are not wrapped and hand out a new factory on every call.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Like every provider field here, this stays null until initialize assigns it, so nothing may
   * read it before then.
   */
  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>
      mainFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory>
      departmentsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory>
      cardsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory>
      productsFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory>
      productDialogSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory>
      cardDialogSubcomponentFactoryProvider;

  /**
   * Returns the Application given to initialize. It is the root the database provider is built
   * from.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached, so every DAO provider below reads from one IntelliListDatabase instance rather than
   * each building its own.
   */
  private Provider<IntelliListDatabase> provideIntelliListDatabaseProvider;

  private Provider<DepartmentDao> provideDepartmentDaoProvider;

  /**
   * This use case needs four DAOs: product, department, shopping list and shopping list product.
   */
  private Provider<CreateShoppingListWithImportedProductsUseCase> provideCreateShoppingListWithImportedProductsUseCaseProvider;

  private Provider<ExportUseCase> provideExportUseCaseProvider;

  private Provider<InsertShoppingListUseCase> provideInsertShoppingListUseCaseProvider;

  private Provider<DeleteShoppingListUseCase> provideDeleteShoppingListUseCaseProvider;

  private Provider<InsertShoppingListFromFirebaseUseCase> provideInsertShoppingListFromFirebaseUseCaseProvider;

  private Provider<InsertProductIfNotExistsUseCase> provideInsertProductIfNotExistsUseCaseProvider;

  private Provider<DeleteProductVirtuallyUseCase> provideDeleteProductVirtuallyUseCaseProvider;

  private Provider<InsertShoppingListProductUseCase> provideInsertShoppingListProductUseCaseProvider;

  private Provider<InsertShoppingListProductWithPriorityUseCase> provideInsertShoppingListProductWithPriorityUseCaseProvider;

  private Provider<DeleteShoppingListProductUseCase> provideDeleteShoppingListProductUseCaseProvider;

  private Provider<InsertFirebaseProductUseCase> provideInsertFirebaseProductUseCaseProvider;

  private Provider<DeleteFirebaseProductUseCase> provideDeleteFirebaseProductUseCaseProvider;

  private Provider<InsertShoppingListProductIfNotExistsUseCase> provideInsertShoppingListProductIfNotExistsUseCaseProvider;

  private Provider<InsertProductAndShoppingListProductUseCase> provideInsertProductAndShoppingListProductUseCaseProvider;

  private Provider<NewListWithUncheckedUseCase> provideNewListWithUncheckedUseCaseProvider;

  private Provider<InsertMissingShopDepartmentsUseCase> provideInsertMissingShopDepartmentsUseCaseProvider;

  private Provider<DeleteUncheckedUseCase> provideDeleteUncheckedUseCaseProvider;

  private Provider<EndShoppingUseCase> provideEndShoppingUseCaseProvider;

  private Provider<InsertShopUseCase> provideInsertShopUseCaseProvider;

  private Provider<DeleteShopUseCase> provideDeleteShopUseCaseProvider;

  private Provider<DepartmentDaoRepository> provideDepartmentDaoRepositoryProvider;

  private Provider<InsertDepartmentIfNotExistsUseCase> provideInsertDepartmentIfNotExistsUseCaseProvider;

  private Provider<DeleteDepartmentVirtuallyUseCase> provideDeleteDepartmentVirtuallyUseCaseProvider;

  private Provider<DeleteDepartmentUseCase> provideDeleteDepartmentUseCaseProvider;

  private Provider<CardDao> provideCardDaoProvider;

  private Provider<CardDaoRepository> provideCardDaoRepositoryProvider;

  private Provider<InsertCardIfNotExistsUseCase> provideInsertCardIfNotExistsUseCaseProvider;

  private Provider<DeleteCardUseCase> provideDeleteCardUseCaseProvider;

  private Provider<DeleteCardVirtuallyUseCase> provideDeleteCardVirtuallyUseCaseProvider;

  private Provider<InsertDepartmentUseCase> provideInsertDepartmentUseCaseProvider;

  private Provider<InsertDepartmentsUseCase> provideInsertDepartmentsUseCaseProvider;

  /**
   * The field name leaves out "Product", but its type is NormalizeProductPictureUseCase. It is
   * separate from the department variant declared below it.
   */
  private Provider<NormalizeProductPictureUseCase> provideNormalizePictureUseCaseProvider;

  private Provider<NormalizeDepartmentPictureUseCase> provideNormalizeDepartmentPictureUseCaseProvider;

  // Wires the subcomponent factories, the database, the DAOs, the repositories and the use cases.
  private void initialize(final Application applicationParam) {
    // Each get() builds a fresh factory object. Nothing is cached here, so two calls return two
    // different instances.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.mainFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.Factory get() {
            return new MainFragmentSubcomponentFactory();
          }
        };
    this.shoppingListsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListsFragment.ShoppingListsFragmentSubcomponent.Factory get() {
            return new ShoppingListsFragmentSubcomponentFactory();
          }
        };
    this.shopsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShopsFragment.ShopsFragmentSubcomponent.Factory get() {
            return new ShopsFragmentSubcomponentFactory();
          }
        };
    this.shoppingListProductFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListProductFragment.ShoppingListProductFragmentSubcomponent.Factory get() {
            return new ShoppingListProductFragmentSubcomponentFactory();
          }
        };
    this.shoppingListMultiProductFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShoppingListMultiProductFragment.ShoppingListMultiProductFragmentSubcomponent.Factory get() {
            return new ShoppingListMultiProductFragmentSubcomponentFactory();
          }
        };
    this.shopDepartmentFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShopDepartmentFragment.ShopDepartmentFragmentSubcomponent.Factory get() {
            return new ShopDepartmentFragmentSubcomponentFactory();
          }
        };
    this.departmentsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.Factory get() {
            return new DepartmentsFragmentSubcomponentFactory();
          }
        };
    this.cardsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeCardsFragment.CardsFragmentSubcomponent.Factory get() {
            return new CardsFragmentSubcomponentFactory();
          }
        };
    this.productsFragmentSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeProductsFragment.ProductsFragmentSubcomponent.Factory get() {
            return new ProductsFragmentSubcomponentFactory();
          }
        };
    this.productDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeProductDialog.ProductDialogSubcomponent.Factory get() {
            return new ProductDialogSubcomponentFactory();
          }
        };
    this.updateProductDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeUpdateProductDialog.UpdateProductDialogSubcomponent.Factory get() {
            return new UpdateProductDialogSubcomponentFactory();
          }
        };
    this.cardDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory get() {
            return new CardDialogSubcomponentFactory();
          }
        };
    this.showCardDialogSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory get() {
            return new ShowCardDialogSubcomponentFactory();
          }
        };
    // Wraps the application argument so it can be passed where a Provider is expected, and every
    // get() returns that same object. A null application is rejected here rather than at first
    // use.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // This must come after applicationProvider and before any DAO provider. Each create call
    // receives the field's current value, so moving it later would hand a null provider to the DAO
    // factories. DoubleCheck defers the build until the first get(), so no database is created
    // while initialize runs.
    this.provideIntelliListDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideIntelliListDatabaseFactory.create(applicationProvider));
    // From here on each DAO provider reads the cached database provider. The first get() on any of
    // them creates the database, and every later one reuses it.
    this.provideShoppingListDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListDaoFactory.create(provideIntelliListDatabaseProvider));
    this.provideProductDaoProvider =
        DoubleCheck.provider(AppModule_ProvideProductDaoFactory.create(provideIntelliListDatabaseProvider));
    // The department DAO is set this early because the import use case two steps below already
    // depends on it.
    this.provideDepartmentDaoProvider =
        DoubleCheck.provider(AppModule_ProvideDepartmentDaoFactory.create(provideIntelliListDatabaseProvider));
    this.provideShoppingListProductDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListProductDaoFactory.create(provideIntelliListDatabaseProvider));
    // For example, the first get() here builds the database once and each of the four DAOs once,
    // then this use case. A second get() returns the same use case without touching any of them.
    this.provideCreateShoppingListWithImportedProductsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideCreateShoppingListWithImportedProductsUseCaseFactory.create(provideProductDaoProvider, provideDepartmentDaoProvider, provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideShareUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideShareUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideExportUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideExportUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    // These single-DAO use cases share the cached ShoppingListDao. Calling get() on two of them
    // still creates that DAO only once.
    this.provideInsertShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideUpdateShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideDeleteShoppingListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShoppingListUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideInsertShoppingListFromFirebaseUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListFromFirebaseUseCaseFactory.create(provideShoppingListDaoProvider));
    // The repository and the shopping list use cases take the same cached DAO provider, so they
    // all work on one ShoppingListDao instance.
    this.provideShoppingListDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListDaoRepositoryFactory.create(provideShoppingListDaoProvider));
    this.provideProductDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideProductDaoRepositoryFactory.create(provideProductDaoProvider));
    this.provideUpdateProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductUseCaseFactory.create(provideProductDaoProvider));
    this.provideInsertProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider));
    this.provideReflectShoppingListProductsChangesUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideReflectShoppingListProductsChangesUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideUpdateProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider));
    this.provideDeleteProductVirtuallyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteProductVirtuallyUseCaseFactory.create(provideProductDaoProvider));
    this.provideReflectShoppingListProductsDeleteUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideReflectShoppingListProductsDeleteUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideSelectAllDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectAllDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideSelectAllVisibleDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectAllVisibleDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideShoppingListProductDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShoppingListProductDaoRepositoryFactory.create(provideShoppingListProductDaoProvider));
    // All shopping list product use cases from here down share one cached ShoppingListProductDao,
    // created on the first get() that needs it.
    this.provideInsertShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertShoppingListProductWithPriorityUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductWithPriorityUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideDeleteShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertFirebaseProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    // Unlike its neighbours, this use case is built without any DAO or database provider.
    this.provideDeleteFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteFirebaseProductUseCaseFactory.create());
    this.provideInsertShoppingListProductIfNotExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShoppingListProductIfNotExistsUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUpdateShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListProductUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideUpdateFirebaseProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateFirebaseProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideInsertProductAndShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertProductAndShoppingListProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUpdateProductAndShoppingListProductIfBothExistsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductAndShoppingListProductIfBothExistsUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideNewListWithUncheckedUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNewListWithUncheckedUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUncheckListUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUncheckListUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideSelectShoppingListByIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListByIdUseCaseFactory.create(provideShoppingListDaoProvider));
    // The shop and shop department DAOs are assigned here, before the first use case that reads
    // them. The create calls below depend on that order.
    this.provideShopDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShopDaoFactory.create(provideIntelliListDatabaseProvider));
    this.provideShopDepartmentDaoProvider =
        DoubleCheck.provider(AppModule_ProvideShopDepartmentDaoFactory.create(provideIntelliListDatabaseProvider));
    // This needs both DAOs assigned just above. Swapping this block with them would pass null
    // providers.
    this.provideInsertMissingShopDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertMissingShopDepartmentsUseCaseFactory.create(provideShopDaoProvider, provideShopDepartmentDaoProvider));
    this.provideDeleteUncheckedUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteUncheckedUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideEndShoppingUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideEndShoppingUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideSelectMissingShopDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectMissingShopDepartmentsUseCaseFactory.create(provideShopDepartmentDaoProvider));
    this.provideUpdateShoppingListOrderUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShoppingListOrderUseCaseFactory.create(provideShoppingListDaoProvider));
    this.provideShopDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShopDaoRepositoryFactory.create(provideShopDaoProvider));
    this.provideInsertShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertShopUseCaseFactory.create(provideShopDaoProvider));
    this.provideUpdateShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateShopUseCaseFactory.create(provideShopDaoProvider));
    // This depends on both the shop DAO and the shopping list DAO, so both providers must already
    // be set when this line runs.
    this.provideDeleteShopUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideDeleteShopUseCaseFactory.create(provideShopDaoProvider, provideShoppingListDaoProvider));
    this.provideShopDepartmentDaoRepositoryProvider =
        DoubleCheck.provider(AppModule_ProvideShopDepartmentDaoRepositoryFactory.create(provideShopDepartmentDaoProvider));
    this.provideUpdatePrioritiesUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdatePrioritiesUseCaseFactory.create(provideShopDepartmentDaoProvider));
    this.provideSelectShopByIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShopByIdUseCaseFactory.create(provideShopDaoProvider));
    // The department DAO provider was assigned near the top, so this repository can be created
    // this late without reordering.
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
    // The card DAO is set just before its repository and use cases. Moving those lines above this
    // one would pass them a null provider.
    this.provideCardDaoProvider =
        DoubleCheck.provider(AppModule_ProvideCardDaoFactory.create(provideIntelliListDatabaseProvider));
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
    this.provideUnshareUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUnshareUseCaseFactory.create(provideShoppingListDaoProvider, provideShoppingListProductDaoProvider));
    this.provideUpdateProductAndShoppingListProductUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateProductAndShoppingListProductUseCaseFactory.create(provideProductDaoProvider, provideShoppingListProductDaoProvider));
    this.provideSelectDepartmentByNameUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectDepartmentByNameUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideInsertDepartmentUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertDepartmentUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideSelectShoppingListProductByDbKeyUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListProductByDbKeyUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideSelectShoppingListProductsByShoppingListIdUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideSelectShoppingListProductsByShoppingListIdUseCaseFactory.create(provideShoppingListProductDaoProvider));
    this.provideInsertDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideInsertDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    this.provideUpdateDepartmentsUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideUpdateDepartmentsUseCaseFactory.create(provideDepartmentDaoProvider));
    // Takes the product DAO, while the department variant on the next line takes the department
    // DAO.
    this.provideNormalizePictureUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNormalizePictureUseCaseFactory.create(provideProductDaoProvider));
    this.provideNormalizeDepartmentPictureUseCaseProvider =
        DoubleCheck.provider(AppModule_ProvideNormalizeDepartmentPictureUseCaseFactory.create(provideDepartmentDaoProvider));
  }

}
