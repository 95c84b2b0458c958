package com.telriro.permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stand-in for the maker's permission requester: asks for one permission through the Activity
 * Result API and hands the answer (granted or not) to the callback. Must be created before the
 * activity is started, as every Activity Result registration.
 */
public class PermissionRequester {
    private final String permission;
    private final ActivityResultLauncher<String> launcher;

    public PermissionRequester(ComponentActivity activity, String permission, ActivityResultCallback<Boolean> callback) {
        this.permission = permission;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }

    /** Asks for the permission; when it is already held the callback gets true at once. */
    public void request() {
        launcher.launch(permission);
    }
}
