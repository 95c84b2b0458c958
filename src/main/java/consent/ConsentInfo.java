/*
 * Groups a three-value consent requirement enum with two listener interfaces that declare no
 * methods and so impose nothing on implementers.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentInfo {

    public enum ConsentRequirement {

        @RecentlyNonNull
        UNKNOWN,

        @RecentlyNonNull
        NOT_REQUIRED,

        @RecentlyNonNull
        REQUIRED
    }

    public interface ConsentStatusListener {
    }

    public interface ConsentInfoListener {
    }
}
