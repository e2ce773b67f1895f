/*
 * Hosts the app's screens in a single activity and ties them to Firebase sign-in, the Realtime
 * Database, Cloud Messaging topics, Play Billing, Play in-app update and review, and a banner ad.
 * onCreate sets things up in a fixed order: auth listener, billing client, Google sign-in client,
 * drawer and toolbar, ViewModel observers, navigation listener, update and purchase checks,
 * banner, orientation, incoming link, response observer and database connection listener. Sign-in
 * state flows from the Firebase auth listener through updateUI into MainViewModel's shared user,
 * whose observer starts or stops listening to shared lists. The "ADV_REMOVED" preference is state
 * shared by the billing callbacks, the drawer's remove-ads item and the banner loader.
 */
package it.belsario.intellilist.ui.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import org.jetbrains.annotations.NotNull;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.SharedUser;
import it.belsario.intellilist.models.ShoppingList;
import it.belsario.intellilist.models.ShoppingListSharedUser;
import it.belsario.intellilist.ui.BaseActivity;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.util.FirebaseShoppingListRepository;
import it.belsario.intellilist.util.IntellilistNotification;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Registers itself as the drawer's item listener, so every menu tap arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = "MainActivity";
    /**
     * Field injection must fill this before onCreate reaches the ViewModelProvider call, because
     * the ViewModel is built with this factory.
     */
    @Inject
    ViewModelProviderFactory providerFactory;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Tells showBackButton whether the toolbar navigation click listener is currently installed,
     * so it is set once while the back arrow is shown and cleared when the drawer toggle returns.
     */
    private boolean mToolBarNavigationListenerIsRegistered;
    private TextView textViewMenuHeaderTitle;
    private TextView textViewMenuHeaderText;
    private FrameLayout adContainerView;
    private NavController navController;
    private MaterialToolbar materialToolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private MainViewModel mainViewModel;
    /**
     * Holds the encoded query of a link that opened the activity, used as a shared list's database
     * key. onCreate and onNewIntent fill it, and other code reads or clears it through the public
     * getter and setter.
     */
    private String sharedShoppingListDbKey;
    private FirebaseAuth mAuth;
    /**
     * Kept in a field so onDestroy can remove the same listener instance that onCreate added.
     */
    private FirebaseAuth.AuthStateListener authStateListener;
    private DatabaseReference connectedRef;
    /**
     * Kept together with connectedRef so onDestroy can detach exactly this listener from that
     * reference.
     */
    private ValueEventListener connectionListener;
    private BillingClient billingClient;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Latest value from MainViewModel's shared-user LiveData; null while signed out. unShareUser
     * reads it inside an asynchronous database callback, so it holds whatever was current when
     * that callback runs.
     */
    private SharedUser sharedUser;
    /**
     * Remembered so subscribeFirebaseLists can drop its observers before observing a new LiveData;
     * without that every new signed-in user would add one more observer.
     */
    private LiveData<List<ShoppingList>> shoppinglistLiveData;


    /**
     * Handles a link delivered while the activity already exists: it stores the key, clears the
     * intent data, returns to mainFragment and clears the toolbar subtitle. Intents without data
     * only reach super.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent: " + intent);
        // URL Intent from notification when you click on shared Shopping List
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            // The whole encoded query becomes the key; for a URI ending in "?abc" the key is
            // "abc", and a URI with no query gives null.
            String encodedQuery = data.getEncodedQuery();
            sharedShoppingListDbKey = encodedQuery;
            // Clearing the data stops the same link from being processed a second time if this
            // intent is examined again.
            intent.setData(null);
            // With inclusive false, mainFragment stays as the current destination; if it is not on
            // the back stack, popBackStack returns false and nothing is popped.
            navController.popBackStack(R.id.mainFragment, false);
            mainViewModel.setSubtitle(null);
        }
        // Activity.onNewIntent does not replace getIntent(), which keeps returning the launch
        // intent since setIntent is not called here.
        super.onNewIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Gives the toast helper this activity as its context before any toast from here can be
        // shown.
        ToastUtilsEvolution.getInstance().setContext(this);

        // Inizializzazione dati per il tutorial: only at the first start, so a tip the user hid stays hidden
        if (SharedPreferencesUtils.getInt(this, "DEPARTMENT_LOADED", 0) == 0)
            resetTutorial();

        // Firabase Authentication
        mAuth = FirebaseAuth.getInstance();
        // Every change in auth state is routed into updateUI, which updates the ViewModel's user
        // and the drawer header; sign-out in signOut reaches the UI through this path.
        authStateListener = firebaseAuth -> updateUI(firebaseAuth.getCurrentUser());
        // The matching removeAuthStateListener call is in onDestroy.
        mAuth.addAuthStateListener(authStateListener);

        // Billing Client
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        // Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The id token requested in the options above is what firebaseAuthWithGoogle later turns
        // into a Firebase credential; requestEmail lets updateUI show the address in the header.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        materialToolbar = findViewById(R.id.topAppBar);
        // The toolbar becomes the action bar so the drawer toggle, the up arrow and the subtitle
        // all act on it.
        setSupportActionBar(materialToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Raises the navigation view in its parent's drawing order so it sits above the other
        // children.
        navigationView.bringToFront();

        // Setup ActionbarToggle
        actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                materialToolbar,
                R.string.navigationDrawerOpen,
                R.string.navigationDrawerClose);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Brings the toggle's icon in line with the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.menuItemRemoveAdv);

        // Header view at index 0 holds both text views, which updateUI rewrites on every sign-in
        // or sign-out.
        textViewMenuHeaderTitle = navigationView.getHeaderView(0).findViewById(R.id.textViewMenuHeaderTitle);
        textViewMenuHeaderText = navigationView.getHeaderView(0).findViewById(R.id.textViewMenuHeaderText);

        // Subscribe ViewModel
        mainViewModel = new ViewModelProvider(this, providerFactory).get(MainViewModel.class);

        // The toolbar subtitle follows the ViewModel; back presses, drawer selections and incoming
        // links set it to null to clear it.
        mainViewModel.getSubtitle().observe(this, s -> {
            Log.d(TAG, "getSubtitle: " + s);
            materialToolbar.setSubtitle(s);
        });
        // A null user stops every list listener in the ViewModel; a non-null user re-subscribes to
        // the shared lists, replacing any earlier subscription.
        mainViewModel.getSharedUser().observe(this, user -> {
            Log.d(TAG, "getSharedUser: " + user);
            sharedUser = user;
            if (user == null) {
                mainViewModel.stopListenToAll();
            } else {
                subscribeFirebaseLists();
            }

        });

        // Navigation Controller
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // The cast above requires fragmentContainerView to host a NavHostFragment; any other
        // fragment there would throw a ClassCastException.
        navController = navHostFragment.getNavController();

        // Change back button
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // The destination's label decides the toolbar mode: labels ending in "Dialog" leave it
            // unchanged, "ShoppingListsFragment" restores the drawer toggle, and any other label,
            // for example "SettingsFragment", calls showBackButton(true). Destinations without a
            // label change nothing.
            String transition;
            if (destination.getLabel() != null) {
                transition = destination.getLabel().toString();
                Log.d(TAG, "onDestinationChanged: " + transition);
                if (!transition.endsWith("Dialog")) {
                    showBackButton(!transition.equals("ShoppingListsFragment"));
                }
            }
        });

        // Asks Play for an immediate update; the flow starts only if one is available and allowed.
        checkForUpdates();
        // Connects the billing client and restores the ads flag from owned purchases and from
        // purchase history.
        checkForPurchases();

        // Load the version in MainViewModel just once
        try {
            // Read once here so the ViewModel always holds a version string; a failed lookup
            // stores an empty string instead.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mainViewModel.setVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            mainViewModel.setVersion("");
            Log.e(TAG, "onCreate: ", e);
        }

        // Advertising Initialization
        adContainerView = findViewById(R.id.adContainerView);

        // Posting defers loadBanner to the view's message queue, so the banner is built after
        // onCreate returns rather than during it.
        adContainerView.post(this::loadBanner);

        // Only the drawer entry depends on the flag here; banner visibility is decided separately
        // in loadBanner.
        boolean advRemoved = SharedPreferencesUtils.getBoolean(this, "ADV_REMOVED", false);
        MenuItem menuItemRemoveAdv = navigationView.getMenu().findItem(R.id.menuItemRemoveAdv);
        menuItemRemoveAdv.setVisible(!advRemoved);

        // Preference Settings
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preference defaults to false, which keeps the activity in portrait.
        Boolean automaticOrientation = sharedPref.getBoolean("preferenceKeyOrientation", false);
        changeOrientation(automaticOrientation);

        // URL Intent from notification when you click on shared Shopping List
        Intent intent = getIntent();
        Log.d(TAG, "onCreate: " + intent);
        // Same link handling as onNewIntent, but without navigation, because the activity is only
        // being created.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String encodedQuery = data.getEncodedQuery();
            sharedShoppingListDbKey = encodedQuery;
            intent.setData(null);
        }

        // Observes the ViewModel's request responses, which drive the unshare flow below.
        subscribeObservers();

        // Create a listener to the Firebase connection status
        createConnectionListener();
    }

    /**
     * Re-reads "ADV_REMOVED" when it actually runs, so a purchase recorded between onCreate and
     * this posted call still suppresses the banner. With ads allowed it initialises the Mobile Ads
     * SDK, shows the container and loads an adaptive banner sized to the screen width.
     */
    private void loadBanner() {
        boolean advRemoved = SharedPreferencesUtils.getBoolean(this, "ADV_REMOVED", false);
        if (!advRemoved) {
            Log.i(TAG, "ADV_REMOVED=false");

            MobileAds.initialize(this, initializationStatus -> Log.d(TAG, "Ads initialized"));

            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .build();
            // An empty configuration applies the builder's defaults.
            MobileAds.setRequestConfiguration(configuration);

            adContainerView.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adUnitId));
            // Clearing the container first means a repeated call replaces the banner instead of
            // stacking a second AdView.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            adView.setAdSize(getAdSize());

            AdRequest adRequest = new AdRequest.Builder().build();
            // A failing load is only logged; the container stays visible and empty.
            try {
                adView.loadAd(adRequest);
            } catch (Exception e) {
                Log.e(TAG, "onCreate: Loading adView", e);
            }
        }
    }

    /**
     * Derives an anchored adaptive banner size from the full display width in dp, not from the
     * container's width. For example 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Swaps the observed shared-list LiveData for a fresh one from the ViewModel. Each emission
     * calls listenTo for every list, passing the localized "created by" and "shared with" labels;
     * repeated emissions call it again for lists already seen.
     */
    private void subscribeFirebaseLists() {
        if (shoppinglistLiveData != null) {
            shoppinglistLiveData.removeObservers(this);
        }
        shoppinglistLiveData = mainViewModel.selectSharedList();
        shoppinglistLiveData.observe(this, shoppingLists -> {
            for (ShoppingList shoppingList : shoppingLists) {
                mainViewModel.listenTo(shoppingList, getString(R.string.textCreatedBy), getString(R.string.textSharedWith));
            }
        });
    }

    /**
     * Turns ViewModel responses into UI actions: loading is only logged, errors are shown as
     * toasts, and a success is dispatched on its request type.
     */
    private void subscribeObservers() {
        Log.d(TAG, "subscribeObservers: ");
        mainViewModel.getResponse().observe(this, response -> {
            if (response != null) {
                if (response instanceof ResponseLoading) {
                    Log.d(TAG, "Response: Loading...");
                } else if (response instanceof ResponseError) {
                    ResponseError responseError = (ResponseError) response;
                    Throwable throwable = responseError.getResponse();
                    // The error response's Throwable is dereferenced directly, so an error
                    // response must always carry one.
                    Log.d(TAG, "Response: Error! " + throwable.getLocalizedMessage());
                    ToastUtilsEvolution.getInstance().show(throwable);
                } else if (response instanceof ResponseSuccess) {
                    IntelliListConstants.Request request = response.getRequest();
                    Log.d(TAG, "Response: Success for request '" + request + "'");
                    // UnshareUseCase is the only success handled here; any other request type is
                    // logged as unknown and ignored.
                    switch (request) {
                        case UnshareUseCase: {
                            // Unchecked cast: an UnshareUseCase success is expected to carry the
                            // ShoppingList that was unshared.
                            ResponseSuccess<ShoppingList> responseSuccess = (ResponseSuccess<ShoppingList>) response;
                            ShoppingList shoppingList = responseSuccess.getResponse();
                            // The repository map is keyed by list id; removing and terminating the
                            // repository stops its listening before the user is removed from the
                            // list, the messaging topic is dropped and the toast is shown.
                            FirebaseShoppingListRepository firebaseShoppingListRepository = mainViewModel.getSharedShoppingListUtilMap().remove(shoppingList.getId());
                            // Blocco la listener
                            if (firebaseShoppingListRepository != null) {
                                firebaseShoppingListRepository.terminate();
                            }
                            unShareUser(shoppingList);
                            detachEverythingFromShoppingList(shoppingList);
                            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageSharedListDeleted, shoppingList.getName()));
                            break;
                        }
                        default:
                            Log.e(TAG, "Response: Unknown request '" + request + "'");
                            break;
                    }
                }
            }
        });

    }

    /**
     * Undoes the list's notification wiring: its database key is removed from the "SP_TOPICS" set
     * in preferences and from the messaging topic subscriptions, which use that same key as the
     * topic name.
     */
    private void detachEverythingFromShoppingList(ShoppingList shoppingList) {
        Log.d(TAG, "detachEverythingFromShoppingList: " + shoppingList);
        Set<String> stringSet = SharedPreferencesUtils.getStringSet(this, "SP_TOPICS", new HashSet<>());
        stringSet.remove(shoppingList.getDbKey());
        SharedPreferencesUtils.putStringSet(this, "SP_TOPICS", stringSet);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(shoppingList.getDbKey());
    }

    /**
     * Removes the signed-in user from the list stored at shoppinglist/<dbKey> with a single read
     * and then a write. If the leaving user was the boss and others remain, one of them becomes
     * boss; if nobody remains, the whole list node is deleted. Example: users {me (boss), a, b}
     * becomes {a, b} with a or b as boss, while {me, a (boss)} becomes {a (boss)}.
     */
    private void unShareUser(ShoppingList shoppingList) {
        DatabaseReference rootReference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference userReference = rootReference.child("shoppinglist");
        userReference.child(shoppingList.getDbKey()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                boolean boss = false;
                Log.d(TAG, "unShareUser: " + sharedUser + " from " + shoppingList);
                String shoppinglistDbKey = shoppingList.getDbKey();
                Map<String, ShoppingListSharedUser> sharedUserMap = new HashMap<>();
                // Checked inside the callback because the user may have signed out between the
                // request and this response.
                if (sharedUser == null) {
                    Log.w(TAG, "unShareUser: no user signed in");
                    return;
                }
                // Entries that fail to deserialize are skipped, so they are missing from the map
                // written back below and disappear from the list.
                for (DataSnapshot dataSnapshot : snapshot.child("users").getChildren()) {
                    ShoppingListSharedUser shoppingListSharedUser = dataSnapshot.getValue(ShoppingListSharedUser.class);
                    if (shoppingListSharedUser == null) {
                        Log.w(TAG, "unShareUser: users child is null");
                        continue;
                    }
                    // The current user's own entry never enters the map; it only records whether
                    // that user was the boss.
                    if (sharedUser.getUserKey().equals(dataSnapshot.getKey())) {
                        if (shoppingListSharedUser.isBoss()) {
                            boss = true;
                        }
                    } else {
                        sharedUserMap.put(dataSnapshot.getKey(), shoppingListSharedUser);
                    }
                }
                // HashMap iteration order is unspecified, so which remaining user gets the boss
                // flag is not predictable; the loop stops after the first.
                if (boss) {
                    // Il boss lascia la lista:
                    for (ShoppingListSharedUser shoppingListSharedUser : sharedUserMap.values()) {
                        Log.d(TAG, "onUpdateWithSuccess: " + shoppingListSharedUser.getName() + " is the new boss");
                        shoppingListSharedUser.setBoss(true);
                        break;
                    }
                }
                // With the boss leaving and an empty map, the entire list node is set to null.
                if (boss && sharedUserMap.size() == 0) {
                    // Il boss lascia la lista e non resta nessun altro, quindi si elimina:
                    snapshot.getRef().setValue(null);
                    // Both outcomes notify the list's other members on "user_channel", addressed
                    // by the list's database key.
                    new IntellilistNotification(
                            MainActivity.this,
                            sharedUser,
                            shoppinglistDbKey,
                            getString(R.string.notificationSharedListDeletedTitle),
                            getString(R.string.notificationSharedListDeletedMessage, sharedUser.getName(), shoppingList.getName()),
                            "user_channel").send();
                } else {
                    // Elimino dalla lista l'utente corrente
                    DatabaseReference userReference1 = snapshot.child("users").getRef();
                    // The users node is overwritten with the map, which drops the current user and
                    // keeps the new boss flag if one was assigned.
                    userReference1.setValue(sharedUserMap)
                            .addOnCompleteListener(task -> {
                                Log.d(TAG, "onComplete: ShoppingList User " + sharedUser.getUserKey() + " unshared");
                            });
                    if (sharedUser != null) {
                        new IntellilistNotification(
                                MainActivity.this,
                                sharedUser,
                                shoppinglistDbKey,
                                getString(R.string.notificationSharedListUserLeftTitle),
                                getString(R.string.notificationSharedListUserLeftMessage, sharedUser.getName(), shoppingList.getName()),
                                "user_channel").send();
                    }
                }
            }

            @Override
            public void onCancelled(@NotNull DatabaseError error) {
                // A cancelled read changes nothing in the database; the error is only logged and
                // shown as a toast.
                Log.e(TAG, "unShareUser: onCancelled", error.toException());
                ToastUtilsEvolution.getInstance().show(error.toException());
            }
        });
    }

    /**
     * Clears the subtitle for every item, then either navigates to the matching screen or starts
     * the matching action, closes the drawer and returns true so the tap counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mainViewModel.setSubtitle(null);
        if (item.getItemId() == R.id.menuItemSettings) {
            NavigationUtils.navigate(navController, R.id.settingsFragment);
        } else if (item.getItemId() == R.id.menuItemProducts) {
            NavigationUtils.navigate(navController, R.id.productsFragment);
        } else if (item.getItemId() == R.id.menuItemDepartments) {
            NavigationUtils.navigate(navController, R.id.departmentsFragment);
        } else if (item.getItemId() == R.id.menuItemCards) {
            NavigationUtils.navigate(navController, R.id.cardsFragment);
        } else if (item.getItemId() == R.id.menuItemRemoveAdv) {
            removeAdv();
        } else if (item.getItemId() == R.id.menuItemRate) {
            rateMyApp();
        } else if (item.getItemId() == R.id.menuItemSuggestion) {
            sendSuggestion();
        } else if (item.getItemId() == R.id.menuItemSignIn) {
            signIn();
        } else if (item.getItemId() == R.id.menuItemSignOut) {
            signOut();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The chosen account comes back through googleSignInActivityResultLauncher, which continues
     * with firebaseAuthWithGoogle.
     */
    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSignInActivityResultLauncher.launch(signInIntent);
    }

    /**
     * Signs out of both Google and Firebase; the Firebase sign-out triggers the auth listener,
     * which updateUI turns into the signed-out header and menu.
     */
    private void signOut() {
        // Firebase sign out
        mGoogleSignInClient.signOut();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * ACTION_SENDTO with a mailto URI targets mail apps only; if none is installed, startActivity
     * throws and a toast is shown instead.
     */
    private void sendSuggestion() {
        Intent sendIntent = null;
        try {
            sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@shoplist.example"));
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageSendSuggestionError));
        }
    }

    /**
     * Sets every tip flag listed here back to false so each tutorial tip can appear again;
     * onCreate calls it only while "DEPARTMENT_LOADED" is still 0.
     */
    private void resetTutorial() {
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_FIRST_SHOPPING_LIST", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_SHOPPING_LIST_LONG_MENU", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_FIRST_SHOPPING_LIST_CREATED", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_KEYBOARD_INPUT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_VOICE_INPUT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_IMPORT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_PRODUCT_CREATED", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_CHECK_PRODUCT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_MENU_SORT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_MENU_EXIT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_FIRST_SHOP", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_SHOP_LONG_MENU", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_FIRST_SHOP_CREATED", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_SORT_DEPARTMENT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_SAVE_SORT", false);
        SharedPreferencesUtils.putBoolean(this, "TIP_SKIP_SHOPPING_LIST_SORT", false);
    }

    /**
     * Runs the two-step Play review flow: it requests a ReviewInfo and, only if that request
     * succeeds, launches the review dialog with it. Failures are logged without telling the user.
     */
    private void rateMyApp() {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                Log.d(TAG, "rateMyApp: task is successful");
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished. The API does not indicate whether the user
                    Log.d(TAG, "rateMyApp: completed");
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                });

            } else {
                // There was some problem, log or handle the error code.
                Log.e(TAG, "rateMyApp: task failed", task.getException());
            }
        });
    }

    /**
     * A back press while the drawer is open only closes the drawer; otherwise the subtitle is
     * cleared before normal back navigation.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: ");
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            mainViewModel.setSubtitle(null);
            super.onBackPressed();
        }
    }

    /**
     * Opens a new billing connection on each call and, once setup is OK, queries the one-time
     * product "intellilist_remove_ads_forever" and starts the purchase for the first result. A
     * failed setup or an empty result shows nothing to the user.
     */
    public void removeAdv() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished: " + billingResult);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("intellilist_remove_ads_forever");

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                    billingClient.querySkuDetailsAsync(params.build(),
                            (billingResult1, skuDetailsList) -> {
                                // Process the result.
                                if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        Log.d(TAG, "onBillingSetupFinished: " + skuDetails.getOriginalJson());
                                        buy(skuDetails);
                                        break;
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected: ");
            }
        });
    }

    /**
     * launchBillingFlow only reports whether the flow could start; the purchase itself is
     * delivered later to purchasesUpdatedListener.
     */
    private void buy(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult responseCode = billingClient.launchBillingFlow(this, flowParams);
        Log.d(TAG, "buy: " + responseCode.getResponseCode());
    }

    /**
     * Receives the outcome of every billing flow started by this client; each purchase in an OK
     * result goes to handlePurchase, while cancellation and other codes are only logged.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = (billingResult, list) -> {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                Log.d(TAG, "onPurchasesUpdated: " + purchase.getPurchaseState());
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.d(TAG, "onPurchasesUpdated: User canceled.");
        } else {
            // Handle any other error codes.
            Log.d(TAG, "onPurchasesUpdated: Error in the flow.");
        }
    };

    /**
     * Only a PURCHASED purchase that is not yet acknowledged is acknowledged; pending purchases
     * and ones already acknowledged do nothing here and do not set the ads flag.
     */
    void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * A successful acknowledgement is the point where a new purchase turns ads off through
     * removeAdvFragment.
     */
    private final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
        Log.d(TAG, "onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Handle the success of the acknowledge operation.
            removeAdvFragment();
        }
    };

    /**
     * Consumes the purchase by its token; a successful consume also calls removeAdvFragment.
     */
    private void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            Log.d(TAG, "onConsumeResponse: " + billingResult.getResponseCode());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Handle the success of the consume operation.
                removeAdvFragment();
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Sets the flag back to false and shows the remove-ads entry and the ad container again; it
     * does not load a new banner.
     */
    private void restoreAdvFragment() {
        Log.d(TAG, "restoreAdvFragment: ");
        SharedPreferencesUtils.putBoolean(this, "ADV_REMOVED", false);
        MenuItem menuItemRemoveAdv = navigationView.getMenu().findItem(R.id.menuItemRemoveAdv);
        menuItemRemoveAdv.setVisible(true);
        adContainerView.setVisibility(View.VISIBLE);
    }

    /**
     * Persists the flag read by onCreate and loadBanner on later starts, hides the remove-ads
     * entry and collapses the ad container.
     */
    private void removeAdvFragment() {
        Log.d(TAG, "removeAdvFragment: ");
        SharedPreferencesUtils.putBoolean(this, "ADV_REMOVED", true);
        MenuItem menuItemRemoveAdv = navigationView.getMenu().findItem(R.id.menuItemRemoveAdv);
        menuItemRemoveAdv.setVisible(false);
        adContainerView.setVisibility(View.GONE);
    }

    /**
     * true locks the drawer closed, swaps the hamburger for an up arrow and installs a toolbar
     * listener that calls onBackPressed, only if none is installed. false first runs that same
     * true branch, then unlocks the drawer, hides the up arrow, restores the hamburger and clears
     * the listener and its flag.
     */
    private void showBackButton(boolean enable) {
        if (enable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            if (!mToolBarNavigationListenerIsRegistered) {
                actionBarDrawerToggle.setToolbarNavigationClickListener(v -> {
                    onBackPressed();
                });
                mToolBarNavigationListenerIsRegistered = true;
            }
        } else {
            showBackButton(true);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            actionBarDrawerToggle.setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;
        }
    }

    /**
     * Restores the ads state at startup from two asynchronous queries whose callbacks can arrive
     * in either order, and both may call removeAdvFragment.
     */
    private void checkForPurchases() {
        if (billingClient == null) return;

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected: ");
            }

            @Override
            public void onBillingSetupFinished(@NotNull BillingResult billingSetUpResult) {
                if (billingSetUpResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "onBillingSetupFinished: OK");

                    // Among owned one-time purchases, any with a past purchase time that includes
                    // "intellilist_remove_ads_forever" decides the flag: PURCHASED removes ads,
                    // any other state, such as pending, restores them.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, list) -> {
                        for (Purchase purchase : list) {
                            if (System.currentTimeMillis() > purchase.getPurchaseTime() && purchase.getSkus().contains("intellilist_remove_ads_forever")) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    Log.d(TAG, "queryPurchasesAsync: found intellilist_remove_ads_forever");
                                    removeAdvFragment();
                                } else {
                                    Log.d(TAG, "queryPurchasesAsync: not found intellilist_remove_ads_forever");
                                    restoreAdvFragment();
                                }
                            }
                        }
                    });

                    // The history query looks for the product id "intellilist_remove_ads" instead;
                    // any past record with that id turns ads off, and nothing in history restores
                    // them.
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult1, purchaseHistoryRecordList) -> {
                        if (purchaseHistoryRecordList != null) {

                            for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                                if (System.currentTimeMillis() > purchaseHistoryRecord.getPurchaseTime() && purchaseHistoryRecord.getSkus().contains("intellilist_remove_ads")) {
                                    Log.d(TAG, "queryPurchaseHistoryAsync: restored intellilist_remove_ads");
                                    removeAdvFragment();
                                }
                            }
                        }
                    });

                } else {
                    Log.d(TAG, "onBillingSetupFinished: Not OK");
                }
            }
        });
    }

    /**
     * The branch depends on mAuth.getCurrentUser(), not on the argument, while the uid and email
     * lines read the argument. Signed out: null user, NOT_LOGGED status, app name in the header,
     * sign-in item shown. Signed in: a SharedUser with uid and display name, the uid stored under
     * "userKey", the account's name and email in the header, sign-out item shown.
     */
    private void updateUI(FirebaseUser user) {
        if (mAuth.getCurrentUser() == null) {
            mainViewModel.setSharedUser(null);
            mainViewModel.setFirebaseConnected(IntelliListConstants.FirebaseConnection.NOT_LOGGED);
            Log.d(TAG, "updateUI: No User logged in");
            textViewMenuHeaderTitle.setText(R.string.app_name);
            textViewMenuHeaderText.setText(R.string.app_title);
            navigationView.getMenu().findItem(R.id.menuItemSignIn).setVisible(true);
            navigationView.getMenu().findItem(R.id.menuItemSignOut).setVisible(false);
        } else {
            mainViewModel.setSharedUser(new SharedUser(mAuth.getCurrentUser().getUid(), mAuth.getCurrentUser().getDisplayName()));
            SharedPreferencesUtils.putString(this, "userKey", user.getUid());
            Log.d(TAG, "updateUI: Hi " + user.getDisplayName() + "! eMail is " + user.getEmail());
            textViewMenuHeaderTitle.setText(mAuth.getCurrentUser().getDisplayName());
            textViewMenuHeaderText.setText(mAuth.getCurrentUser().getEmail());
            navigationView.getMenu().findItem(R.id.menuItemSignIn).setVisible(false);
            navigationView.getMenu().findItem(R.id.menuItemSignOut).setVisible(true);
        }
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity is started. getResult(ApiException.class) throws on a failed or
     * cancelled sign-in, and that case is only logged.
     */
    private final ActivityResultLauncher<Intent> googleSignInActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // Google Sign In was successful, authenticate with Firebase
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Log.d(TAG, "googleSignInActivityResultLauncher:" + account.getId());
                    firebaseAuthWithGoogle(account.getIdToken());
                } catch (ApiException e) {
                    // Google Sign In failed
                    Log.w(TAG, "googleSignInActivityResultLauncher: Google sign in failed", e);
                }
            }
    );

    /**
     * Exchanges the Google id token for a Firebase credential; the access token argument is null.
     * The listener is bound to this activity, and on success updateUI runs directly besides the
     * auth state listener.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with the signed-in user's information
                        Log.d(TAG, "signInWithCredential:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        updateUI(user);
                        if (user != null) {
                            ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageUserLogin) + " " + user.getDisplayName());
                        }
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        ToastUtilsEvolution.getInstance().show(getString(R.string.toastMessageUserErrorLogin));
                    }
                });
    }

    /**
     * Detaches the auth and connection listeners added in onCreate so they stop calling back into
     * this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        mAuth.removeAuthStateListener(authStateListener);
        connectedRef.removeEventListener(connectionListener);
        super.onDestroy();
    }

    public String getSharedShoppingListDbKey() {
        return sharedShoppingListDbKey;
    }

    public void setSharedShoppingListDbKey(String sharedShoppingListDbKey) {
        this.sharedShoppingListDbKey = sharedShoppingListDbKey;
    }

    /**
     * Starts the Play in-app update flow only when an update is available and the IMMEDIATE type
     * is allowed, passing REQUEST_CODE_UPDATE_APPLICATION as the request code; a failing
     * IntentSender is only logged.
     */
    private void checkForUpdates() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
