/*
 * Builds the rating button's look and also implements several callback interfaces.
 * createRippleDrawable and createButtonColorStateList turn a RateBarDialogStyle into a background
 * and text colors, and RateBarStateHandler calls them once the rating reaches 5. createAdView asks
 * createAdViewDrawable to pick a wj1 or a jk1 from flag values, then configures only a wj1.
 * getFrameLength reads the static tables, while then, g and onAdRevenuePaid convert a Task, a key
 * template and a MaxAd. The class has no instance fields, so its shared static instances all
 * behave alike.
 */
package app.rating;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.az1;
import com.google.android.gms.internal.ads.ck1;
import com.google.android.gms.internal.ads.cl;
import com.google.android.gms.internal.ads.h12;
import com.google.android.gms.internal.ads.h42;
import com.google.android.gms.internal.ads.hk0;
import com.google.android.gms.internal.ads.j12;
import com.google.android.gms.internal.ads.jk1;
import com.google.android.gms.internal.ads.pj;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.uj1;
import com.google.android.gms.internal.ads.v12;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.wj1;
import com.google.android.gms.internal.ads.wy1;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.z42;
import com.google.android.gms.internal.ads.z72;
import com.google.android.gms.internal.ads.z82;
import com.google.android.gms.internal.measurement.ha_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import i5.t_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.s_2;

import m7.l1_2;
import m7.o1_2;

import o5.r_2;

public final class RateBarDrawables implements hk0, h12, Continuation, MaxAdRevenueListener, l1_2 {
    /**
     * Casts the callback to t_2.a_2 and calls c(), so a callback of any other type fails with
     * ClassCastException.
     */
    @Override
    public void a(Object callback) {
        ((t_2.a_2) callback).c();
    }

