/*
 * Keeps references to one language row's root, its inner item layout, radio button and name text.
 * getRoot hands back rootView, not itemLayout.
 */
package bindings;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout recycler_language_item.
 */
public final class LanguageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout itemLayout;
    public final RadioButton langRvCheckbox;
    public final TextView langRvName;

    /**
     * All four views are stored as given, and none of them is checked.
     */
    public LanguageItemBinding(ConstraintLayout rootView, ConstraintLayout itemLayout, RadioButton langRvCheckbox, TextView langRvName) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.langRvCheckbox = langRvCheckbox;
        this.langRvName = langRvName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
