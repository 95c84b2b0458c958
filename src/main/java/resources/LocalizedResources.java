/*
 * Wraps an existing Resources object so that app string lookups can be answered from a
 * StringRepository, while every other lookup is forwarded to the wrapped instance. Each text
 * accessor first runs isAppResource and then hasCustomString against the shared StringStore maps.
 * Only when both hold does it fetch the lazily built StringState, call prepare, and ask the state
 * for a value, falling back to the state's res when that value is null. getIdentifier feeds this
 * path by giving repository-only string names generated ids, recorded in StringStore.generatedIds,
 * which isAppResource and hasCustomString later consult. Single-value results from the repository
 * path go through StringState.wrapString or wrapText with a flag that says whether the repository
 * supplied the value.
 */
package resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.content.res.loader.ResourcesLoader;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParserException;

import strings.StringRepository;
import strings.StringStore;

/**
 * The superclass is built from the base's assets, metrics and configuration, but every override
 * below reads the base instead of the superclass state.
 */
public final class LocalizedResources extends Resources {

    /**
     * Target of every delegated call and the source of getConfiguration and getDisplayMetrics, so
     * changes made to the base show through this wrapper.
     */
    public final Resources baseResources;
    public final Context context;
    /**
     * A kotlin Lazy over a StringStateProvider: the StringState is created on the first
     * getStringState call rather than in the constructor, and the same instance is returned
     * afterwards.
     */
    public final Lazy stringState;

    public LocalizedResources(Context context, Resources baseResources, StringRepository stringRepository) {

        // super must run first, and while it runs baseResources is still null, which is why
        // updateConfiguration checks for null.
        super(baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration());

        // These checks run after super, so a null baseResources already fails inside the super
        // argument list before reaching them.
        Intrinsics.checkNotNullParameter(stringRepository, "stringRepository");
        Intrinsics.checkNotNullParameter(context, "context");

        this.baseResources = baseResources;
        this.context = context;
        this.stringState = LazyKt.lazy(new StringStateProvider(this, stringRepository));
    }

    /**
     * Unchecked cast of the lazy value; the first call runs the provider.
     */
    public final StringState getStringState() {
        return (StringState) stringState.getValue();
    }

    @Override
    public final void addLoaders(ResourcesLoader... loaders) {
        // Arrays.copyOf hands the base a fresh array, so later writes to the caller's varargs
        // array do not reach it.
        Intrinsics.checkNotNullParameter(loaders, "loaders");
        baseResources.addLoaders(Arrays.copyOf(loaders, loaders.length));
    }

