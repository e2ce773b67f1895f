/*
 * Registers DepartmentsFragment for members injection: its subcomponent factory goes into the
 * injector map under the DepartmentsFragment class.
 */
package it.belsario.intellilist.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import it.belsario.intellilist.ui.department.DepartmentsFragment;

@Module(subcomponents = ActivityBuildersModule_ContributeDepartmentFragment.DepartmentsFragmentSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeDepartmentFragment {
  private ActivityBuildersModule_ContributeDepartmentFragment() {}

  /**
   * The key must match the fragment's runtime class exactly; a subclass would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(DepartmentsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DepartmentsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so injection uses only bindings inherited from the parent graph.
   */
  @Subcomponent
  public interface DepartmentsFragmentSubcomponent extends AndroidInjector<DepartmentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DepartmentsFragment> {}
  }
}
