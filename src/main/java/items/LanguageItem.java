/*
 * A row value whose key and name are fixed at construction, while selected starts false and can be
 * flipped in place; toString prints all three fields.
 */
package items;

/**
 * One row of LanguageAdapter. key identifies the row, name is shown and matched, selected marks
 * the saved language.
 */
public final class LanguageItem {
    public final String key;
    public final String name;
    public boolean selected;

    public LanguageItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "LanguageItem(key=" + key + ", name=" + name + ", selected=" + selected + ")";
    }
}
