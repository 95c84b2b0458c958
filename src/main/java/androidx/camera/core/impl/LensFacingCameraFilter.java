/*
 * Narrows a list of CameraInfo to the entries whose facing matches one fixed value. It builds a
 * new list and only reads the input.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import camera.CameraFilter;
import camera.CameraInfo;

/**
 * Keeps only the cameras whose facing equals {@code lensFacing}.
 */
public final class LensFacingCameraFilter implements CameraFilter {
    public final int lensFacing;

    public LensFacingCameraFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    @Override
    public final ArrayList filter(List list) {
        // The input order is kept, and an empty input gives an empty list.
        ArrayList<CameraInfo> result = new ArrayList<>();
        // The raw list is cast one element at a time, so an element that is not a CameraInfo
        // throws ClassCastException when the loop reaches it.
        for (CameraInfo info : (List<CameraInfo>) list) {
            // Every entry must be a CameraInfoInternal before its facing is compared.
            androidx.activity.q_2.g(info instanceof CameraInfoInternal, "The camera info doesn't contain internal implementation.");
            // With lensFacing 1 and entries facing 0, 1 and 1, the two entries facing 1 are
            // returned.
            if (info.facing() == this.lensFacing) {
                result.add(info);
            }
        }
        return result;
    }
}
