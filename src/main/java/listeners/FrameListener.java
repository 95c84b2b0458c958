/*
 * Callback for a frame row tap that passes the row's FrameItem to the implementer.
 */
package listeners;

import items.FrameItem;

public interface FrameListener {
    void onFrameSelected(FrameItem item);
}
