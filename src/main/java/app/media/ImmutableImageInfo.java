/*
 * Immutable value holder for one image's tag bundle, timestamp, rotation and sensor-to-buffer
 * matrix, with value-based equals and hashCode. The constructor rejects a null tag bundle or
 * matrix, so every later method dereferences both without checks.
 */
package app.media;

import android.graphics.Matrix;

import androidx.camera.core.impl.v1_2;

public final class ImmutableImageInfo extends ImageMetadata {
    public final v1_2 tagBundle;
    public final long timestamp;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransformMatrix;

    public ImmutableImageInfo(v1_2 tagBundle, long timestamp, int rotationDegrees, Matrix matrix) {
        // tagBundle is checked first, so when both arguments are null the exception names
        // tagBundle.
        if (tagBundle != null) {
            this.tagBundle = tagBundle;
            this.timestamp = timestamp;
            this.rotationDegrees = rotationDegrees;
            if (matrix != null) {
                this.sensorToBufferTransformMatrix = matrix;
                return;
            }
            throw new NullPointerException("Null sensorToBufferTransformMatrix");
        }
        throw new NullPointerException("Null tagBundle");
    }

    @Override
    public v1_2 getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public Matrix getSensorToBufferTransformMatrix() {
        return this.sensorToBufferTransformMatrix;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        else if (other instanceof ImageMetadata) {
            ImageMetadata metadata = (ImageMetadata) other;
            // Equality needs equal tag bundles, the same timestamp and rotation, and matrices
            // equal by Matrix.equals.
            if (this.tagBundle.equals(((ImmutableImageInfo) metadata).tagBundle)) {
                ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) metadata;
                if (this.timestamp == immutableImageInfo.timestamp && this.rotationDegrees == immutableImageInfo.rotationDegrees && this.sensorToBufferTransformMatrix.equals(metadata.getSensorToBufferTransformMatrix())) {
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
        // Each field is XORed in and the running value multiplied by 1000003; the long timestamp
        // becomes an int by XORing its high and low halves, so 0x100000002 folds to 1 ^ 2 = 3.
        int hashCode = (this.tagBundle.hashCode() ^ 1000003) * 1000003;
        long time = this.timestamp;
        return ((((hashCode ^ ((int) (time ^ (time >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode();
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }
}
