/*
 * Declares to Dagger which ViewModelProvider.Factory the graph uses and which ViewModel classes it
 * can supply. bindViewModelFactory aliases ViewModelProviderFactory as the factory type. Each
 * @IntoMap binding adds one ViewModel to a map keyed by its class through @ViewModelKey. Code that
 * injects that map can look up a ViewModel by the class requested.
 */
package it.belsario.intellilist.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.card.CardViewModel;
import it.belsario.intellilist.ui.department.DepartmentViewModel;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.product.ProductViewModel;
import it.belsario.intellilist.ui.shop.ShopViewModel;
import it.belsario.intellilist.ui.shopdepartments.ShopDepartmentViewModel;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListViewModel;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductViewModel;

@Module
public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelProviderFactory modelProviderFactory);

    @Binds
    @IntoMap
    @ViewModelKey(CardViewModel.class)
    public abstract ViewModel bindCardViewModel(CardViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(DepartmentViewModel.class)
    public abstract ViewModel bindDepartmentViewModel(DepartmentViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    public abstract ViewModel bindMainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProductViewModel.class)
    public abstract ViewModel bindProductViewModel(ProductViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShopDepartmentViewModel.class)
    public abstract ViewModel bindShopDepartmentViewModel(ShopDepartmentViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShopViewModel.class)
    public abstract ViewModel bindShopViewModel(ShopViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ShoppingListViewModel.class)
    public abstract ViewModel bindShoppingListViewModel(ShoppingListViewModel viewModel);

    /**
     * A ViewModel without a method like these is absent from the map, so a lookup by its class
     * finds no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ShoppingListProductViewModel.class)
    public abstract ViewModel bindShoppingListProductViewModel(ShoppingListProductViewModel viewModel);

}
