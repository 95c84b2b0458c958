/*
 * Builds an immutable consent snapshot: a status integer plus a test-device flag. A
 * ConsentStatusBuilder holds the application context, a mutable status that starts at 0 and a list
 * of test device ids. Its build() method works out the flag through DeviceInfo and copies the
 * builder's status into the new ConsentStatus.
 */
package consent;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.RecentlyNonNull;

import internal.DeviceInfo;

import java.util.ArrayList;

public final class ConsentStatus {

    public final boolean testDevice;
    public final int status;

    public ConsentStatus(boolean testDevice, ConsentStatusBuilder builder) {
        this.testDevice = testDevice;
        // The status int is copied here, so later changes to the builder do not reach this object.
        this.status = builder.status;
    }

    public static final class ConsentStatusBuilder {
        public final Context context;
        public int status = 0;
        /**
         * Matched with contains() against DeviceInfo.getDeviceId, so entries must equal that id
         * exactly.
         */
        public final ArrayList testDeviceIds = new ArrayList<>();

        public ConsentStatusBuilder(@RecentlyNonNull ContextWrapper contextWrapper) {
            // Keeps the application context, not the wrapper that was passed in.
            this.context = contextWrapper.getApplicationContext();
        }

        @RecentlyNonNull
        public final ConsentStatus build() {
            // A debug device or a listed device id counts as a test device.
            boolean testDevice = DeviceInfo.isDebugDevice() || testDeviceIds.contains(DeviceInfo.getDeviceId(context));
            return new ConsentStatus(testDevice, this);
        }
    }

}
