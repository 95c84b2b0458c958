/*
 * Handles a tap on one frame row by storing its position as the adapter's selection, reporting the
 * item to the adapter's listener and redrawing all rows.
 */
package app.adapters;

import android.view.View;

import items.FrameItem;

public final class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter adapter;
    public final FrameItem item;
    public final int position;

    public FrameClickListener(FrameAdapter frameAdapter, int position, FrameItem frameItem) {
        this.adapter = frameAdapter;
        this.position = position;
        this.item = frameItem;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        FrameItem frameItem = this.item;
        FrameAdapter frameAdapter = this.adapter;
        try {
            frameAdapter.selectedIndex = position;
            frameAdapter.listener.onFrameSelected(frameItem);
            // A full redraw is used because both the old and the new selected rows change
            // background.
            frameAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