    /**
     * Framework ("android") resources are never served from the repository. Ids that
     * getIdentifier generated are the app's; any other id the base cannot resolve is not, and the
     * base lookup then throws or gives the default.
     */
    public final boolean isAppResource(int id) {
        if (StringStore.generatedIds.containsKey(id)) return true;
        try {
            // Example: a framework id such as one of the android.R strings resolves to package
            // "android" and gives false, while an id from the app's own package gives true.
            return !baseResources.getResourcePackageName(id).equals("android");
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /**
     * Looks the entry name up in StringStore.knownStrings: a generated id uses the name recorded
     * by getIdentifier, and any other id uses the base's entry name. Returns false while
     * knownStrings is null. Callers run isAppResource first, so the base is asked only about ids
     * it can resolve.
     */
    public final boolean hasCustomString(int id) {
        Map map = StringStore.knownStrings;
        if (map != null) {
            Object generatedName = StringStore.generatedIds.get(id);
            return map.containsKey(generatedName != null ? generatedName : baseResources.getResourceEntryName(id));
        }
        return false;
    }

    @Override
    public final XmlResourceParser getAnimation(int i) {
        // Non-text lookups such as this one go straight to the base; the check throws if the base
        // hands back null, so this override never returns null.
        XmlResourceParser animation = baseResources.getAnimation(i);
        Intrinsics.checkNotNullExpressionValue(animation, "baseResources.getAnimation(id)");
        return animation;
    }

    @Override
    public final boolean getBoolean(int i) {
        return baseResources.getBoolean(i);
    }

    @Override
    public final int getColor(int i) {
        return baseResources.getColor(i);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public final ColorStateList getColorStateList(int i) {
        ColorStateList colorStateList = baseResources.getColorStateList(i);
        Intrinsics.checkNotNullExpressionValue(colorStateList, "baseResources.getColorStateList(id)");
        return colorStateList;
    }

    @Override
    public final Configuration getConfiguration() {
        // Read from the base rather than from the configuration the superclass captured at
        // construction.
        Configuration configuration = baseResources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "baseResources.configuration");
        return configuration;
    }

    @Override
    public final float getDimension(int i) {
        return baseResources.getDimension(i);
    }

    @Override
    public final int getDimensionPixelOffset(int i) {
        return baseResources.getDimensionPixelOffset(i);
    }

    @Override
    public final int getDimensionPixelSize(int i) {
        return baseResources.getDimensionPixelSize(i);
    }

    @Override
    public final DisplayMetrics getDisplayMetrics() {
        DisplayMetrics displayMetrics = baseResources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "baseResources.displayMetrics");
        return displayMetrics;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    @Override
    public final Drawable getDrawable(int i) {
        Drawable drawable = baseResources.getDrawable(i);
        Intrinsics.checkNotNullExpressionValue(drawable, "baseResources.getDrawable(id)");
        return drawable;
    }

    @Override
    public final Drawable getDrawableForDensity(int i, int i2) {
        // There is no null check here, so a null drawable from the base is passed through as is.
        return baseResources.getDrawableForDensity(i, i2);
    }

    @Override
    public final float getFloat(int i) {
        return baseResources.getFloat(i);
    }

    @Override
    public final Typeface getFont(int i) {
        Typeface font = baseResources.getFont(i);
        Intrinsics.checkNotNullExpressionValue(font, "baseResources.getFont(id)");
        return font;
    }

    @Override
    public final float getFraction(int i, int i2, int i3) {
        return baseResources.getFraction(i, i2, i3);
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        Object match;
        Intrinsics.checkNotNullParameter(name, "name");
        StringState stringState = getStringState();
        stringState.getClass();
        // A non-zero base id is returned unchanged for any type.
        int identifier = stringState.baseResources.getIdentifier(name, defType, defPackage);
        // Only string lookups that the base cannot resolve reach the repository; other types
        // return the base result, 0 included.
        if (Intrinsics.areEqual(defType, "string") && identifier == 0) {
            // Strings for the current locale; if that locale has no map or no entry for name, the
            // result is 0.
            Map<String, CharSequence> map = (Map) stringState.repository.getStrings().get(StringStore.currentLocale());
            if (map != null && map.get(name) != null) {
                // Strings that exist only in the repository get a generated id, reused for the same name
                identifier = UUID.randomUUID().hashCode();
                StringStore.INSTANCE.getClass();
                // Linear search over a list snapshot of generatedIds for a pair whose name
                // matches, so a name asked for twice gets the same id and the random value
                // computed above is dropped.
                Iterator it = ((Iterable) MapsKt.toList(StringStore.generatedIds)).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    } else {
                        match = it.next();
                        if (Intrinsics.areEqual(((Pair) match).getSecond(), name)) {
                            break;
                        }
                    }
                }
                Pair pair = (Pair) match;
                if (pair != null) {
                    return ((Number) pair.getFirst()).intValue();
                }
                StringStore.INSTANCE.getClass();
                // First request for this name: record id → name so that isAppResource and
                // hasCustomString can resolve the id later.
                StringStore.generatedIds.put(identifier, name);
                return identifier;
            }
            identifier = 0;
        }
        return identifier;
    }

    @Override
    public final int[] getIntArray(int i) {
        int[] intArray = baseResources.getIntArray(i);
        Intrinsics.checkNotNullExpressionValue(intArray, "baseResources.getIntArray(id)");
        return intArray;
    }

    @Override
    public final int getInteger(int i) {
        return baseResources.getInteger(i);
    }

    @Override
    public final XmlResourceParser getLayout(int i) {
        XmlResourceParser layout = baseResources.getLayout(i);
        Intrinsics.checkNotNullExpressionValue(layout, "baseResources.getLayout(id)");
        return layout;
    }

    @Override
    public final Movie getMovie(int i) {
        Movie movie = baseResources.getMovie(i);
        Intrinsics.checkNotNullExpressionValue(movie, "baseResources.getMovie(id)");
        return movie;
    }

