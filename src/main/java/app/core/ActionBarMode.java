/*
 * Abstract contract for a contextual action bar mode. Subclasses supply the title, subtitle,
 * custom view, menu and lifecycle calls (finish, invalidate), while the base keeps only an enabled
 * flag and a configuration object.
 */
package app.core;

import android.view.MenuInflater;
import android.view.View;

import android.view.Menu;

import properties.PropertyBag;

public abstract class ActionBarMode {
    public ActionBarMode(boolean enabled, PropertyBag callback) {
        this.isEnabled = enabled;
        this.config = callback;
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract boolean getTitleOptionalHint();

    public abstract void invalidate();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptionalHint(boolean hint);

    public ActionBarMode() {
    }
    public boolean isEnabled;
    /**
     * Declared as Object although the two-argument constructor always stores a PropertyBag here;
     * the no-argument constructor leaves it null and isEnabled false.
     */
    public Object config;
}
