/*
 * A static holder with a private constructor, so its one requester field is shared across the
 * process and stays null until assigned.
 */
package permissions;

import com.telriro.permissions.PermissionRequester;

/**
 * The camera permission requester, registered by the activity that hosts HomeFragment and run by
 * HomeFragment whenever the view model asks for the permission.
 */
public final class PermissionHolder {
    public static PermissionRequester cameraRequester;

    private PermissionHolder() {
    }
}
