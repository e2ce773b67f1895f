/*
 * Startup screen that moves the app's stored data through a numbered chain of one-time steps, then
 * navigates to the shopping lists. The current stage is an int stored in shared preferences under
 * DEPARTMENT_LOADED. onResume reads it, and initializeDepartments starts the matching ViewModel
 * operation. The ViewModel's response LiveData reports loading, error or success. Each success
 * writes the next stage and calls startShoppingListsActivity, which waits one second, re-reads the
 * stage, and either runs the next step or navigates once the stage reaches 5. An error halts the
 * chain until the next resume, and onStop cancels any pending delayed check.
 */
package it.belsario.intellilist.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import it.belsario.intellilist.R;
import it.belsario.intellilist.di.ViewModelProviderFactory;
import it.belsario.intellilist.models.Department;
import it.belsario.intellilist.ui.BaseFragment;
import it.belsario.intellilist.ui.IntelliListConstants;
import it.belsario.intellilist.util.DatabaseUtils;
import it.belsario.intellilist.util.NavigationUtils;
import it.belsario.intellilist.util.SharedPreferencesUtils;
import it.belsario.intellilist.util.ToastUtilsEvolution;
import it.belsario.intellilist.viewmodel.ResponseError;
import it.belsario.intellilist.viewmodel.ResponseLoading;
import it.belsario.intellilist.viewmodel.ResponseSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MainFragment extends BaseFragment {
	private static final String TAG = "MainFragment";
	private MainViewModel mainViewModel;
	private ProgressBar progressBar;
	private NavController navController;
	private TextView textViewLoading;
	/**
	 * Runs the delayed stage check. onStop clears its queue so the check never fires after the
	 * fragment has stopped.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * Must be injected before onCreateView, which uses it to build mainViewModel.
	 */
	@Inject
	ViewModelProviderFactory providerFactory;

	public MainFragment() {
		super(R.layout.fragment_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main, container, false);
		// The ViewModel is scoped to this fragment, so the same instance and its response LiveData
		// outlive a recreated view.
		mainViewModel = new ViewModelProvider(this, providerFactory).get(MainViewModel.class);
		progressBar = view.findViewById(R.id.progressBar);
		textViewLoading = view.findViewById(R.id.textViewLoading);
		navController = NavHostFragment.findNavController(this);
		// Subscribing here, before onResume starts any step, ties the observer to the view's
		// lifecycle so it is removed when the view is destroyed.
		subscribeObservers();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a chain halted by an error or by onStop restarts from the
		// stored stage.
		initializeDepartments();
	}

	private void subscribeObservers() {
		// Maps each response to UI state. Only success responses move the stage forward, and null
		// values are ignored.
		mainViewModel.getResponse().observe(getViewLifecycleOwner(), resource -> {
			if (resource != null) {
				if (resource instanceof ResponseLoading) {
					// Show progressBar
					Log.d(TAG, "Response: Loading...");
					progressBar.setVisibility(View.VISIBLE);
					textViewLoading.setText(R.string.loading);
				} else if (resource instanceof ResponseError) {
					// Handle error
					Throwable throwable = ((ResponseError) resource).getResponse();
					Log.d(TAG, "Response: Error! " + throwable.getLocalizedMessage());
					ToastUtilsEvolution.getInstance().show(throwable);
					// An error hides the spinner but writes no stage, so nothing retries until the
					// next onResume.
					progressBar.setVisibility(View.INVISIBLE);
				} else if (resource instanceof ResponseSuccess) {
					// Handle success
					IntelliListConstants.Request request = resource.getRequest();
					Log.d(TAG, "Response: Success for request '" + request + "'");
					// Each finished request records the stage that follows it: department insert
					// or update gives 2, shopping list order gives 3, product pictures give 4,
					// department pictures give 5. Insert jumps straight to 2, so the department
					// update step runs only when the stored stage was already 1.
					switch (request) {
						case UpdateDepartmentsUseCase:
						case InsertDepartmentsUseCase:
							progressBar.setVisibility(View.INVISIBLE);
							SharedPreferencesUtils.putInt(requireContext(), "DEPARTMENT_LOADED", 2);
							startShoppingListsActivity();
							break;
						case UpdateShoppingListOrderUseCase: {
							progressBar.setVisibility(View.INVISIBLE);
							SharedPreferencesUtils.putInt(requireContext(), "DEPARTMENT_LOADED", 3);
							// After the order update, the saved shop set is reset to empty;
							// updateShoppingLists read it as input for that step.
							HashSet<String> defaultSet = new HashSet<>();
							SharedPreferencesUtils.putStringSet(requireContext(), "SAVED_SHOPPING_LIST_SHOP", defaultSet);
							startShoppingListsActivity();
							break;
						}
						case NormalizeProductPictureUseCase:
							progressBar.setVisibility(View.INVISIBLE);
							SharedPreferencesUtils.putInt(requireContext(), "DEPARTMENT_LOADED", 4);
							startShoppingListsActivity();
							break;
						case NormalizeDepartmentPictureUseCase:
							progressBar.setVisibility(View.INVISIBLE);
							SharedPreferencesUtils.putInt(requireContext(), "DEPARTMENT_LOADED", 5);
							startShoppingListsActivity();
							break;
						default:
							// An unrecognised request is only logged: the spinner stays visible,
							// no stage is written and the chain stops.
							Log.e(TAG, "Response: Unknown request '" + request + "'");
							break;
					}
				}
			}
		});
	}

	/**
	 * Dispatches on the stored stage: 0 inserts the default departments, 1 updates their image
	 * ids, 2 reorders shopping lists, 3 and 4 normalise product and then department pictures. Any
	 * other value goes to startShoppingListsActivity. Fresh install: 0 → insert → success writes 2
	 * → one second later this runs again with 2 → … → 5 → navigation.
	 */
	private void initializeDepartments() {
		int departmentLoaded = SharedPreferencesUtils.getInt(requireContext(), "DEPARTMENT_LOADED", 0);
		Log.d(TAG, "initializeDepartments: version " + departmentLoaded);
		if (departmentLoaded == 0) {
			loadDefaultDepartments();
		} else if (departmentLoaded == 1) {
			updateDefaultDepartments();
		} else if (departmentLoaded == 2) {
			updateShoppingLists();
		} else if (departmentLoaded == 3) {
			normalizeProductPictures();
		} else if (departmentLoaded == 4) {
			normalizeDepartmentPictures();
		} else {
			// With stage 5 or above, this waits one second and then navigates.
			startShoppingListsActivity();
		}
	}

	/**
	 * Stage 0 builds the default department list from the context and asks the ViewModel to insert
	 * it. The response observer handles the result.
	 */
	public void loadDefaultDepartments() {
		Log.d(TAG, "loadDefaultDepartments: ");
		List<Department> departmentList = DatabaseUtils.getDefaultDepartments(requireContext());
		Log.d(TAG, "insert: " + departmentList.size());
		mainViewModel.insertDepartments(departmentList);
	}

	/**
	 * Stage 1 reads all departments once, assigns each an image id from its name and writes the
	 * whole list back through updateDepartments.
	 */
	private void updateDefaultDepartments() {
		Log.d(TAG, "updateDefaultDepartments: ");
		LiveData<List<Department>> liveData = mainViewModel.selectAllDepartments();
		// An anonymous Observer is used rather than a lambda so onChanged can pass itself to
		// removeObserver.
		liveData.observe(getViewLifecycleOwner(), new Observer<List<Department>>() {
			@Override
			public void onChanged(List<Department> departments) {
				// Detaching on the first emission makes this a one-shot read. Otherwise later
				// table changes, including the write made by updateDepartments below, could run
				// the loop again and issue more updates.
				liveData.removeObserver(this);
				List<Department> departmentList = new ArrayList<>();
				for (Department department : departments) {
					// Names must equal the string resources of the current locale exactly. A
					// department whose name equals the text of R.string.department_0007 gets image
					// id 7. A name that matches none of the 83 strings keeps its current image id.
					// Each comparison resolves getString again, so one department can take up to
					// 83 lookups.
					if (department.getName().equals(getString(R.string.department_0001)))
						department.setImageId(1);
					else if (department.getName().equals(getString(R.string.department_0002)))
						department.setImageId(2);
					else if (department.getName().equals(getString(R.string.department_0003)))
						department.setImageId(3);
					else if (department.getName().equals(getString(R.string.department_0004)))
						department.setImageId(4);
					else if (department.getName().equals(getString(R.string.department_0005)))
						department.setImageId(5);
					else if (department.getName().equals(getString(R.string.department_0006)))
						department.setImageId(6);
					else if (department.getName().equals(getString(R.string.department_0007)))
						department.setImageId(7);
					else if (department.getName().equals(getString(R.string.department_0008)))
						department.setImageId(8);
					else if (department.getName().equals(getString(R.string.department_0009)))
						department.setImageId(9);
					else if (department.getName().equals(getString(R.string.department_0010)))
						department.setImageId(10);
					else if (department.getName().equals(getString(R.string.department_0011)))
						department.setImageId(11);
					else if (department.getName().equals(getString(R.string.department_0012)))
						department.setImageId(12);
					else if (department.getName().equals(getString(R.string.department_0013)))
						department.setImageId(13);
					else if (department.getName().equals(getString(R.string.department_0014)))
						department.setImageId(14);
					else if (department.getName().equals(getString(R.string.department_0015)))
						department.setImageId(15);
					else if (department.getName().equals(getString(R.string.department_0016)))
						department.setImageId(16);
					else if (department.getName().equals(getString(R.string.department_0017)))
						department.setImageId(17);
					else if (department.getName().equals(getString(R.string.department_0018)))
						department.setImageId(18);
					else if (department.getName().equals(getString(R.string.department_0019)))
						department.setImageId(19);
					else if (department.getName().equals(getString(R.string.department_0020)))
						department.setImageId(20);
					else if (department.getName().equals(getString(R.string.department_0021)))
						department.setImageId(21);
					else if (department.getName().equals(getString(R.string.department_0022)))
						department.setImageId(22);
					else if (department.getName().equals(getString(R.string.department_0023)))
						department.setImageId(23);
					else if (department.getName().equals(getString(R.string.department_0024)))
						department.setImageId(24);
					else if (department.getName().equals(getString(R.string.department_0025)))
						department.setImageId(25);
					else if (department.getName().equals(getString(R.string.department_0026)))
						department.setImageId(26);
					else if (department.getName().equals(getString(R.string.department_0027)))
						department.setImageId(27);
					else if (department.getName().equals(getString(R.string.department_0028)))
						department.setImageId(28);
					else if (department.getName().equals(getString(R.string.department_0029)))
						department.setImageId(29);
					else if (department.getName().equals(getString(R.string.department_0030)))
						department.setImageId(30);
					else if (department.getName().equals(getString(R.string.department_0031)))
						department.setImageId(31);
					else if (department.getName().equals(getString(R.string.department_0032)))
						department.setImageId(32);
					else if (department.getName().equals(getString(R.string.department_0033)))
						department.setImageId(33);
					else if (department.getName().equals(getString(R.string.department_0034)))
						department.setImageId(34);
					else if (department.getName().equals(getString(R.string.department_0035)))
						department.setImageId(35);
					else if (department.getName().equals(getString(R.string.department_0036)))
						department.setImageId(36);
					else if (department.getName().equals(getString(R.string.department_0037)))
						department.setImageId(37);
					else if (department.getName().equals(getString(R.string.department_0038)))
						department.setImageId(38);
					else if (department.getName().equals(getString(R.string.department_0039)))
						department.setImageId(39);
					else if (department.getName().equals(getString(R.string.department_0040)))
						department.setImageId(40);
					else if (department.getName().equals(getString(R.string.department_0041)))
						department.setImageId(41);
					else if (department.getName().equals(getString(R.string.department_0042)))
						department.setImageId(42);
					else if (department.getName().equals(getString(R.string.department_0043)))
						department.setImageId(43);
					else if (department.getName().equals(getString(R.string.department_0044)))
						department.setImageId(44);
					else if (department.getName().equals(getString(R.string.department_0045)))
						department.setImageId(45);
					else if (department.getName().equals(getString(R.string.department_0046)))
						department.setImageId(46);
					else if (department.getName().equals(getString(R.string.department_0047)))
						department.setImageId(47);
					else if (department.getName().equals(getString(R.string.department_0048)))
						department.setImageId(48);
					else if (department.getName().equals(getString(R.string.department_0049)))
						department.setImageId(49);
					else if (department.getName().equals(getString(R.string.department_0050)))
						department.setImageId(50);
					else if (department.getName().equals(getString(R.string.department_0051)))
						department.setImageId(51);
					else if (department.getName().equals(getString(R.string.department_0052)))
						department.setImageId(52);
					else if (department.getName().equals(getString(R.string.department_0053)))
						department.setImageId(53);
					else if (department.getName().equals(getString(R.string.department_0054)))
						department.setImageId(54);
					else if (department.getName().equals(getString(R.string.department_0055)))
						department.setImageId(55);
					else if (department.getName().equals(getString(R.string.department_0056)))
						department.setImageId(56);
					else if (department.getName().equals(getString(R.string.department_0057)))
						department.setImageId(57);
					else if (department.getName().equals(getString(R.string.department_0058)))
						department.setImageId(58);
					else if (department.getName().equals(getString(R.string.department_0059)))
						department.setImageId(59);
					else if (department.getName().equals(getString(R.string.department_0060)))
						department.setImageId(60);
					else if (department.getName().equals(getString(R.string.department_0061)))
						department.setImageId(61);
					else if (department.getName().equals(getString(R.string.department_0062)))
						department.setImageId(62);
					else if (department.getName().equals(getString(R.string.department_0063)))
						department.setImageId(63);
					else if (department.getName().equals(getString(R.string.department_0064)))
						department.setImageId(64);
					else if (department.getName().equals(getString(R.string.department_0065)))
						department.setImageId(65);
					else if (department.getName().equals(getString(R.string.department_0066)))
						department.setImageId(66);
					else if (department.getName().equals(getString(R.string.department_0067)))
						department.setImageId(67);
					else if (department.getName().equals(getString(R.string.department_0068)))
						department.setImageId(68);
					else if (department.getName().equals(getString(R.string.department_0069)))
						department.setImageId(69);
					else if (department.getName().equals(getString(R.string.department_0070)))
						department.setImageId(70);
					else if (department.getName().equals(getString(R.string.department_0071)))
						department.setImageId(71);
					else if (department.getName().equals(getString(R.string.department_0072)))
						department.setImageId(72);
					else if (department.getName().equals(getString(R.string.department_0073)))
						department.setImageId(73);
					else if (department.getName().equals(getString(R.string.department_0074)))
						department.setImageId(74);
					else if (department.getName().equals(getString(R.string.department_0075)))
						department.setImageId(75);
					else if (department.getName().equals(getString(R.string.department_0076)))
						department.setImageId(76);
					else if (department.getName().equals(getString(R.string.department_0077)))
						department.setImageId(77);
					else if (department.getName().equals(getString(R.string.department_0078)))
						department.setImageId(78);
					else if (department.getName().equals(getString(R.string.department_0079)))
						department.setImageId(79);
					else if (department.getName().equals(getString(R.string.department_0080)))
						department.setImageId(80);
					else if (department.getName().equals(getString(R.string.department_0081)))
						department.setImageId(81);
					else if (department.getName().equals(getString(R.string.department_0082)))
						department.setImageId(82);
					else if (department.getName().equals(getString(R.string.department_0083)))
						department.setImageId(83);
					// Every department is added, matched or not, so the update covers the full
					// list.
					departmentList.add(department);
				}
				// The success response for this request writes stage 2, so this step is not
				// repeated on later resumes.
				mainViewModel.updateDepartments(departmentList);
			}
		});
	}

	/**
	 * Stage 2 passes the saved sort order (2 if none was saved) and the saved shop set (empty if
	 * none) to the ViewModel.
	 */
	public void updateShoppingLists() {
		Log.d(TAG, "updateShoppingLists: ");
		int sortingOrder = SharedPreferencesUtils.getInt(requireContext(),
				"SAVED_ORDER_BY", 2);
		Set<String> shoppingListShopSet = SharedPreferencesUtils.getStringSet(requireContext(),
				"SAVED_SHOPPING_LIST_SHOP", new HashSet<>());
		mainViewModel.updateShoppingListOrder(sortingOrder, shoppingListShopSet);
	}

	public void normalizeProductPictures() {
		Log.d(TAG, "normalizePictures: ");
		// Stage 3 passes the app's internal files directory to the product-picture step; stage 4
		// below does the same for department pictures.
		mainViewModel.normalizeProductPictures(requireContext().getFilesDir());
	}

	public void normalizeDepartmentPictures() {
		Log.d(TAG, "normalizeDepartmentPictures: ");
		mainViewModel.normalizeDepartmentPictures(requireContext().getFilesDir());
	}

	/**
	 * Called after each successful step and when the stored stage needs no work. The delayed task
	 * reads the stage from preferences when it runs, not when it is posted, so it sees the value
	 * written just before this call.
	 */
	private void startShoppingListsActivity() {
		Log.d(TAG, "startShoppingListsActivity: Called...");
		// After one second, either continue initialization or navigate to the shopping lists
		mHandler.postDelayed(() -> {
			Log.d(TAG, "startShoppingListsActivity: Evaluating...");
			int departmentLoaded = SharedPreferencesUtils.getInt(requireContext(), "DEPARTMENT_LOADED", 0);
			// A stage below 5 means a step is still pending, so the chain continues. Each step
			// therefore adds at least one second before navigation.
			if (departmentLoaded < 5) {
				Log.d(TAG, "startShoppingListsActivity: Calling initializeDepartments() again...");
				initializeDepartments();
			} else {
				NavigationUtils.navigate(navController, R.id.action_mainFragment_to_shoppingListsFragment);
			}
		}, 1000);
	}

	/**
	 * Logs the name and size of each entry in the files directory plus operationDir. The path is
	 * plain string concatenation, so operationDir needs its own leading separator: "/images" gives
	 * <filesDir>/images. listFiles returns null when the path is not a readable directory, and
	 * then nothing is logged.
	 */
	private void showFiles(String operationDir) {
		Log.d(TAG, "showFiles: " + operationDir);
		String imageDir = requireContext().getFilesDir() + operationDir;
		File localFile = new File(imageDir);
		File[] list = localFile.listFiles();
		if (list != null) {
			Log.d(TAG, "showFiles: Size: " + list.length);
			for (File file : list) {
				Log.d(TAG, "showFiles: FileName:" + file.getName() + " bytes: " + file.length());
			}
		}
	}

	@Override
	public void onStop() {
		// Passing null removes every pending callback, so a delayed check cannot call
		// requireContext or navigate after the fragment stops. The next onResume restarts the
		// chain.
		mHandler.removeCallbacksAndMessages(null);
		super.onStop();
	}
}
