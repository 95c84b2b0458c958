/*
 * Handles a tap on one language row by passing the item to the adapter's listener.
 */
package app.adapters;

import android.view.View;

import items.LanguageItem;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageItem item;

    public LanguageClickListener(LanguageItem languageItem, LanguageAdapter languageAdapter) {
        this.item = languageItem;
        this.adapter = languageAdapter;
    }

    @Override
    public final void onClick(View view) {
        LanguageAdapter languageAdapter = this.adapter;
        LanguageItem languageItem = this.item;
        // A tap on the language already selected is ignored, so the listener hears only of
        // changes.
        if (!languageItem.selected) {
            languageAdapter.listener.onLanguageSelected(languageItem);
        }
    }
}
