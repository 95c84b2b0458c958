/*
 * Base activity whose AppCompat delegate is built lazily. The delegate is created from the
 * superclass delegate, this activity and a LocaleContextWrapper over the Localizer singleton, all
 * passed to i0_2. It is created on the first getDelegate call, and every later call returns that
 * same cached instance.
 */
package localization;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.i0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import localizer.Localizer;

public abstract class LocalizedActivity extends AppCompatActivity {
    public final Lazy delegateLazy;

    public LocalizedActivity() {
        final class DelegateInitializer extends Lambda implements Function0 {
            public DelegateInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LocalizedActivity localizedActivity = LocalizedActivity.this;
                AppCompatDelegate appCompatDelegateSuper = LocalizedActivity.getSuperDelegate(localizedActivity);
                // Throws a NullPointerException that names the call if the superclass delegate is
                // null.
                Intrinsics.checkNotNullExpressionValue(appCompatDelegateSuper, "super.getDelegate()");
                Localizer localizer = Localizer.INSTANCE;
                LocaleContextWrapper localeContextWrapper = new LocaleContextWrapper(localizer);
                return new i0_2(appCompatDelegateSuper, localizedActivity, localeContextWrapper);
            }
        }
        // The lazy is only created here; the initializer first runs when getDelegate is called.
        delegateLazy = LazyKt.lazy(new DelegateInitializer());
    }

    /**
     * Static bridge that lets the initializer reach super.getDelegate(); calling getDelegate()
     * instead would re-enter the lazy and recurse.
     */
    public static final AppCompatDelegate getSuperDelegate(LocalizedActivity localizedActivity) {
        return localizedActivity.super$getDelegate();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        return (AppCompatDelegate) this.delegateLazy.getValue();
    }

    private AppCompatDelegate super$getDelegate() {
        return super.getDelegate();
    }
}
