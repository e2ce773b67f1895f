/*
 * Lists every activity, fragment and dialog that receives members injection from the app graph.
 * For each abstract method, Dagger's @ContributesAndroidInjector creates a subcomponent for the
 * returned type and binds its factory into the class-keyed injector map that
 * AndroidInjectionModule collects. Installing this module in AppComponent is what makes these
 * types injectable; a type left out gets no factory, and injecting it fails at run time.
 */
package it.belsario.intellilist.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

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

/**
 * Binds all sub-components within the app.
 */

@Module
public abstract class ActivityBuildersModule {

    /**
     * The methods have no bodies and are never called; only their return types matter, and none
     * names extra modules, so each subcomponent sees only the app-wide bindings.
     */
    @ContributesAndroidInjector
    abstract MainFragment contributeMainFragment();

    @ContributesAndroidInjector
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract CardsFragment contributeCardsFragment();

    /**
     * Dialogs are registered exactly like fragments and are injected through the same map lookup.
     */
    @ContributesAndroidInjector
    abstract UpdateProductDialog contributeUpdateProductDialog();

    @ContributesAndroidInjector
    abstract ShowCardDialog contributeShowCardDialog();

    @ContributesAndroidInjector
    abstract CardDialog contributeCardDialog();

    @ContributesAndroidInjector
    abstract ProductDialog contributeProductDialog();

    @ContributesAndroidInjector
    abstract ShoppingListProductFragment contributeShoppingListProductFragment();

    @ContributesAndroidInjector
    abstract ShoppingListMultiProductFragment contributeShoppingListMultiProductFragment();

    @ContributesAndroidInjector
    abstract ShoppingListsFragment contributeShoppingListsFragment();

    @ContributesAndroidInjector
    abstract ShopsFragment contributeShopsFragment();

    @ContributesAndroidInjector
    abstract ProductsFragment contributeProductsFragment();

    @ContributesAndroidInjector
    abstract DepartmentsFragment contributeDepartmentFragment();

    @ContributesAndroidInjector
    abstract ShopDepartmentFragment contributeShopDepartmentFragment();
}
