/*
 * Ordinal order matters: GRANTED is 0 and DENIED is 1, so reordering the constants changes what
 * ordinal readers see.
 */
package home;

/**
 * Answer to the camera permission request. HomeFragment reads the ordinal: DENIED (1) shows the
 * explanation dialog, GRANTED starts the camera.
 */
public enum PermissionState {
    GRANTED,
    DENIED
}
