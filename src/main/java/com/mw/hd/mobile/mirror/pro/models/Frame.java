/*
 * Holds one frame record, made of an id, a name, a file path and a status flag, as an immutable
 * value. equals and hashCode both use all four fields, so frames compare by content. writeToParcel
 * and Creator.createFromParcel let a frame cross Android Parcel boundaries in a fixed field order.
 */
package com.mw.hd.mobile.mirror.pro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Frame implements Parcelable {
    public static final Parcelable.Creator<Frame> CREATOR = new Creator();
    public final int id;
    public final String frameName;
    public final String framePath;
    public final boolean status;

    /**
     * Takes the name before the id, unlike the field and parcel order, so positional calls must
     * follow this signature.
     */
    public Frame(String frameName, int id, String framePath, boolean status) {
        this.id = id;
        this.frameName = frameName;
        this.framePath = framePath;
        this.status = status;
    }

    @Override
    public final int hashCode() {
        // Example: id 2, both strings null and status true gives 2*31=62, then 62*31=1922, then
        // 1922*31=59582, plus 1 for status, so 59583.
        int idHash = Integer.hashCode(id) * 31;
        int nameHash = (idHash + Objects.hashCode(frameName)) * 31;
        int pathHash = (nameHash + Objects.hashCode(framePath)) * 31;
        int statusHash = status ? 1 : 0;
        return pathHash + statusHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Frame(id=").append(id).append(", frameName=").append(frameName).append(", framePath=")
                .append(framePath).append(", status=").append(status).append(')').toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Frame)) {
            return false;
        }
        Frame frame = (Frame) other;
        if (id != frame.id) {
            return false;
        }
        // Null-safe comparison: two null names count as equal.
        if (!Intrinsics.areEqual(frameName, frame.frameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(framePath, frame.framePath)) {
            return false;
        }
        return status == frame.status;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes id, name, path and status; createFromParcel reads in this exact order, so
        // reordering either side corrupts the values.
        out.writeInt(id);
        out.writeString(frameName);
        out.writeString(framePath);
        out.writeInt(status ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Object creator = Frame.CREATOR;
            int id = parcel.readInt();
            String frameName = parcel.readString();
            String framePath = parcel.readString();
            // Status travels as an int, and any nonzero value reads back as true.
            boolean status = parcel.readInt() != 0;
            return new Frame(frameName, id, framePath, status);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Frame[size];
        }
    }
}
