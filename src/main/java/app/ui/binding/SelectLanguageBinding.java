package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.viewmodel.LanguageViewModel;
import field.service.schedule.management.software.settings.ui.SelectLanguageActivity;

/**
 * Binding for the language picker. Its variables are the activity, a progress flag and a
 * LanguageViewModel. The subclass decides how each one reaches the views.
 */
public abstract class SelectLanguageBinding extends ViewDataBinding {

    public SelectLanguageActivity selectLanguageActivity;

    public Boolean showProgress;

    public final AppCompatButton doneButton;

    public final NetworkConnectionBinding networkConnection;

    public final RecyclerView languageList;

    public final ToolbarElevationBinding toolbarElevation;

    /**
     * Only the done button, the network banner, the list and the toolbar are kept. The order of
     * the arguments must match the order in which the subclass passes them.
     */
    public SelectLanguageBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount, AppCompatButton doneButton,
                                 NetworkConnectionBinding networkConnection,
                                 RecyclerView languageList,
                                 ToolbarElevationBinding toolbarElevation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.networkConnection = networkConnection;
        this.languageList = languageList;
        this.toolbarElevation = toolbarElevation;
    }

    public abstract void setShowProgress(Boolean showProgress);
    public abstract void setSelectLanguageActivity(SelectLanguageActivity selectLanguageActivity);
    /**
     * No public field stores this model here. Unlike the other two variables, it is held only
     * where the subclass keeps it.
     */
    public abstract void setLanguageViewModel(LanguageViewModel languageViewModel);
}
