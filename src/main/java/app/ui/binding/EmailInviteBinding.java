/*
 * Binds an email invite dialog layout: cancel and title texts, a note, a check box, an email
 * auto-complete input inside a TextInputLayout, and the root LinearLayout. The constructor
 * forwards the shared arguments to ViewDataBinding and stores each view; a FormViewModel, set
 * through an abstract setter, is the only layout variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmailInviteBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvCancel;
    public final androidx.appcompat.widget.AppCompatCheckBox chkInvoiceAttachment;
    public final field.service.schedule.management.software.widgets.EmailAutoCompleteEditText etEmail;
    public final android.widget.LinearLayout llRoot;
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    public final androidx.appcompat.widget.AppCompatTextView tvNote;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public app.form.FormViewModel mViewModel;

    /**
     * The check box is passed as cbUpdateEmail and stored as chkInvoiceAttachment, so match it by
     * position.
     */
    public EmailInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvCancel
        , androidx.appcompat.widget.AppCompatCheckBox cbUpdateEmail
        , field.service.schedule.management.software.widgets.EmailAutoCompleteEditText etEmail
        , android.widget.LinearLayout llRoot
        , com.google.android.material.textfield.TextInputLayout tilEmail
        , androidx.appcompat.widget.AppCompatTextView tvNote
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.chkInvoiceAttachment = cbUpdateEmail;
        this.etEmail = etEmail;
        this.llRoot = llRoot;
        this.tilEmail = tilEmail;
        this.tvNote = tvNote;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(app.form.FormViewModel viewModel);
}
