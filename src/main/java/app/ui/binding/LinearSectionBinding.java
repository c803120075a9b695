/*
 * Binds a section laid out as header, content and footer LinearLayouts with an icon and a title.
 * Its single variable is a DialogListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.listener.DialogListener;

public abstract class LinearSectionBinding extends ViewDataBinding {
    public LinearSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView placeholderImage, AppCompatImageView icon, LinearLayout contentLayout, LinearLayout headerLayout, LinearLayout footerLayout, AppCompatTextView titleText, AppCompatTextView placeholderText1, AppCompatTextView placeholderText2, AppCompatTextView placeholderText3, AppCompatTextView placeholderText4, View placeholderView){
        super(_bindingComponent, _root, _localFieldCount);
            this.icon=icon;
			this.contentLayout=contentLayout;
			this.headerLayout=headerLayout;
			this.footerLayout=footerLayout;
			this.titleText=titleText;
    }
    /**
     * The DialogListener variable, set through setViewModel below.
     */
    public DialogListener mCallback;
    public final AppCompatImageView icon;
	public final LinearLayout contentLayout;
	/**
	 * headerLayout and footerLayout share the LinearLayout type with contentLayout, so only the
	 * constructor's argument order tells the three apart.
	 */
	public final LinearLayout headerLayout;
	public final LinearLayout footerLayout;
	public final AppCompatTextView titleText;
    /**
     * Subclasses implement this setter for the DialogListener variable.
     */
    public abstract void setViewModel(DialogListener setViewModel);

}
