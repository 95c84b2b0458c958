/*
 * Pairs supportEmail and vipSupportEmail as a value: equals compares both strings with null-aware
 * checks, and hashCode combines their hashes with multiplier 31, so equal containers hash alike.
 */
package app.rating;

import kotlin.jvm.internal.Intrinsics;

public final class SupportEmailContainer {
    public final String supportEmail;
    public final String vipSupportEmail;

    public SupportEmailContainer(String supportEmail, String vipSupportEmail) {
        this.supportEmail = supportEmail;
        this.vipSupportEmail = vipSupportEmail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SupportEmailContainer)) return false;
        SupportEmailContainer that = (SupportEmailContainer) other;
        return Intrinsics.areEqual(supportEmail, that.supportEmail) &&
                Intrinsics.areEqual(vipSupportEmail, that.vipSupportEmail);
    }
    @Override
    public int hashCode() {
        int result = supportEmail.hashCode();
        result = 31 * result + vipSupportEmail.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "SupportEmailContainer(supportEmail=" + supportEmail +
                ", vipSupportEmail=" + vipSupportEmail + ")";
    }
}
