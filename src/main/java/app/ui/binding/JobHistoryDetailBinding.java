/*
 * Binds the job history detail screen: back icon, toolbar, history RecyclerView, three text views
 * and a network-state include, with the JobHistoryDetailViewModel and JobHistoryDetailActivity as
 * layout variables. The constructor passes the shared arguments to ViewDataBinding and stores each
 * view; the abstract setters leave filling mViewModel and mActivity to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class JobHistoryDetailBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final app.ui.binding.NetworkConnectionBinding networkConnectionBinding;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    public final androidx.appcompat.widget.AppCompatTextView emailText;
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    public app.job.viewmodel.JobHistoryDetailViewModel mViewModel;
    public field.service.schedule.management.software.job.ui.JobHistoryDetailActivity mActivity;

    /**
     * The network include is stored as networkConnectionBinding, emptyText as addressText and
     * subtitleText as emailText, so argument names do not show which field a view ends up in.
     */
    public JobHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , app.ui.binding.NetworkConnectionBinding networkConnection
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView emptyText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView totalText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.networkConnectionBinding = networkConnection;
        this.historyList = historyList;
        this.toolbar = toolbar;
        this.addressText = emptyText;
        this.emailText = subtitleText;
        this.totalText = totalText;
    }

    public abstract void setViewModel(app.job.viewmodel.JobHistoryDetailViewModel viewModel);

    public abstract void setActivity(field.service.schedule.management.software.job.ui.JobHistoryDetailActivity activity);
}
