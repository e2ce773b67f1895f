/*
 * Holds a Bundle in LiveData so a dialog can pass its result to observers of this ViewModel;
 * setValue requires the main thread.
 */
package it.belsario.intellilist.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DialogViewModel extends ViewModel {
    private final MutableLiveData<Bundle> returnBundle = new MutableLiveData<>();

    public LiveData<Bundle> getReturnBundle() {
        return returnBundle;
    }

    public void setReturnBundle(Bundle item) {
        returnBundle.setValue(item);
    }


}
