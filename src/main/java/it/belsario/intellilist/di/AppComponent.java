/*
 * Singleton-scoped root graph that injects BaseApplication, merging the injector map, app-wide
 * bindings, the per-screen subcomponents and the view-model factory bindings.
 */
package it.belsario.intellilist.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import it.belsario.intellilist.BaseApplication;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivityBuildersModule.class,
        ViewModelFactoryModule.class
})
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Builder
    interface Builder{

        /**
         * Must be called before build(), which fails otherwise; the given instance becomes
         * injectable as Application.
         */
        @BindsInstance
        Builder application(Application application);
        AppComponent build();
    }
}
