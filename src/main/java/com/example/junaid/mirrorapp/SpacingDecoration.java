/*
 * Gives every RecyclerView item the same fixed offsets, on all four sides, whatever its position.
 */
package com.example.junaid.mirrorapp;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps horizontal and vertical space, in pixels, around each grid cell.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public SpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half of each gap goes on each side. For example, horizontal 10 puts 5 on the left and 5
        // on the right, so neighbours are 10 apart but the grid edges get only 5. Odd values lose
        // a pixel: 9 gives 4 per side.
        outRect.set(horizontal / 2, vertical / 2, horizontal / 2, vertical / 2);
    }
}
