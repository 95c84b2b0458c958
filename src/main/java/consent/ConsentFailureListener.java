/*
 * Single-method callback interface that hands a non-null ConsentError to its implementer.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFailureListener {
    void onConsentFailure(@RecentlyNonNull ConsentError error);
}
