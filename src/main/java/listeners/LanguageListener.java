/*
 * Callback invoked with the LanguageItem of the language row that was picked.
 */
package listeners;

import items.LanguageItem;

public interface LanguageListener {
    void onLanguageSelected(LanguageItem item);
}
