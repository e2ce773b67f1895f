/*
 * Creates view models on request by looking up the requested class in an injected map of
 * class-to-provider entries and calling that entry's provider.
 */
package it.belsario.intellilist.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * ViewModelProvider.Factory over the map of view model providers that ViewModelFactoryModule
 * builds; each screen passes it to {@code new ViewModelProvider(owner, providerFactory)}.
 */
public class ViewModelProviderFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelProviderFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup is by exact class, so a subclass or superclass of a mapped key finds nothing
        // and takes the exception path.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // The unchecked cast holds only while each map entry's provider returns an instance of its
        // key class; otherwise the caller gets a ClassCastException when it uses the result.
        return (T) creator.get();
    }
}
