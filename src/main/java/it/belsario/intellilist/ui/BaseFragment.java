package it.belsario.intellilist.ui;

import androidx.annotation.LayoutRes;

import dagger.android.support.DaggerFragment;

/**
 * Base of the app's injected screens. The layout id given by the subclass is inflated by
 * Fragment.onCreateView.
 */
public abstract class BaseFragment extends DaggerFragment {

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }
}
