/*
 * One class stands in for many tiny validators and factories, and the int type fixed at
 * construction picks the branch that each interface method runs. Value checks accept non-negative
 * longs, non-empty strings, or doubles from 0.0 to 1.0, and list checks accept any non-empty list.
 * Each branch reads a static field of a model class before it tests anything. The codes listed in
 * validate and in isValid never overlap, so an instance made for one of these methods lands in the
 * other method's default branch.
 */
package androidx.camera.core.impl;

import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.h.ad_2;

import java.util.List;

import adapter.HolderFactory;
import adapter.ItemHolder;
import adapter.ItemList;
import checks.Checks;
import model.AlphaModel;
import model.BlockModel;
import model.CollectionModel;
import model.ContainerModel;
import model.Defaults;
import model.EntryModel;
import model.FlagModel;
import model.FractionModel;
import model.GridModel;
import model.GroupModel;
import model.ItemModel;
import model.LabelModel;
import model.ListModel;
import model.NumberModel;
import model.PageModel;
import model.RangeModel;
import model.RatioModel;
import model.SectionModel;
import model.SequenceModel;
import model.StackModel;
import model.TextModel;
import model.TimerModel;
import validation.ListValidator;
import validation.ValueValidator;
import value.Value;
import view.ItemBinder;
import view.ItemCallback;

/**
 * Shared implementation of several small validators and factories; {@code type} selects which one.
 */
public final class SharedValidator implements com.applovin.exoplayer2.g_2.a_2, HolderFactory, ListValidator, ValueValidator {

    /**
     * Selects which check or factory this instance performs. Each interface method switches on it,
     * and any code a switch does not list falls to that switch's default branch.
     */
    public final int type;

    public SharedValidator(int type) {
        this.type = type;
    }

    /**
     * Each call returns a fresh ItemHolder built from the given parent, binder and callback, and
     * nothing is cached.
     */
    @Override
    public final ItemList.Holder createHolder(ViewGroup group, ItemBinder binder, ItemCallback callback) {
        // Ignores type, so every instance builds the same kind of holder.
        return new ItemHolder(group, binder, callback);
    }

    /**
     * The expected boxed type depends only on the code: 4, 9, 18 and 25 take Long, 14, 15 and 28
     * take String, and 19, 21 and every other code take Double.
     */
    @Override
    public final boolean validate(Object o) {
        // The object must be the boxed type its case casts to, or a ClassCastException is thrown.
        // A null Long or Double throws NullPointerException on unboxing.
        switch (this.type) {
            case 4: {
                long longValue = (Long) o;
                // Reading NumberModel.DEFAULT_NUMBER makes the JVM initialize NumberModel, if it
                // is not initialized already, before the value is tested. Every branch below opens
                // the same way with its own model class.
                Value<Long> defaultNumber = NumberModel.DEFAULT_NUMBER;
                // Zero is accepted and any negative value is rejected.
                return longValue >= 0;
            }
            // Code 9 applies the same non-negative rule as codes 4, 18 and 25. Only the model
            // class read first differs.
            case 9: {
                long longValue = (Long) o;
                // RangeModel.VALIDATOR is typed as this class, so RangeModel holds a
                // SharedValidator of its own.
                SharedValidator validator = RangeModel.VALIDATOR;
                return longValue >= 0;
            }
            case 14: {
                String it = (String) o;
                Value<String> defaultText = TextModel.Fields.DEFAULT_TEXT;
                // The null check comes before length() is called. An empty string is rejected, and
                // a single character passes.
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
            case 15: {
                String it = (String) o;
                SharedValidator validator = LabelModel.Fields.VALIDATOR;
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
            case 18: {
                long longValue = (Long) o;
                Defaults defaults = GridModel.DEFAULTS;
                return longValue >= 0;
            }
            case 19: {
                // Double.MIN_VALUE passes, and so does -0.0, because -0.0 >= 0.0 is true in Java.
                double doubleValue = (Double) o;
                Defaults defaults = FractionModel.DEFAULTS;
                // Both bounds are inclusive, so 0.0 and 1.0 pass and 1.01 fails. NaN fails both
                // comparisons and is rejected.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 21: {
                double doubleValue = (Double) o;
                Defaults defaults = RatioModel.DEFAULTS;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 25: {
                long longValue = (Long) o;
                Defaults defaults = TimerModel.DEFAULTS;
                return longValue >= 0;
            }
            case 28: {
                String it = (String) o;
                // Code 28 reads FlagModel's Boolean default, yet it still expects a String and
                // tests its length.
                Value<Boolean> defaultFlag = FlagModel.DEFAULT_FLAG;
                Checks.notNull(it, "it");
                return it.length() >= 1;
            }
            // Every code not listed above ends up here, so an unlisted code means "a double in
            // 0.0..1.0".
            default: {
                // For example, an instance built with 0 and given Double 0.25 returns true, while
                // given Long 3 it throws ClassCastException. An instance built with list code 6
                // fails the same way.
                double doubleValue = (Double) o;
                Defaults defaults = AlphaModel.DEFAULTS;
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
        }
    }

    /**
     * The Bundle is passed on unchanged. Codes meant for validate or isValid, such as 4 or 6, also
     * reach ad_2.b here.
     */
    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        // Only code 1 reads through ab_2.c_2. Every other code reads through ad_2.
        switch (this.type) {
            case 1:
                return ab_2.c_2.b(bundle);
            default:
                return ad_2.b(bundle);
        }
    }

    /**
     * Only the size is read, so a list holding a single null element passes while an empty
     * ArrayList fails.
     */
    @Override
    public final boolean isValid(List list) {
        // Each case requires a non-null list with at least one element. An empty list is rejected
        // whatever its element type.
        switch (this.type) {
            case 6: {
                // The branches differ only in which model class is initialized before the size
                // test, so they all return the same result for the same list.
                com.applovin.exoplayer2.a0_2 defaultEntry = EntryModel.DEFAULT_ENTRY;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 7: {
                Defaults defaults = ListModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 8: {
                Defaults defaults = SequenceModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 10: {
                Defaults defaults = CollectionModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 11: {
                Defaults defaults = GroupModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 12: {
                com.applovin.exoplayer2.a0_2 defaultItem = ItemModel.DEFAULT_ITEM;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 17: {
                Defaults defaults = ContainerModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 20: {
                Defaults defaults = StackModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 22: {
                Defaults defaults = PageModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            case 23: {
                Defaults defaults = BlockModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
            default: {
                Defaults defaults = SectionModel.DEFAULTS;
                Checks.notNull(list, "it");
                return list.size() >= 1;
            }
        }
    }
}
