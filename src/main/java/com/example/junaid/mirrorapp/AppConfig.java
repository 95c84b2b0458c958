/*
 * Keeps app-wide mutable statics that screens read and write directly. frameImageResources names
 * the same array object as databaseFrameIds, so an element changed through one name shows through
 * the other.
 */
package com.example.junaid.mirrorapp;

import com.mw.hd.mobile.mirror.pro.R;

import java.util.ArrayList;
import java.util.List;

import items.LanguageItem;

/**
 * State shared by the screens of this version.
 */
public class AppConfig {
    /**
     * True only after Billing has seen the ads_free purchase.
     */
    public static boolean adsRemoved = false;
    /**
     * Set by CameraActivity before it opens FramesActivity: true when the unlocked frame's index
     * is to come back as the result.
     */
    public static boolean rewardRequested = false;
    /**
     * Frames shown before any unlocked one. None ship, so the frame button offers unlocking
     * until a frame is unlocked.
     */
    public static int[] defaultFrameIds = {};
    /**
     * Overlay of each FrameDatabase row, in row order.
     */
    public static int[] databaseFrameIds = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
            R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
            R.drawable.frame9, R.drawable.frame10, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20};
    /**
     * Preview FramesActivity shows for each FrameDatabase row, in row order.
     */
    public static int[] frameImageResources = databaseFrameIds;
    /**
     * The list starts empty. Because it is static, its rows and their marks outlive any single
     * screen.
     */
    public static List<LanguageItem> languages = new ArrayList<>();

    /**
     * Fills an empty list with the dialog's rows; a filled list keeps its rows. Every row starts
     * unmarked, so only the language marked afterwards shows as selected. Row 0 opens Billing;
     * "System" follows the system's language.
     */
    public static void initLanguages(List<LanguageItem> list) {
        // Repeated calls add no rows, so the row contents stay the same and only the marks are
        // cleared.
        if (list.isEmpty()) {
            for (String name : new String[]{"Remove Ads", "System", "English", "French", "Spanish",
                    "Portugues", "Russian", "Japanese", "Indonesian"}) {
                // The key is the name lowercased in the default locale, so "Remove Ads" gets the
                // key "remove ads".
                list.add(new LanguageItem(name.toLowerCase(), name));
            }
        }
        for (LanguageItem item : list) {
            // Clearing runs on new and reused rows alike, so the caller must mark the current
            // language after every call.
            item.selected = false;
        }
    }
}
