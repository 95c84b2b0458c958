/*
 * Checks values and lists against a rule chosen by the integer kind fixed at construction, and
 * also answers several unrelated callbacks from one object. Bundle restoring is passed to am.b,
 * capture-result matching goes to CapturePipeline, and toggle changes are ignored. The JSON
 * callback reads one object into a BinaryImage, skipping keys it does not know.
 */
package app.validation;

import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.am;

import java.io.IOException;
import java.util.List;

import model.BinaryImage;
import model.CrashReport;
import reports.ReportJsonTransform;
import validators.ListValidator;
import validators.ValueValidator;
import widget.Toggle;

public final class FieldRule
    implements com.applovin.exoplayer2.g.a, ReportJsonTransform.ObjectParser, ValueValidator, Toggle.Listener,
        CapturePipeline.ResultListener.Checker, ListValidator {

    // Selects which rule this instance applies.
    public final int kind;

    public FieldRule(int kind) {
        this.kind = kind;
    }

    @Override
    public com.applovin.exoplayer2.g fromBundle(Bundle bundle) {
        return am.b(bundle);
    }

    @Override
    public boolean isValid(List value) {
        // Every branch, listed kinds and default alike, returns the same non-empty test, so an
        // empty list is invalid for any kind.
        switch (kind) {
            default: return value.size() >= 1;
            case 8: return value.size() >= 1;
            case 11: return value.size() >= 1;
            case 18: return value.size() >= 1;
            case 19: return value.size() >= 1;
            case 20: return value.size() >= 1;
            case 21: return value.size() >= 1;
            case 22: return value.size() >= 1;
            case 23: return value.size() >= 1;
            case 24: return value.size() >= 1;
            case 27: return value.size() >= 1;
        }
    }

    @Override
    public boolean isValid(Object value) {
        // The kind decides how the value is cast, so passing a String where a Long kind is
        // expected throws ClassCastException, and a null Long or Double throws
        // NullPointerException on unboxing.
        switch (kind) {
            // Unlisted kinds use a closed range, so 360L passes while 361L and -1L fail.
            default: return (Long) value >= 0L && (Long) value <= 360L;
            case 4: return (Long) value >= 0L;
            case 5: return ((String) value).length() >= 1;
            case 6: return (Long) value >= 0L;
            case 9: return (Long) value >= 0L;
            case 10: return ((String) value).length() >= 1;
            case 13: return (Long) value >= 0L;
            case 14: return (Long) value >= 0L;
            case 15: return ((String) value).length() >= 1;
            case 16: return (Double) value >= 0.0 && (Double) value <= 1.0;
            // Unlike the other Long kinds, zero fails here and only positive values pass.
            case 17: return (Long) value > 0L;
            case 25: return ((String) value).length() >= 1;
            case 26: return ((String) value).length() >= 1;
        }
    }

    @Override
    public void onEnabledChanged(boolean enabled) {}

    @Override
    public boolean matchesResult(TotalCaptureResult result) {
        // The false argument is always passed, whatever result arrives.
        return CapturePipeline.checkCaptureResult(result, false);
    }

    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "baseAddress": {
                    builder.baseAddress = reader.nextLong();
                    break;
                }
                case "size": {
                    builder.size = reader.nextLong();
                    break;
                }
                case "uuid": {
                    // The uuid arrives as Base64 text without line breaks, and its decoded bytes
                    // are read as characters using CrashReport.UTF_8.
                    byte[] raw = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    builder.uuid = new String(raw, CrashReport.UTF_8);
                    break;
                }
                case "name": {
                    String name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = name;
                    break;
                }
                // Skipping the value keeps the reader in step, so an unexpected key does not stop
                // the remaining fields from being read.
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        reader.endObject();
        return builder.build();
    }
}
