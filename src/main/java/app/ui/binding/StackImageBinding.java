/*
 * Binds a row built around a StackImageView with two image views, a container, title, subtitle,
 * count and footer texts, and a divider. It declares no variables, so callers fill the views
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import field.service.schedule.management.software.utils.StackImageView;

public abstract class StackImageBinding extends ViewDataBinding {
    public StackImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView firstImage, AppCompatImageView secondImage, LinearLayout container, StackImageView stackImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView countText, AppCompatTextView footerText, View divider){
        super(_bindingComponent, _root, _localFieldCount);
            this.firstImage=firstImage;
			this.secondImage=secondImage;
			this.container=container;
			this.stackImage=stackImage;
			this.titleText=titleText;
			this.subtitleText=subtitleText;
			this.countText=countText;
			this.footerText=footerText;
			this.divider=divider;
    }
    public final AppCompatImageView firstImage;
	public final AppCompatImageView secondImage;
	public final LinearLayout container;
	public final StackImageView stackImage;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView countText;
	public final AppCompatTextView footerText;
	/**
	 * divider is a plain View, so only generic View operations such as visibility apply without a
	 * cast.
	 */
	public final View divider;
}