    /**
     * A successful Task yields its Bundle result. A failed one is logged under tag Rpc when debug
     * logging is enabled, then thrown as IOException SERVICE_NOT_AVAILABLE with the task's
     * exception as cause.
     */
    @Override
    public Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            String error = String.valueOf(task.getException());
            Log.d("Rpc", error.length() != 0 ? "Error making request: ".concat(error) : new String("Error making request: "));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    /**
     * Reads m0() from ha_2.d.zza_2() and boxes it as an Integer after an int cast.
     */
    @Override
    public Object zza_2() {
        List list = o1_2.a;
        return Integer.valueOf((int) ha_2.d.zza_2().m0());
    }
    public static final ra0 aesGcmParametersParser = new ra0();
    public static final RateBarDrawables taskContinuation = new RateBarDrawables();
    public static final RateBarDrawables revenueListener = new RateBarDrawables();
    public static final RateBarDrawables flagSupplier = new RateBarDrawables();
    public static final int[] channelCounts = {1, 2, 3, 6};
    public static final int[] sampleRates = {48000, 44100, 32000};
    public static final int[] lowSampleRates = {24000, 22050, 16000};
    public static final int[] channelCountsTable = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Parallel to frameSizes: both hold 19 entries, matching the tableIndex < 19 bound in
     * getFrameLength.
     */
    public static final int[] bitRatesMpeg = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    /**
     * Used only at 44100 Hz: getFrameLength adds the low bit of the code to the entry and then
     * doubles the sum.
     */
    public static final int[] frameSizes = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};
    public static final RateBarDrawables listenerInvoker = new RateBarDrawables();
    public static final RateBarDrawables defaultInstance = new RateBarDrawables();
    public static final s_2 resumeToken = new s_2("RESUME_TOKEN");
    public static final RateBarDrawables sharedInstance = new RateBarDrawables();
    public static final rg.d_2[] emptyContinuations = new rg.d_2[0];

    // Enabled state uses the color itself, disabled state the same color with reduced alpha.
    public static ColorStateList createButtonColorStateList(Context context, int i) {
        Object lock = x0.a_2.a;
        int color = x0.a_2.d_2.a(context, i);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // ColorStateList takes the first state set that matches, so the not-enabled set comes
        // first. Alpha 176 of 255 keeps about 69 percent opacity; for example, 0xFF2196F3 becomes
        // 0xB02196F3 when disabled.
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{Color.argb(176, red, green, blue), color});
    }

    /**
     * Builds a 50 by 50 oval filled with color 0, which is fully transparent, so nothing shows
     * until the paint color is changed.
     */
    public static ShapeDrawable createOvalDrawable() {
        OvalShape ovalShape = new OvalShape();
        ovalShape.resize(50.0f, 50.0f);
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        shapeDrawable.getPaint().setColor(0);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        return shapeDrawable;
    }

    /**
     * The background is a rounded GradientDrawable in style.buttonColor under a state-dependent
     * ripple. Pressed and disabled ripple colors come from style, or from defaultRateBarStyle when
     * style leaves them null. The enabled ripple color always comes from
     * defaultRateBarStyle.buttonColor.
     */
    public static RippleDrawable createRippleDrawable(Context context, RateBarDialogStyle style, RateBarDialogStyle defaultRateBarStyle) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(defaultRateBarStyle, "defaultRateBarStyle");
        Object lock = x0.a_2.a;
        int buttonColor = x0.a_2.d_2.a(context, defaultRateBarStyle.buttonColor);
        Number pressed = style.pressedButtonColor;
        if (pressed == null) {
            pressed = defaultRateBarStyle.pressedButtonColor;
            // If the default style also lacks a pressed color, this check throws before intValue()
            // could run on null.
            Intrinsics.checkNotNull(pressed);
        }
        int pressedColor = x0.a_2.d_2.a(context, pressed.intValue());
        Integer disabled = style.disabledButtonColor;
        if (disabled == null) {
            disabled = defaultRateBarStyle.disabledButtonColor;
            Intrinsics.checkNotNull(disabled);
        }
        int[] colors = {pressedColor, buttonColor, x0.a_2.d_2.a(context, disabled)};
        // State sets are matched in order, so pressed wins over enabled. The empty set at the end
        // matches every remaining state, such as a disabled button.
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{android.R.attr.state_enabled};
        states[2] = new int[0];
        ColorStateList colorStateList = new ColorStateList(states, colors);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // 8 dp at the system display density, truncated to whole pixels; for example, density 2.75
        // gives 22 px.
        gradientDrawable.setCornerRadius((int) (8 * Resources.getSystem().getDisplayMetrics().density));
        gradientDrawable.setColor(x0.a_2.d_2.a(context, style.buttonColor));
        // With a null mask, the ripple is clipped to the content layer, here the rounded
        // rectangle.
        return new RippleDrawable(colorStateList, gradientDrawable, null);
    }

    /**
     * Shifts 0 through 13 up by one, so 0 gives 1 and 13 gives 14; any other value, such as 14 or
     * -1, gives 0.
     */
    public static int mapStyleIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    /**
     * Only when ck1.a() is true does i minus 2 pick one of four cl flags, and a flag whose d() is
     * true yields a wj1. Every other case yields a jk1. For example, i = 7 gives type 5 and checks
     * cl.b, while i = 3 gives type 1 and returns a jk1.
     */
    public static uj1 createAdViewDrawable(Context context, int i) {
        vk flag;
        if (ck1.a()) {
            int type = i - 2;
            switch (type) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    flag = cl.c;
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    flag = cl.d;
                    break;
                case 5:
                    flag = cl.b;
                    break;
                case 20:
                case 21:
                    flag = cl.e;
                    break;
                default:
                    flag = null;
                    break;
            }
            if (flag != null && (Boolean) flag.d()) {
                return new wj1(context, i);
            }
        }
        return new jk1();
    }

    /**
     * A jk1 result is returned untouched, with i2 and request unused.
     */
    public static uj1 createAdView(Context context, int i, int i2, zzl request) {
        uj1 result = createAdViewDrawable(context, i);
        if (!(result instanceof wj1)) {
            return result;
        }
        result.b0();
        result.b(i2);
        String str = request.r;
        boolean matches;
        // request.r reaches a() only if it is non-empty and the whole string matches the regex
        // read from the xj.z7 setting, since Pattern.matches rejects partial matches.
        if (TextUtils.isEmpty(str)) {
            matches = false;
        } else {
            pj patternFlag = xj.z7;
            matches = Pattern.matches((String) r_2.d.c.a(patternFlag), str);
        }
        if (matches) {
            result.a(request.r);
        }
        return result;
    }

    // Returns -1 when either code lies outside the tables.
    public static int getFrameLength(int i, int i2) {
        // Rejects a negative code because the shift below would keep it negative and index outside
        // the arrays.
        if (i < 0 || i >= 3 || i2 < 0) {
            return -1;
        }
        // The upper bits pick a table entry. For example, i = 0 and i2 = 8 give index 4, bit rate
        // 64 and result 256; i = 1 and i2 = 9 give (139 + 1) * 2 = 280; i = 2 and i2 = 0 give 192;
        // i2 = 38 gives index 19 and returns -1.
        int tableIndex = i2 >> 1;
        if (tableIndex < 19) {
            int sampleRate = sampleRates[i];
            if (sampleRate == 44100) {
                int frameSize = frameSizes[tableIndex] + (i2 & 1);
                return frameSize + frameSize;
            }
            int bitRate = bitRatesMpeg[tableIndex];
            return sampleRate == 32000 ? bitRate * 6 : bitRate * 4;
        }
        return -1;
    }

    /**
     * Requires the Tink AesGcmKey type URL and parses the template's C() bytes as h42, whose w()
     * goes to builder.a. Builder fields b, c and d then get 12, 16 and az1.a(template.B()). A
     * parse failure becomes GeneralSecurityException, but a wrong URL throws the unchecked
     * IllegalArgumentException.
     */
    @Override
    public z3.c_2 g(v12 serialization) throws GeneralSecurityException {
        j12 ignored = az1.a;
        z42 template = serialization.b;
        if (template.D().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            try {
                h42 format = h42.A(template.C(), z72.c);
                wy1 builder = new wy1();
                builder.a(format.w());
                builder.b = 12;
                builder.c = 16;
                builder.d = az1.a(template.B());
                return builder.b();
            } catch (z82 e) {
                throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
            }
        } else {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: ".concat(String.valueOf(template.D())));
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Converts the ad to a Bundle with l1_2.b and passes it to h.h of the instance from
        // pf.g_2.a_2.a(); getClass() throws NullPointerException if pf.g_2.w is null.
        pf.g_2.w.getClass();
        pf.g_2 premiumHelper = pf.g_2.a_2.a();
        Bundle bundle = androidx.datastore.preferences.protobuf.l1_2.b(ad);
        premiumHelper.h.h(bundle);
    }

}