    @Override
    public final String getQuantityString(int i, int i2) {

        // isAppResource must come first: it keeps framework ids out of the repository path and
        // stops unresolvable ids before hasCustomString asks the base for their entry name.
        if (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            // prepare is called before every repository read on these paths.
            state.prepare();

            // The state is asked with both id and quantity; a null answer sends the lookup to
            // state.res with the same pair.
            CharSequence msg = state.getQuantityValue(i, i2);
            String base = msg != null ? msg.toString() : null;

            String output = base;
            if (base == null) {
                output = state.res.getQuantityString(i, i2);
                Intrinsics.checkNotNullExpressionValue(output, "res.getQuantityString(id, quantity)");
            }

            // The flag is true only when the repository gave the text: a repository plural gives
            // true, and the fallback gives false.
            return StringState.wrapString(output, base != null);
        }
        String quantityString = baseResources.getQuantityString(i, i2);
        Intrinsics.checkNotNullExpressionValue(quantityString, "baseResources.getQuantityString(id, quantity)");
        return quantityString;
    }

    @Override
    public final CharSequence getQuantityText(int i, int i2) {

        if (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            state.prepare();

            // Kept as a CharSequence so that any styling in the repository value is not lost by
            // conversion to String.
            CharSequence base = state.getQuantityValue(i, i2);

            CharSequence output = base;
            if (base == null) {
                output = state.res.getQuantityText(i, i2);
                Intrinsics.checkNotNullExpressionValue(output, "res.getQuantityText(id, quantity)");
            }

            return StringState.wrapText(output, base != null);
        }
        CharSequence text = baseResources.getQuantityText(i, i2);
        Intrinsics.checkNotNullExpressionValue(text, "baseResources.getQuantityText(id, quantity)");
        return text;
    }

    @Override
    public final String getResourceEntryName(int i) {
        String baseName = baseResources.getResourceEntryName(i);
        Intrinsics.checkNotNullExpressionValue(baseName, "baseResources.getResourceEntryName(resid)");
        return baseName;
    }

    @Override
    public final String getResourceName(int i) {
        String baseName = baseResources.getResourceName(i);
        Intrinsics.checkNotNullExpressionValue(baseName, "baseResources.getResourceName(resid)");
        return baseName;
    }

    @Override
    public final String getResourcePackageName(int i) {
        String baseName = baseResources.getResourcePackageName(i);
        Intrinsics.checkNotNullExpressionValue(baseName, "baseResources.getResourcePackageName(resid)");
        return baseName;
    }

    @Override
    public final String getResourceTypeName(int i) {
        String baseName = baseResources.getResourceTypeName(i);
        Intrinsics.checkNotNullExpressionValue(baseName, "baseResources.getResourceTypeName(resid)");
        return baseName;
    }


    @Override
    public final String getString(int id) {

        if (isAppResource(id) && hasCustomString(id)) {

            StringState state = getStringState();
            state.prepare();

            // s0 is the repository value; the flag passed to wrapString is recomputed from it, so
            // the flag is true exactly when the repository had the string, even though s is reused
            // for the fallback.
            CharSequence s0 = state.getTextValue(id);
            String s = s0 != null ? s0.toString() : null;

            if (s == null) {
                s = state.res.getString(id);
                Intrinsics.checkNotNullExpressionValue(s, "res.getString(id)");
            }

            return StringState.wrapString(s, (s0 != null ? s0.toString() : null) != null);
        }
        String s2 = baseResources.getString(id);
        Intrinsics.checkNotNullExpressionValue(s2, "baseResources.getString(id)");
        return s2;
    }

