/*
 * One class bundles several unrelated small jobs, and the int chosen at construction picks the
 * branch in the methods that switch on it. apply turns a Cursor into the long in the first column
 * of the next row. read parses one JSON object into a FileEntry holding a filename and
 * Base64-decoded bytes. As in SharedValidator, each branch first touches a static model field, and
 * the codes for value checks never overlap the codes for list checks.
 */
package androidx.camera.core.impl;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ac_2;

import java.io.IOException;
import java.util.List;

import camera2.Action;
import checks.Checks;
import encoding.Encoding;
import json.JsonEncoder;
import model.BlockModel;
import model.ContainerModel;
import model.Defaults;
import model.FractionModel;
import model.GridModel;
import model.ItemModel;
import model.LabelModel;
import model.ListModel;
import model.NumberModel;
import model.PanelModel;
import model.PercentModel;
import model.RangeModel;
import model.RatioModel;
import model.RuleModel;
import model.ScaleModel;
import model.SequenceModel;
import model.TextModel;
import model.TimerModel;
import model.TitleModel;
import model.WeightModel;
import persistence.SqliteStore;
import report.FileEntry;
import serialization.ReportJson;
import validation.ListValidator;
import validation.Rule;
import validation.Validators;
import validation.ValueValidator;
import value.Value;

/**
 * Shared implementation of several small validators, readers and factories; {@code type} selects which one.
 */
public final class SharedValidatorReader implements com.applovin.exoplayer2.g_2.a_2, SqliteStore.Function, ReportJson.Reader, ListValidator, ValueValidator {

    /**
     * Selects the behaviour of validate, fromBundle_2 and isValid. apply and read ignore it.
     */
    public final int type;

    public SharedValidatorReader(int type) {
        this.type = type;
    }