// Returns a task that you use to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            int updateAvailability = appUpdateInfo.updateAvailability();
            boolean updateTypeAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
            if ((updateAvailability == UpdateAvailability.UPDATE_AVAILABLE)
                    && updateTypeAllowed) {
                try {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                            // Pass the info that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            IntelliListConstants.REQUEST_CODE_UPDATE_APPLICATION);
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "checkForUpdates: ", e);
                }
            }
        });
    }

    /**
     * true lets the sensor rotate the screen; false fixes it to portrait.
     */
    private void changeOrientation(Boolean automatic) {
        if (automatic) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Listens to Firebase's ".info/connected" location, which reports the client's own connection
     * state. A null value is ignored, true maps to CONNECTED and anything else to DISCONNECTED in
     * the ViewModel; exceptions are logged so a bad value cannot crash the callback.
     */
    private void createConnectionListener() {
        connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected");
        connectionListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NotNull DataSnapshot snapshot) {
                try {
                    if (snapshot.getValue() == null) {
                        return;
                    }
                    Boolean connected = snapshot.getValue(Boolean.class);
                    if (connected != null && connected) {
                        Log.d(TAG, "Firebase database is connected");
                        mainViewModel.setFirebaseConnected(IntelliListConstants.FirebaseConnection.CONNECTED);
                    } else {
                        Log.d(TAG, "Firebase database is not connected");
                        mainViewModel.setFirebaseConnected(IntelliListConstants.FirebaseConnection.DISCONNECTED);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onDataChange: createConnectionListener", e);
                }
            }

            @Override
            public void onCancelled(@NotNull DatabaseError error) {
                // A cancelled connection listener is only logged; the ViewModel keeps the last
                // status it was given.
                Log.w(TAG, "Listener was cancelled");
            }
        };
        // The reference and listener stay in fields because onDestroy must remove this exact pair.
        connectedRef.addValueEventListener(connectionListener);
    }

}
