/*
 * Single-method callback interface that hands a non-null ConsentResult to its implementer.
 */
package consent;

import androidx.annotation.RecentlyNonNull;

import internal.ConsentResult;

public interface ConsentSuccessListener {
    void onConsentSuccess(@RecentlyNonNull ConsentResult result);
}
