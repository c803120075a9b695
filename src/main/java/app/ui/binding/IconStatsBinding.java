package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.presenter.ItemPresenter;

/**
 * Binding for an icon with three counts, A, B and C. Each count is a boxed Integer, so it may be
 * null until it is set.
 */
public abstract class IconStatsBinding extends ViewDataBinding {

    public abstract void setStatCountA(Integer statCountA);

    public abstract void setStatCountB(Integer statCountB);

    public abstract void setIconStatViewModel(ItemPresenter iconStatViewModel);

    public abstract void setStatCountC(Integer statCountC);

    public final AppCompatImageView iconView;

    public final LinearLayout statsContainer;

    public final AppCompatTextView statLabelC;

    public final AppCompatTextView statLabelB;

    public final AppCompatTextView statLabelA;

    public Integer statCountB;

    public Integer statCountC;

    public Integer statCountA;

    /**
     * The presenter is stored only through setIconStatViewModel and stays null before that.
     */
    public ItemPresenter iconStatViewModel;

    /**
     * The argument named container is stored as statsContainer.
     */
    public IconStatsBinding(Object _bindingComponent, View _root,
                            int _localFieldCount, AppCompatImageView iconView,
                            LinearLayout container, AppCompatTextView statLabelC,
                            AppCompatTextView statLabelB,
                            AppCompatTextView statLabelA) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statsContainer = container;
        this.statLabelC = statLabelC;
        this.statLabelB = statLabelB;
        this.statLabelA = statLabelA;
    }
}
