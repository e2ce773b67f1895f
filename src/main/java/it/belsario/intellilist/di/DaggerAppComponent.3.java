package it.belsario.intellilist.di;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import it.belsario.intellilist.BaseApplication;
import it.belsario.intellilist.ui.dialog.CardDialog;
import it.belsario.intellilist.ui.dialog.ShowCardDialog;

public final class DaggerAppComponent implements AppComponent {

  @Override
  public void inject(BaseApplication application) {
    injectBaseApplication(application);
  }

  private BaseApplication injectBaseApplication(BaseApplication instance) {
    // Sets the application's android injector field.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private final class ShowCardDialogSubcomponentImpl implements ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent {
    /**
     * The dialog is not stored; it is only passed again to inject.
     */
    private ShowCardDialogSubcomponentImpl(ShowCardDialog dialog) {

    }

    @Override
    public void inject(ShowCardDialog dialog) {
      injectShowCardDialog(dialog);
    }

    private ShowCardDialog injectShowCardDialog(ShowCardDialog instance) {
      // Each dialog gets its injector field set, so its members are filled through this component.
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class ShowCardDialogSubcomponentFactory implements ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeShowCardDialog.ShowCardDialogSubcomponent create(ShowCardDialog dialog) {
      // A null dialog fails here with a NullPointerException, before any subcomponent is built,
      // since the constructor never reads the argument.
      Preconditions.checkNotNull(dialog);
      return new ShowCardDialogSubcomponentImpl(dialog);
    }
  }

  private final class CardDialogSubcomponentImpl implements ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent {
    private CardDialogSubcomponentImpl(CardDialog dialog) {

    }

    @Override
    public void inject(CardDialog dialog) {
      injectCardDialog(dialog);
    }

    private CardDialog injectCardDialog(CardDialog instance) {
      DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class CardDialogSubcomponentFactory implements ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeCardDialog.CardDialogSubcomponent create(CardDialog dialog) {
      // Rejects a null dialog with a NullPointerException up front; the constructor below ignores
      // the argument.
      Preconditions.checkNotNull(dialog);
      return new CardDialogSubcomponentImpl(dialog);
    }
  }
}