    @Override
    public final String[] getStringArray(int i) {

        if  (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            state.prepare();

            // Unlike the single-value paths, array results are returned without wrapString or
            // wrapText.
            CharSequence[] text = state.getTextArrayValue(i);

            String[] out = null;

            // Only null falls back: an empty repository array becomes an empty String[] and is
            // returned as is.
            if (text != null) {
                ArrayList arrayList = new ArrayList(text.length);
                for (CharSequence charSequence : text) {
                    // Each element is converted with toString, so any styling in the repository
                    // text is dropped for this String[] result.
                    arrayList.add(charSequence.toString());
                }

                out = (String[]) arrayList.toArray(new String[0]);
            }

            if (out == null) {
                out = state.res.getStringArray(i);
                Intrinsics.checkNotNullExpressionValue(out, "res.getStringArray(id)");
            }

            return out;
        }
        String[] stringArray = baseResources.getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "baseResources.getStringArray(id)");
        return stringArray;
    }

    @Override
    public final CharSequence getText(int id) {

        if (isAppResource(id) && hasCustomString(id)) {

            StringState state = getStringState();
            state.prepare();

            CharSequence base = state.getTextValue(id);

            CharSequence out = base;
            if (out == null)  {
                out = state.res.getText(id);
                Intrinsics.checkNotNullExpressionValue(out, "res.getText(id)");
            }

            return StringState.wrapText(out, base != null);
        }

        CharSequence text = baseResources.getText(id);
        Intrinsics.checkNotNullExpressionValue(text, "baseResources.getText(id)");
        return text;
    }

    @Override
    public final CharSequence[] getTextArray(int i) {

        if (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            state.prepare();

            // Repository arrays are returned as the state gives them, with no wrapText and no
            // conversion.
            CharSequence[] out = state.getTextArrayValue(i);
            if (out == null) {
                out = state.res.getTextArray(i);
                Intrinsics.checkNotNullExpressionValue(out, "res.getTextArray(id)");
            }

            return out;
        }

        CharSequence[] textArray = baseResources.getTextArray(i);
        Intrinsics.checkNotNullExpressionValue(textArray, "baseResources.getTextArray(id)");
        return textArray;
    }

    @Override
    public final void getValue(int i, TypedValue typedValue, boolean z) {
        // Typed values, including string values read through getValue, come from the base and
        // never from the repository.
        baseResources.getValue(i, typedValue, z);
    }

    @Override
    public final void getValueForDensity(int i, int i2, TypedValue typedValue, boolean z) {
        baseResources.getValueForDensity(i, i2, typedValue, z);
    }

    @Override
    public final XmlResourceParser getXml(int i) {
        XmlResourceParser xml = baseResources.getXml(i);
        Intrinsics.checkNotNullExpressionValue(xml, "baseResources.getXml(id)");
        return xml;
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] iArr) {
        TypedArray obtainAttributes = baseResources.obtainAttributes(attributeSet, iArr);
        Intrinsics.checkNotNullExpressionValue(obtainAttributes, "baseResources.obtainAttributes(set, attrs)");
        return obtainAttributes;
    }

    @Override
    public final TypedArray obtainTypedArray(int i) {
        TypedArray obtainTypedArray = baseResources.obtainTypedArray(i);
        Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "baseResources.obtainTypedArray(id)");
        return obtainTypedArray;
    }

    @Override
    public final InputStream openRawResource(int i) {
        InputStream openRawResource = baseResources.openRawResource(i);
        Intrinsics.checkNotNullExpressionValue(openRawResource, "baseResources.openRawResource(id)");
        return openRawResource;
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int i) {
        AssetFileDescriptor openRawResourceFd = baseResources.openRawResourceFd(i);
        Intrinsics.checkNotNullExpressionValue(openRawResourceFd, "baseResources.openRawResourceFd(id)");
        return openRawResourceFd;
    }

    @Override
    public final void parseBundleExtra(String s, AttributeSet attributeSet, Bundle bundle) throws XmlPullParserException {
        baseResources.parseBundleExtra(s, attributeSet, bundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser xmlResourceParser, Bundle bundle) throws IOException, XmlPullParserException {
        baseResources.parseBundleExtras(xmlResourceParser, bundle);
    }

    @Override
    public final void removeLoaders(ResourcesLoader... loaders) {
        Intrinsics.checkNotNullParameter(loaders, "loaders");
        // Mirrors addLoaders: a copy of the array goes to the base.
        baseResources.removeLoaders(Arrays.copyOf(loaders, loaders.length));
    }

    @Override
    public final void updateConfiguration(Configuration configuration, DisplayMetrics displayMetrics) {
        // Called from the super constructor before baseResources is assigned
        if (baseResources == null) {
            super.updateConfiguration(configuration, displayMetrics);
        } else {
            // After construction every change goes to the base, which getConfiguration and
            // getDisplayMetrics read, so this wrapper reports the new values.
            baseResources.updateConfiguration(configuration, displayMetrics);
        }
    }

    @Override
    public final int getColor(int i, Resources.Theme theme) {
        // Themed variants delegate too and pass the theme through unchanged.
        return baseResources.getColor(i, theme);
    }

    @Override
    public final ColorStateList getColorStateList(int i, Resources.Theme theme) {
        ColorStateList colorStateList = baseResources.getColorStateList(i, theme);
        Intrinsics.checkNotNullExpressionValue(colorStateList, "baseResources.getColorStateList(id, theme)");
        return colorStateList;
    }

    @SuppressLint({"UseCompatLoadingForDrawables"})
    @Override
    public final Drawable getDrawable(int i, Resources.Theme theme) {
        Drawable drawable = baseResources.getDrawable(i, theme);
        Intrinsics.checkNotNullExpressionValue(drawable, "baseResources.getDrawable(id, theme)");
        return drawable;
    }

    @Override
    public final Drawable getDrawableForDensity(int i, int i2, Resources.Theme theme) {
        return baseResources.getDrawableForDensity(i, i2, theme);
    }

    @Override
    public final void getValue(String s, TypedValue typedValue, boolean z) {
        baseResources.getValue(s, typedValue, z);
    }

    @Override
    public final InputStream openRawResource(int i, TypedValue typedValue) {
        InputStream openRawResource = baseResources.openRawResource(i, typedValue);
        Intrinsics.checkNotNullExpressionValue(openRawResource, "baseResources.openRawResource(id, value)");
        return openRawResource;
    }

    @Override
    public final String getQuantityString(int i, int i2, Object... objArr) {
        // formatArgs is checked before the id test, so a null array throws even for framework ids.
        Intrinsics.checkNotNullParameter(objArr, "formatArgs");

        if (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            state.getClass();
            Intrinsics.checkNotNullParameter(objArr, "formatArgs");
            state.prepare();

            CharSequence base = state.getQuantityValue(i, i2);

            String str = null;

            if (base != null) {
                // Repository text is used as a java.util.Formatter pattern in the default locale;
                // for example "%d files" with args {3} gives "3 files". A pattern that does not
                // fit the args throws here instead of falling back.
                str = String.format(base.toString(), Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
            }

            String base2 = str;
            if (str == null) {
                // The fallback formats through state.res with the same quantity and args.
                base2 = state.res.getQuantityString(i, i2, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(base2, "res.getQuantityString(id, quantity, *formatArgs)");
            }

            // The flag follows str, so it is true only when a repository pattern was formatted.
            return StringState.wrapString(base2,  str != null);
        }

        String quantityString = baseResources.getQuantityString(i, i2, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(quantityString, "baseResources.getQuantit…d, quantity, *formatArgs)");
        return quantityString;
    }

    @Override
    public final String getString(int i, Object... objArr) {

        String s;

        Intrinsics.checkNotNullParameter(objArr, "formatArgs");

        if (isAppResource(i) && hasCustomString(i)) {

            boolean hasString;

            StringState state = getStringState();
            state.getClass();
            Intrinsics.checkNotNullParameter(objArr, "formatArgs");
            state.prepare();

            CharSequence base = state.getTextValue(i);

            if (base != null) {
                // Same formatting as the quantity overload: for example "Hi %s" with args {"Ann"}
                // gives "Hi Ann" and marks the result as coming from the repository.
                s = String.format(base.toString(), Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
                hasString = true;
            } else {
                // The fallback formats through state.res, so both branches return already
                // formatted text before wrapping.
                s = state.res.getString(i, Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(s, "res.getString(id, *formatArgs)");
                hasString = false;
            }

            return StringState.wrapString(s, hasString);
        }

        String stringWithFormat = baseResources.getString(i, Arrays.copyOf(objArr, objArr.length));

        Intrinsics.checkNotNullExpressionValue(stringWithFormat, "baseResources.getString(id, *formatArgs)");
        return stringWithFormat;
    }

    @Override
    public final CharSequence getText(int i, CharSequence charSequence) {
        CharSequence text;

        // def must be non-null even though it is used only on the fallback path.
        Intrinsics.checkNotNullParameter(charSequence, "def");

        if (isAppResource(i) && hasCustomString(i)) {

            StringState state = getStringState();
            state.getClass();
            state.prepare();

            Object value;
            // Unlike the other getText overload, any Throwable from the repository read is caught
            // here, so a failing read degrades to the fallback instead of propagating.
            try {
                value = state.getTextValue(i);
            } catch (Throwable error) {
                value = com.google.firebase.storage.b_2.d(error);
            }

            // A Result.Failure value is treated as absent, so only an actual CharSequence counts
            // as a repository hit.
            if (value instanceof Result.Failure) {
                value = null;
            }

            CharSequence out = (CharSequence) value;
            if (out == null) {
                // def is passed on to state.res, which decides what to return when it has no text.
                text = state.res.getText(i, charSequence);
            } else {
                text = out;
            }

            Intrinsics.checkNotNullExpressionValue(text, "value ?: res.getText(id, def)");

            // The flag is true only for repository text, never for a result taken from state.res
            // or from def.
            return StringState.wrapText(text, out != null);
        }

        // Framework ids and ids without a custom string go to the base together with def.
        text = baseResources.getText(i, charSequence);
        Intrinsics.checkNotNullExpressionValue(text, "baseResources.getText(id, def)");
        return text;
    }
}