    @Override
    public final boolean validate(Object o) {
        // The expected type depends on the code: 7, 10, 11 and 12 take Long, 9, 16 and 25 take
        // Double, and 6, 17, 18 and every unlisted code take String. A mismatched type throws
        // ClassCastException, and a null Long or Double throws NullPointerException on unboxing.
        switch (this.type) {
            case 6: {
                // The cast still runs, so a non-String argument throws ClassCastException even
                // though every String is accepted.
                String it = (String) o;
                // Reading Validators.DEFAULT initializes Validators, if it is not initialized
                // already, before the result is given. Every branch opens the same way.
                Action defaultAction = Validators.DEFAULT;
                // Accepts every string, including null and empty ones, because the value is never
                // inspected.
                return true;
            }
            case 7: {
                long longValue = (Long) o;
                Value<Long> defaultNumber = NumberModel.DEFAULT_NUMBER;
                return longValue >= 0;
            }
            case 9: {
                double doubleValue = (Double) o;
                // ScaleModel.VALIDATOR is typed as this class, so ScaleModel holds a
                // SharedValidatorReader of its own.
                SharedValidatorReader validator = ScaleModel.VALIDATOR;
                // Strictly positive: 0.0 is rejected, 0.0001 passes. NaN fails the comparison and
                // is rejected.
                return doubleValue > 0.0d;
            }
            case 10: {
                long longValue = (Long) o;
                Defaults defaults = ListModel.DEFAULTS;
                return longValue >= 0;
            }
            case 11: {
                long longValue = (Long) o;
                Defaults defaults = SequenceModel.DEFAULTS;
                return longValue >= 0;
            }
            case 12: {
                long longValue = (Long) o;
                // This branch touches RangeModel's SharedValidator, the sibling class, yet applies
                // the same non-negative rule.
                SharedValidator validator = RangeModel.VALIDATOR;
                return longValue >= 0;
            }
            case 16: {
                double doubleValue = (Double) o;
                Value<Double> defaultPercent = PercentModel.DEFAULT_PERCENT;
                // Inclusive range, so 0.0 and 1.0 both pass.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 17: {
                String it = (String) o;
                Value<String> defaultText = TextModel.Fields.DEFAULT_TEXT;
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
            case 18: {
                String it = (String) o;
                SharedValidator validator = LabelModel.Fields.VALIDATOR;
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
            case 25: {
                double doubleValue = (Double) o;
                // This is the same inclusive rule as code 16, so 0.5 passes and 1.5 fails.
                Value<Double> defaultWeight = WeightModel.DEFAULT_WEIGHT;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            // Unlisted codes fall here and require a non-null string of at least one character.
            default: {
                // For example, an instance built with list code 8 reaches this branch and needs a
                // non-empty String, so given "x" it returns true.
                String it = (String) o;
                Defaults defaults = TitleModel.DEFAULTS;
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
        }
    }

    /**
     * The Bundle is forwarded untouched, and the result is whatever the static reader builds.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Only code 1 reads through ac_2. Every other code reads through o_2.
        switch (this.type) {
            case 1:
                return ac_2.b(bundle);
            default:
                return com.applovin.exoplayer2.o_2.b(bundle);
        }
    }

    /**
     * The elements are never inspected, so a list holding a single null element passes.
     */
    @Override
    public final boolean isValid(List list) {
        // Each case requires a non-null list with at least one element.
        switch (this.type) {
            case 8: {
                Rule rule = RuleModel.RULE;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 15: {
                com.applovin.exoplayer2.a0_2 defaultItem = ItemModel.DEFAULT_ITEM;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Defaults defaults = ContainerModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 21: {
                Defaults defaults = GridModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Defaults defaults = FractionModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Defaults defaults = RatioModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            // Codes 23 and 24 both touch RatioModel.DEFAULTS and give identical results.
            case 24: {
                Defaults defaults = RatioModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 26: {
                Defaults defaults = BlockModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 27: {
                Defaults defaults = PanelModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            default: {
                Defaults defaults = TimerModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
        }
    }

    /**
     * moveToNext advances from wherever the cursor stands. A fresh cursor yields its first row,
     * but a cursor already moved forward yields the row after its current one.
     */
    @Override
    public final Object apply(Object obj) {
        // Reads only column 0 of the next row. Later rows are left unread, and the cursor is not
        // closed here.
        Cursor cursor = (Cursor) obj;
        // Reading SqliteStore.ENCODING initializes SqliteStore, if it is not initialized already,
        // before the cursor is touched.
        Encoding encoding = SqliteStore.ENCODING;
        // An empty result gives null instead of throwing, so callers must handle a missing value.
        if (!cursor.moveToNext()) {
            return null;
        }
        // For a single-row result holding 42, this returns Long 42 and leaves the cursor on that
        // row.
        return Long.valueOf(cursor.getLong(0));
    }

    /**
     * Consumes exactly one JSON object, so the reader must be positioned at the object's start, or
     * beginObject throws.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Reading ReportJson.ENCODER initializes ReportJson, if it is not initialized already,
        // before parsing starts.
        JsonEncoder encoder = ReportJson.ENCODER;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // A repeated key overwrites the earlier value, so {"filename":"a","filename":"b"} keeps
        // "b".
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                // Base64.decode throws IllegalArgumentException for text that is not valid Base64,
                // and that exception propagates out of read.
                contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                // An unknown key is skipped whole, nested objects and arrays included, so extra
                // fields never fail the parse.
                jsonReader.skipValue();
            }
        }
        // Valid only after the loop has consumed every member of the object.
        jsonReader.endObject();
        // Lists every missing field, so with both missing the message reads "Missing required
        // properties: filename contents".
        String missing = filename == null ? " filename" : "";
        // For example, {"filename":"a.txt","extra":1} leaves contents null, so missing becomes "
        // contents" and the message reads "Missing required properties: contents".
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        // FileEntry is built only when both fields were seen.
        if (missing.isEmpty()) {
            return new FileEntry(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
