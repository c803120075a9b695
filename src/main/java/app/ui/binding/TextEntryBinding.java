/*
 * Abstract data-binding holder for a text entry layout. It keeps an included ImageToolbarBinding
 * as its footer and declares setters for a SettingsPresenter item and a text string.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.listeners.SettingsPresenter;

public abstract class TextEntryBinding extends ViewDataBinding {

    public TextEntryBinding(Object bindingComponent, View root, int localFieldCount, ImageToolbarBinding footer) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
    }

    public abstract void setItem(SettingsPresenter item);

    public abstract void setText(String text);

    public final ImageToolbarBinding footer;

    /**
     * Both fields start null until a caller or subclass assigns them.
     */
    public SettingsPresenter item;
    public String text;
}
