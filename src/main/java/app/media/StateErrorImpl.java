/*
 * Value object that pairs an error code with an optional cause and compares by value against any
 * CameraStatus.Fault, using the other object's getters.
 */
package app.media;

public final class StateErrorImpl extends CameraStatus.Fault {
    public final int code;
    public final Throwable cause;

    public StateErrorImpl(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        else if (other instanceof CameraStatus.Fault) {
            CameraStatus.Fault fault = (CameraStatus.Fault) other;
            // Causes match when both are null or when this cause equals the other's; a null cause
            // never matches a non-null one.
            if (this.code == fault.getCode()) {
                Throwable cause = this.cause;
                if (cause == null) {
                    if (fault.getCause() == null) {
                        return equal;
                    }
                }
                else if (cause.equals(fault.getCause())) {
                    return equal;
                }
            }
            equal = false;
        }
        else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // A null cause adds 0, so code 2 with no cause hashes to (2 ^ 1000003) * 1000003.
        int hash = (this.code ^ 1000003) * 1000003;
        Throwable cause = this.cause;
        return hash ^ (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        // The text starts with "StateError" rather than the class name.
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }
}
