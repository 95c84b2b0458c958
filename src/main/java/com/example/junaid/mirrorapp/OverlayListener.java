/*
 * Callback contract with one method, called on each tap of the preview.
 */
package com.example.junaid.mirrorapp;

/**
 * Told when the user taps the camera preview.
 */
public interface OverlayListener {
    void onOverlayToggle();
}
