/*
 * Drives the app under Robolectric the way a user would. It signs in by answering Google sign-in
 * with a made-up account, then creates, shares, joins and leaves shopping lists. Each outcome is
 * checked in three places: the screens' adapters, the app's SQLite file and the in-process
 * Firebase Realtime Database tree. startApp runs before every test: it resets the static Firebase
 * singletons, starts the activity and waits for the lists screen. The other member acts only by
 * writing to the database paths the app listens on, and AppRunner.waitFor polls until the screens
 * catch up. releaseSchedulers undoes the Rx scheduler and Room executor swaps that two tests make.
 */
package it.belsario.intellilist.sharing;

import static it.belsario.intellilist.AppRunner.navHost;
import static it.belsario.intellilist.AppRunner.shownDialog;
import static it.belsario.intellilist.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import it.belsario.intellilist.AppRunner;
import it.belsario.intellilist.R;
import it.belsario.intellilist.models.FirebaseProduct;
import it.belsario.intellilist.models.FirebaseShoppingList;
import it.belsario.intellilist.models.JoinShoppingListProductDepartment;
import it.belsario.intellilist.models.ShoppingListCounter;
import it.belsario.intellilist.models.ShoppingListSharedUser;
import it.belsario.intellilist.ui.main.MainActivity;
import it.belsario.intellilist.ui.main.MainViewModel;
import it.belsario.intellilist.ui.shoppinglist.ShoppingListAdapter;
import it.belsario.intellilist.ui.shoppinglistproducts.ShoppingListProductAdapter;
import it.belsario.intellilist.util.NotificationQueue;
import it.belsario.intellilist.util.SharedPreferencesUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Sign-in, sharing, joining, live sync and leaving, from the app's start, with the in-process
 * database as the server and Bob as the other member writing to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /**
     * Used both as the Firebase user id and as the key under a list's "users" node;
     * answerGoogleSignIn also builds the account email from it.
     */
    private static final String ANN = "ann-uid";
    private static final String BOB = "bob-uid";

    /**
     * Kept so openLink can pause the activity, hand it a new intent and resume it.
     */
    private ActivityController<? extends Activity> controller;
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // The database and the sign-in service live as long as the JVM: each test starts with an
        // empty server and nobody signed in.
        clearStatic(FirebaseDatabase.class, "instance");
        clearStatic(FirebaseAuth.class, "instance");
        controller = AppRunner.start(null);
        activity = (MainActivity) controller.get();
        // Every test starts from the lists screen, so list(), listMenu and createList can find its
        // recycler.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.shoppingListsFragment);
        // These three tip preferences are set to true before any test reaches the product screen,
        // so their state is the same in every test.
        for (String tip : new String[]{"TIP_SKIP_PRODUCT_CREATED", "TIP_SKIP_CHECK_PRODUCT", "TIP_SKIP_VOICE_INPUT"}) {
            SharedPreferencesUtils.putBoolean(activity, tip, true);
        }
    }

    @Test
    public void signInFromTheDrawerShowsTheUserAndSignOutClearsIt() {
        // performIdentifierAction runs the same handler as tapping the drawer item, which starts
        // the Google sign-in activity that answerGoogleSignIn then answers.
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignIn, 0);
        answerGoogleSignIn(ANN, "Ann");

        // The header shows the email that answerGoogleSignIn builds from the uid.
        assertEquals("ann-uid@example.com", headerText(R.id.textViewMenuHeaderText));
        assertFalse(drawer().getMenu().findItem(R.id.menuItemSignIn).isVisible());
        // The app keeps the signed-in uid in the "userKey" preference; later shares and joins use
        // it as the member key.
        assertEquals(ANN, SharedPreferencesUtils.getString(activity, "userKey", null));

        drawer().getMenu().performIdentifierAction(R.id.menuItemSignOut, 0);
        // Sign-out finishes asynchronously, so the test waits for the header title to fall back to
        // the app name before checking auth state.
        waitFor(() -> headerText(R.id.textViewMenuHeaderTitle).equals(activity.getString(R.string.app_name)));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(drawer().getMenu().findItem(R.id.menuItemSignIn).isVisible());
        assertFalse(drawer().getMenu().findItem(R.id.menuItemSignOut).isVisible());
    }

    @Test
    public void shareWritesTheListAndSendsTheInvite() {
        // The list gets a product before sharing so the check can confirm that existing rows are
        // uploaded with the list.
        createList("Groceries");
        addProduct("Milk");
        // Not signed in: the sign-in dialog (7417) comes first.
        listMenu(R.id.buttonShare);
        // The positive button of the sign-in dialog starts Google sign-in; the share tapped here
        // is not resumed afterwards, so the test taps Share again below.
        shownDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answerGoogleSignIn(ANN, "Ann");
        listMenu(R.id.buttonShare);
        // sharedInfo stays null until the share has reached the server and the local row has been
        // updated.
        waitFor(() -> list().getSharedInfo() != null);

        String key = list().getDbKey();
        assertEquals(activity.getString(R.string.textCreatedBy) + " Ann", list().getSharedInfo());
        Map<?, ?> node = (Map<?, ?>) remote("shoppinglist/" + key);
        assertEquals("Groceries", node.get("name"));
        // Map.of compares equal to the snapshot's map because Map.equals looks only at entries;
        // boss true marks the list's creator.
        assertEquals(Map.of("name", "Ann", "boss", true), ((Map<?, ?>) node.get("users")).get(ANN));
        Map<?, ?> products = (Map<?, ?>) node.get("products");
        // The product key is a push key made at upload time, so it is read back from the server
        // rather than predicted.
        String productKey = (String) products.keySet().iterator().next();
        assertEquals("Milk", ((Map<?, ?>) products.get(productKey)).get("productName"));
        // The local row keeps the same key, which is what ties the SQLite row to its server node.
        assertEquals(productKey, sql("SELECT dbKey FROM ShoppingListProduct"));
        // Sharing subscribes to the list's key as a notification topic, which the app records in
        // the SP_TOPICS preference.
        assertTrue(topics().contains(key));
        String invite = activity.getString(R.string.intentSharedList, "Ann", "Groceries", key);
        // nextSentText skips any started activity that is not ACTION_SEND, such as the sign-in
        // intent.
        assertEquals(invite, nextSentText());

        // Invite sends exactly the same text again for a list that is already shared.
        listMenu(R.id.buttonInvite);
        assertEquals(invite, nextSentText());
    }

    @Test
    public void linkJoinsTheSharedList() {
        String key = seedBobsList();
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignIn, 0);
        answerGoogleSignIn(ANN, "Ann");
        openLink(key);

        // list() is null until the joined list has been inserted locally, and sharedInfo is set
        // only once its users have been read.
        waitFor(() -> list() != null && list().getSharedInfo() != null);
        assertEquals("Party", list().getName());
        assertEquals(key, list().getDbKey());
        // With other members present, sharedInfo has two lines: the creator, then the other
        // members.
        assertEquals(activity.getString(R.string.textCreatedBy) + " Bob\n" + activity.getString(R.string.textSharedWith) + " Ann",
                list().getSharedInfo());
        // A member who joins through a link is written with boss false.
        assertEquals(Map.of("name", "Ann", "boss", false), remote("shoppinglist/" + key + "/users/" + ANN));
        assertTrue(topics().contains(key));
    }

    @Test
    public void changesBobMakesReachTheOpenList() {
        String key = joinBobsList();
        openList();
        // Waits for the first sync of Bob's Chips before changing anything, so each later wait
        // sees only the effect of one change.
        waitFor(() -> names().equals(List.of("Chips")));
        DatabaseReference products = FirebaseDatabase.getInstance().getReference("shoppinglist/" + key + "/products");
        String chips = row("Chips").getDbKey();

        // push makes a new child under products, which the app's listener must turn into a new
        // row.
        String cola = bobAdds(products, "Cola");
        waitFor(() -> names().contains("Cola"));
        // Writing one child path changes only that field, so the row must update in place without
        // being replaced.
        products.child(chips + "/qty").setValue(3);
        waitFor(() -> row("Chips").getQty() == 3);
        products.child(chips + "/checked").setValue(true);
        waitFor(() -> row("Chips").isChecked());
        // Setting a product node to null deletes it on the server; the app must drop the row and
        // keep Chips.
        products.child(cola).setValue(null);
        waitFor(() -> names().equals(List.of("Chips")));
    }

    @Test
    public void changesAnnMakesReachTheDatabase() throws Exception {
        String key = joinBobsList();
        openList();
        waitFor(() -> names().equals(List.of("Chips")));
        String products = "shoppinglist/" + key + "/products";

        // The queue listener is attached before any product is typed, so the notice for Bread is
        // caught when it is queued.
        List<String> notices = noticesSent();
        // Room's observed queries (the catalogue, the rows) run a second late, as on a slow phone.
        ScheduledExecutorService late = Executors.newSingleThreadScheduledExecutor();
        // Only disk-IO work is delayed; main-thread posting keeps the default behaviour.
        // releaseSchedulers clears this delegate after the test.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                late.schedule(runnable, 1, TimeUnit.SECONDS);
            }
        });
        type("Bread");
        // A dbKey on the row shows the product has been given its server key, even with Room's
        // reads running late.
        waitFor(() -> names().contains("Bread") && row("Bread").getDbKey() != null);
        String bread = row("Bread").getDbKey();
        waitFor(() -> remote(products + "/" + bread) != null);
        // The notice text names the adder, the product and the list, in the form "Ann added Bread
        // to Party".
        waitFor(() -> notices.contains("Ann added Bread to Party"));
        assertEquals("Bread", remote(products + "/" + bread + "/productName"));
        assertEquals(ANN, remote(products + "/" + bread + "/userKey"));
        RecyclerView rows = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        // The row may not be laid out straight after the list changes, so the test waits for its
        // view holder before clicking.
        int position = names().indexOf("Bread");
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        // Clicking the row's checkbox, as a user would, must write checked=true to the product's
        // server node.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBoxBuy).performClick();
        waitFor(() -> Boolean.TRUE.equals(remote(products + "/" + bread + "/checked")));
        ((ShoppingListProductAdapter) rows.getAdapter()).onItemDismiss(names().indexOf("Bread"));
        waitFor(() -> remote(products + "/" + bread) == null);
    }

    @Test
    public void refreshAfterAnAbsenceDropsWhatBobRemovedAndAddsWhatBobAdded() throws Exception {
        String key = joinBobsList();
        openList();
        type("Bread");
        waitFor(() -> names().contains("Bread") && row("Bread").getDbKey() != null);
        DatabaseReference products = FirebaseDatabase.getInstance().getReference("shoppinglist/" + key + "/products");
        String bread = row("Bread").getDbKey();
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignOut, 0);
        // Waiting for the shared-list map to empty as well as for auth to clear shows the app has
        // detached its listeners, so Bob's next writes happen while nobody listens.
        waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() == null && mainViewModel().getSharedShoppingListUtilMap().isEmpty());
        // While Ann is away Bob removes Bread and adds Cola; she signs in again and pulls to refresh
        // before the product listener is back (it is attached 200 ms after the list's listener).
        products.child(bread).setValue(null);
        bobAdds(products, "Cola");
        // Rx computation-scheduler work goes to a TestScheduler that the test never advances, so
        // timed work such as the delayed product-listener attach stays pending and only the
        // refresh can update the rows.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> held);
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignIn, 0);
        answerGoogleSignIn(ANN, "Ann");
        // The refresh needs the list's entry in the shared-list map, which sign-in puts back.
        waitFor(() -> !mainViewModel().getSharedShoppingListUtilMap().isEmpty());
        pullToRefresh();

        // Exactly two rows: Bread, which Bob removed, is gone and Cola has been added next to
        // Chips.
        waitFor(() -> names().size() == 2 && names().containsAll(List.of("Chips", "Cola")));
        RecyclerView rows = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        // The "added by" field shows the name that belongs to the product's userKey, here Bob's.
        TextView addedBy = rows.findViewHolderForAdapterPosition(names().indexOf("Cola")).itemView.findViewById(R.id.textViewSharedUser);
        assertEquals("Bob", addedBy.getText().toString());
    }

    @Test
    public void leavingAJoinedListRewritesTheUsersAndKeepsTheRows() {
        String key = joinBobsList();
        // COUNT(dbKey) counts only rows with a server key, so the wait ends once Chips has been
        // stored with its key.
        waitFor(() -> "1".equals(sql("SELECT COUNT(dbKey) FROM ShoppingListProduct")));
        // Kept to show that leaving changes neither the list's priority nor its msec.
        ShoppingListCounter before = list();

        listMenu(R.id.buttonUnshare);
        // Both sides must settle: the local list loses its key, and the server's users node drops
        // Ann.
        waitFor(() -> list().getDbKey() == null
                && ((Map<?, ?>) remote("shoppinglist/" + key + "/users")).size() == 1);

        assertEquals(Map.of(BOB, Map.of("name", "Bob", "boss", true)), remote("shoppinglist/" + key + "/users"));
        assertNull(list().getSharedInfo());
        // "1|0" means one product row still exists locally and none of them keeps a server key.
        assertEquals("1|0", sql("SELECT COUNT(*) || '|' || COUNT(dbKey) FROM ShoppingListProduct"));
        // Leaving unsubscribes from the list's topic.
        assertFalse(topics().contains(key));
        assertEquals(before.getPriority(), list().getPriority());
        assertEquals(before.getMsec(), list().getMsec());
    }

    @Test
    public void unsharingAListNobodyElseUsesRemovesItFromTheServer() {
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignIn, 0);
        answerGoogleSignIn(ANN, "Ann");
        createList("Groceries");
        listMenu(R.id.buttonShare);
        waitFor(() -> list().getSharedInfo() != null);
        String key = list().getDbKey();

        listMenu(R.id.buttonUnshare);
        // With no other members, unsharing deletes the whole list node instead of just its user
        // entry.
        waitFor(() -> list().getDbKey() == null && remote("shoppinglist/" + key) == null);

        // Shared again, the list follows its new key.
        listMenu(R.id.buttonShare);
        waitFor(() -> list().getDbKey() != null);
        // Bob writes under the list's new key; if Cola shows up, the app is listening on the new
        // key and not the old one.
        bobAdds(FirebaseDatabase.getInstance().getReference("shoppinglist/" + list().getDbKey() + "/products"), "Cola");
        openList();
        waitFor(() -> names().equals(List.of("Cola")));
    }

    @After
    public void releaseSchedulers() {
        // Removes the computation-scheduler handler that the refresh test sets.
        RxJavaPlugins.reset();
        // A null delegate brings back ArchTaskExecutor's default executor after the delayed
        // disk-IO swap.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    // region helpers

    private MainViewModel mainViewModel() {
        // A provider scoped to the activity returns the same MainViewModel instance the app's
        // screens use.
        return new ViewModelProvider(activity).get(MainViewModel.class);
    }

    /**
     * Pull to refresh as the user's pull ends: the layout calls its refresh listener (Robolectric
     * does not draw the spinner, whose animation end would call it).
     */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener may be called only when the layout is enabled, as a user could not
        // pull otherwise.
        assertTrue(layout.isEnabled());
        // SwipeRefreshLayout keeps its listener in the private field mListener, which has no
        // getter.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * The messages of the push notices the app queues from now on.
     */
    private List<String> noticesSent() throws Exception {
        // A thread-safe list, because the listener may run on whichever thread queues a request
        // while the test thread reads the list.
        List<String> messages = new CopyOnWriteArrayList<>();
        Field queue = NotificationQueue.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        ((RequestQueue) queue.get(NotificationQueue.getInstance(activity))).addRequestEventListener((request, event) -> {
            try {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    // Each notice body is JSON whose data.message holds the text; events other
                    // than REQUEST_QUEUED are ignored.
                    messages.add(new JSONObject(new String(request.getBody(), StandardCharsets.UTF_8)).getJSONObject("data").getString("message"));
                }
            } catch (Exception e) {
                // A body that does not parse becomes an AssertionError rather than being silently
                // skipped.
                throw new AssertionError(e);
            }
        });
        return messages;
    }

    private NavController nav() {
        return AppRunner.navController(activity);
    }

    private NavigationView drawer() {
        return activity.findViewById(R.id.navigationView);
    }

    private String headerText(int id) {
        return ((TextView) drawer().getHeaderView(0).findViewById(id)).getText().toString();
    }

    /**
     * Answers the Google sign-in screen the app started with the account of a user whose ID token
     * (a JWT) names uid and name, then waits for the drawer header to show the user.
     */
    private void answerGoogleSignIn(String uid, String name) {
        // One-element array, because the lambda below cannot assign a local variable.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // Waits until the app has actually started the sign-in activity for a result.
        waitFor(() -> (request[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        String email = uid + "@example.com";
        // The claims are built by string concatenation, so uid and name must not contain quotes.
        String claims = "{\"sub\":\"" + uid + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\"}";
        // Three dot-separated base64url parts in the JWT layout; the signature part is not a real
        // signature.
        String idToken = base64Url("{\"alg\":\"RS256\"}") + "." + base64Url(claims) + ".signature";
        // The account as play-services-auth makes it from the sign-in answer (zaa is its factory);
        // GoogleSignIn.getSignedInAccountFromIntent reads it from the extra "googleSignInAccount".
        GoogleSignInAccount account = GoogleSignInAccount.zaa(uid, idToken, email, name, null, null, null,
                Long.MAX_VALUE, uid, new HashSet<>());
        // The result is delivered to the activity together with the request intent it started, as
        // the sign-in screen would return it.
        shadowOf(activity).receiveResult(request[0].intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        waitFor(() -> headerText(R.id.textViewMenuHeaderTitle).equals(name));
    }

    private static String base64Url(String text) {
        // URL_SAFE, NO_WRAP and NO_PADDING give the unpadded, single-line base64url form used in
        // JWT parts.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Bob's list "Party" with one product, Chips, as Bob's app leaves it on the server.
     */
    private String seedBobsList() {
        // push creates a new unique key under shoppinglist, and the list object stores that key
        // itself.
        DatabaseReference list = FirebaseDatabase.getInstance().getReference("shoppinglist").push();
        list.setValue(new FirebaseShoppingList(list.getKey(), "Party", "1.0", 1000L));
        // Bob is the only member and the boss, as the creator of a shared list is.
        list.child("users").setValue(Map.of(BOB, new ShoppingListSharedUser("Bob", true)));
        bobAdds(list.child("products"), "Chips");
        return list.getKey();
    }

    private String bobAdds(DatabaseReference products, String name) {
        // The product's push key is also passed into the product object, which lists BOB as its
        // user key.
        DatabaseReference product = products.push();
        product.setValue(new FirebaseProduct(product.getKey(), BOB, name, 0, 1, null, 1, 0, "Snacks", false, 1000L));
        return product.getKey();
    }

    /**
     * Ann signs in and opens the link to Bob's list; returns its key once the list is here.
     */
    private String joinBobsList() {
        String key = seedBobsList();
        drawer().getMenu().performIdentifierAction(R.id.menuItemSignIn, 0);
        answerGoogleSignIn(ANN, "Ann");
        openLink(key);
        // Returns only after the joined list is shown with its shared info, so callers can open it
        // straight away.
        waitFor(() -> list() != null && list().getSharedInfo() != null);
        return key;
    }

    /**
     * The link of the invite text reaches the running activity as Android delivers it: it resolves
     * to MainActivity through the manifest, and a singleTop activity gets it between pause and resume.
     */
    private void openLink(String key) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://intellilist.example/share?" + key));
        // Fails if the manifest's intent filter no longer routes the share link to MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        controller.pause().newIntent(link).resume();
    }

    private void createList(String name) {
        // The floating button opens the new-list dialog, which is named through its
        // TextInputLayout.
        activity.findViewById(R.id.floatingActionButton).performClick();
        AlertDialog dialog = shownDialog(activity);
        ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getEditText().setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // list() reads the first row, so these helpers assume the lists screen holds at most one
        // list.
        waitFor(() -> list() != null);
    }

    private void openList() {
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        // Waits for the first row to be bound before clicking it.
        waitFor(() -> lists.findViewHolderForAdapterPosition(0) != null);
        lists.findViewHolderForAdapterPosition(0).itemView.performClick();
        // rows() is non-null only once the product screen's recycler exists.
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.shoppingListProductFragment && rows() != null);
    }

    private void addProduct(String name) {
        openList();
        type(name);
        waitFor(() -> names().contains(name));
        // Goes back to the lists screen so a following listMenu finds the lists recycler.
        nav().popBackStack();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.shoppingListsFragment);
    }

    private void type(String productName) {
        ((AutoCompleteTextView) activity.findViewById(R.id.autoCompleteTextViewProduct)).setText(productName);
        activity.findViewById(R.id.imageButtonAdd).performClick();
    }

    /**
     * Long-press on the first list, then a button of its menu, at a user's pace.
     */
    private void listMenu(int buttonId) {
        // Advancing the main looper's clock by a second runs any delayed main-thread work before
        // the long-press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        waitFor(() -> lists.findViewHolderForAdapterPosition(0) != null);
        lists.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long-press shows the list menu as a DialogFragment, found by its tag.
        waitFor(() -> menu() != null);
        menu().getView().findViewById(buttonId).performClick();
        // Waits for the menu to close so the next step sees the result of the button.
        waitFor(() -> menu() == null);
    }

    private DialogFragment menu() {
        Fragment menu = navHost(activity).getChildFragmentManager().findFragmentByTag("SLsMenu");
        // Null until the fragment is added, has a view and is not being removed, so the waits
        // above see only a usable menu.
        return menu != null && menu.isAdded() && !menu.isRemoving() && menu.getView() != null ? (DialogFragment) menu : null;
    }

    /**
     * The first row of the lists screen.
     */
    private ShoppingListCounter list() {
        RecyclerView lists = activity.findViewById(R.id.recyclerViewShoppingList);
        List<ShoppingListCounter> counters = ((ShoppingListAdapter) lists.getAdapter()).getCurrentList();
        // Null when no list is shown yet.
        return counters.isEmpty() ? null : counters.get(0);
    }

    private List<JoinShoppingListProductDepartment> rows() {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerViewShoppingListProduct);
        // Null while the product screen is not displayed.
        return recyclerView == null ? null : ((ShoppingListProductAdapter) recyclerView.getAdapter()).getCurrentList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (JoinShoppingListProductDepartment row : rows()) {
            names.add(row.getProductName());
        }
        return names;
    }

    private JoinShoppingListProductDepartment row(String name) {
        // Takes the first row with that name; if no row has it, indexOf gives -1 and get throws.
        return rows().get(names().indexOf(name));
    }

    private Set<String> topics() {
        // An empty set stands for a missing preference.
        return SharedPreferencesUtils.getStringSet(activity, "SP_TOPICS", new HashSet<>());
    }

    /**
     * The text of the next ACTION_SEND the app started.
     */
    private String nextSentText() {
        Intent intent;
        do {
            // Consumes started intents in order, so a later call sees only newer ones; fails if
            // they run out before an ACTION_SEND.
            intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull("no share intent", intent);
        } while (!Intent.ACTION_SEND.equals(intent.getAction()));
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * The plain value at a path of the server's tree.
     */
    private Object remote(String path) {
        Object[] value = new Object[1];
        boolean[] read = new boolean[1];
        // A single-value read of the path. The snapshot value is a Map for a node, a plain value
        // for a leaf, or null when the path is missing.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper delivers the callback before the value is returned.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails if the read was cancelled or not delivered during the idle.
        assertTrue(read[0]);
        return value[0];
    }

    private String sql(String query) {
        // Opens the app's "intellilist" database file read-only and separately from Room, to see
        // what has actually been stored.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("intellilist").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(query, null)) {
            // Returns the first column of the first row as text, or null for an empty result.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static Field staticField(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        // Setting the static field to null removes the cached singleton, so the next getInstance
        // builds a new one.
        staticField(owner, name).set(null, null);
    }

    // endregion helpers
}
