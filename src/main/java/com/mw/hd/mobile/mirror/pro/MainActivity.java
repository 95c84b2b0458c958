/*
 * Sets the activity layout and creates the activity-scoped MainViewModel. It stores a camera
 * PermissionRequester in the static PermissionHolder.cameraRequester, so other screens can reach
 * it. Each request result is written to cameraPermissionState as GRANTED or DENIED.
 */
package com.mw.hd.mobile.mirror.pro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.telriro.permissions.PermissionRequester;

import home.PermissionState;

import kotlin.Unit;

import permissions.PermissionHolder;

import viewmodel.MainViewModel;

/**
 * Start of the CameraX version: hosts the navigation graph (home first) and registers the camera
 * permission requester, asking for the permission when it is not held yet.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainViewModel viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The requester is rebuilt on every creation, so the holder always refers to the current
        // activity.
        PermissionHolder.cameraRequester = new PermissionRequester(this, Manifest.permission.CAMERA,
                granted -> viewModel.cameraPermissionState.setValue(granted ? PermissionState.GRANTED : PermissionState.DENIED));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Posting Unit to requestCameraPermission is a signal with no payload, sent only while
            // the permission is missing.
            viewModel.requestCameraPermission.setValue(Unit.INSTANCE);
        }
    }
}
