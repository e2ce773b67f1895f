package it.belsario.intellilist.ui.product;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.JoinProductDepartment;
import it.belsario.intellilist.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The catalogue job from the drawer: a product added through ProductDialog shows in the list, and
 * a confirmed swipe takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsFragmentTest {

    @Test
    public void addsAProductThroughTheDialogAndDeletesIt() throws Exception {
        MainActivity activity = (MainActivity) AppRunner.startToShoppingLists();
        NavController nav = AppRunner.navController(activity);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.menuItemProducts));
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.productsFragment, 5000));
        RecyclerView list = activity.findViewById(R.id.recyclerViewProduct);

        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog productDialog = waitForDialog(nav, "ProductDialog");
        ((EditText) productDialog.findViewById(R.id.editTextProductName)).setText(" Zucchini ");
        productDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> position(list, "Zucchini") >= 0, 10000));

        // The "product created" tip follows the first insert.
        waitForDialog(nav, "OkCheckBoxDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.productsFragment, 5000));

        ProductsFragment fragment = (ProductsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView).getChildFragmentManager().getPrimaryNavigationFragment();
        fragment.onItemDismiss(position(list, "Zucchini"));
        waitForDialog(nav, "CancelOkCheckBoxDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> position(list, "Zucchini") < 0, 10000));
    }

    private static AlertDialog waitForDialog(NavController nav, String label) {
        assertTrue(label, AppRunner.idleUntil(() -> label.equals(String.valueOf(nav.getCurrentDestination().getLabel()))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int position(RecyclerView list, String name) {
        int i = 0;
        for (JoinProductDepartment product : ((ProductAdapter) list.getAdapter()).getCurrentList()) {
            if (product.getName().equals(name)) return i;
            i++;
        }
        return -1;
    }
}
