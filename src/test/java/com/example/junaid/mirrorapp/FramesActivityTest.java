/*
 * Runs FramesActivity under Robolectric and checks its frame catalogue. Each test starts the
 * activity, picks an item in its RecyclerView, and may press download. It then checks the
 * ownership column in FrameDatabase, the preview ImageView and the activity result.
 * AppConfig.adsRemoved and AppConfig.rewardRequested are static, so a test sets them before
 * start() and the @After hook clears them for the next test.
 */
package com.example.junaid.mirrorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mw.hd.mobile.mirror.pro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.FrameAdapter;

@RunWith(RobolectricTestRunner.class)
public class FramesActivityTest {
    @After
    public void resetShared() {
        // Both flags are static and outlive any activity, so without this reset an ad-free or
        // rewarded setup would carry into later tests.
        AppConfig.adsRemoved = false;
        AppConfig.rewardRequested = false;
    }

    static FramesActivity start() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs work it posted, so the list is filled before a test reads it.
        FramesActivity activity = Robolectric.buildActivity(FramesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int owned(FramesActivity activity, String name) {
        // Walks every row returned by getFrames and matches the name in column 0. It returns
        // column 2, which the tests read as 1 once a frame is unlocked and 0 before. The
        // try-with-resources closes the cursor on the early return as well as on the fall-through.
        try (Cursor cursor = new FrameDatabase(activity).getFrames()) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0).equals(name)) {
                    return cursor.getInt(2);
                }
            }
        }
        // No row carried that name.
        return -1;
    }

    static void select(FramesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A RecyclerView gets no layout pass here, so it is measured and laid out by hand to
        // create view holders. Without this, findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rv_frame_image).performClick();
    }

    @Test
    public void seedsCatalogueOnceAndListsLockedFrames() {
        // The first launch seeds the catalogue. Finishing it and launching again checks that the
        // second launch does not insert the 13 rows again.
        start().finish();
        FramesActivity activity = start();

        try (Cursor cursor = new FrameDatabase(activity).getFrames()) {
            assertEquals(13, cursor.getCount());
        }
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 2 is the third item, so the preview must come from frame3 and the adapter's
        // selectedIndex must read 2.
        select(activity, 2);
        ImageView preview = activity.findViewById(R.id.imageView);
        assertEquals(R.drawable.frame3, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals(2, ((FrameAdapter) list.getAdapter()).selectedIndex);
    }

    @Test
    public void rewardedDownloadUnlocksAndReturnsIndex() {
        // Set before start so the activity reads it on creation. With it, a download unlocks the
        // frame, finishes the activity and returns the position.
        AppConfig.rewardRequested = true;
        FramesActivity activity = start();
        select(activity, 1);

        activity.findViewById(R.id.download).performClick();

        assertEquals(1, owned(activity, "frame2"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void downloadFromDrawerReloadsListWithoutUnlockedFrame() {
        FramesActivity activity = start();
        // Without the reward flag, unlocking position 0 (frame1) keeps the activity open.
        select(activity, 0);

        activity.findViewById(R.id.download).performClick();

        assertEquals(1, owned(activity, "frame1"));
        // The reload drops the unlocked frame, so 13 rows become 12 and the preview moves to
        // frame2, now first in the list.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(R.drawable.frame2, shadowOf(((ImageView) activity.findViewById(R.id.imageView)).getDrawable())
                .getCreatedFromResId());
        // Leaving after an unlock still reports RESULT_OK to the caller.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void downloadAfterReloadUnlocksTheFrameShown() {
        FramesActivity activity = start();
        // The first click unlocks position 3 and reloads. That leaves frame1, frame2, frame3,
        // frame5, and so on, so a stale index 3 would now point at frame5.
        select(activity, 3);
        activity.findViewById(R.id.download).performClick();

        activity.findViewById(R.id.download).performClick();

        assertEquals(R.drawable.frame2, shadowOf(((ImageView) activity.findViewById(R.id.imageView)).getDrawable())
                .getCreatedFromResId());
        assertEquals(1, owned(activity, "frame1"));
        // frame5 stays locked, so the second click unlocked the frame shown after the reload
        // (frame1) rather than reusing index 3.
        assertEquals(0, owned(activity, "frame5"));
    }

    @Test
    public void adFreeDownloadUnlocksWithoutVideo() {
        // With ads removed, the reward flag is also set to show that no video is needed. Position
        // 4 (frame5) unlocks at once and 4 comes back as "index".
        AppConfig.adsRemoved = true;
        AppConfig.rewardRequested = true;
        FramesActivity activity = start();
        select(activity, 4);

        activity.findViewById(R.id.download).performClick();

        assertEquals(1, owned(activity, "frame5"));
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("index", -1));
    }
}
