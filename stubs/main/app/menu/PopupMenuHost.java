package app.menu;

import androidx.appcompat.widget.PopupMenu;

/**
 * Stand-in for the premium library's popup menu host: plain, it holds the callback that fills
 * the popup before it shows and hears when it has shown.
 */
public class PopupMenuHost {
    public Callback callback;

    public interface Callback {
        void onPrepareMenu(PopupMenu popup);

        void onMenuShown();
    }
}
