/*
 * Overlays a divider on a RecyclerView by filling a rectangle from each attached child's left edge
 * to its right edge, just below it. One Paint is used, and its color is fixed at construction.
 */
package com.example.junaid.mirrorapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mw.hd.mobile.mirror.pro.R;

/**
 * Draws a one-pixel line under each grid cell.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.divider));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDrawOver runs after the children are drawn, so the line sits on top of them. A
            // child whose bottom is 200 gets a rectangle spanning y 200 to 201.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
