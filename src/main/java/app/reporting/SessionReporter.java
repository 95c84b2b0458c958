/*
 * Declares a receiver for session updates that reports whether it is enabled, along with the
 * immutable session value it receives.
 */
package app.reporting;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.exoplayer2.e.e.h_2;

public interface SessionReporter {

    /**
     * Labels the kind of reporter.
     */
    enum ReporterType { CRASHLYTICS, PERFORMANCE, MATT_SAYS_HI }

    /**
     * Value type whose equality, hash and string form all depend only on sessionId.
     */
    final class SessionDetails {
        public final String sessionId;

        public SessionDetails(String sessionId) {
            // A null sessionId fails here, so hashCode and equals never meet a null.
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        public final String toString() {
            return h_2.b(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
        }

        public final int hashCode() {
            return this.sessionId.hashCode();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Subclasses are accepted by instanceof, but the class is final, so only
            // SessionDetails instances can match.
            if (!(obj instanceof SessionDetails)) {
                return false;
            }
            SessionDetails sessionDetails = (SessionDetails) obj;
            if (!Intrinsics.areEqual(this.sessionId, sessionDetails.sessionId)) {
                return false;
            }
            return true;
        }
    }

    void updateSession(SessionDetails sessionDetails);

    /**
     * Reports whether this reporter is active.
     */
    boolean isEnabled();

}
