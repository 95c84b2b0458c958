/*
 * Adapts Localizer into a ContextWrapFunction that replaces a context with a
 * RepositoryContextWrapper backed by the shared string repository. equals and hashCode both go
 * through a Kotlin function reference to wrapContext on the held localizer. wrapContext returns
 * the context unchanged when no repository is set yet, or when its resources are already
 * LocalizedResources, which stops a context from being wrapped twice.
 */
package localization;

import android.content.Context;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import localizer.Localizer;
import repository.StringRepository;
import resources.LocalizedResources;
import resources.RepositoryContextWrapper;
import wrapping.ContextWrapFunction;

public final class LocaleContextWrapper implements ContextWrapFunction, FunctionAdapter {
    public final Localizer localizer;

    public LocaleContextWrapper(Localizer localizer) {
        this.localizer = localizer;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that isn't both a ContextWrapFunction and a FunctionAdapter is unequal before
        // any delegates are compared.
        if (!(obj instanceof ContextWrapFunction) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        // A new reference is built on each call; equality then rests on the bound localizer and
        // the named method with its JVM signature.
        return new FunctionReferenceImpl(1, this.localizer, Localizer.class, "wrapContext", "wrapContext(Landroid/content/Context;)Landroid/content/Context;");
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Context wrapContext(Context context) {
        // Wrap only once a string repository is set and the resources are not localized yet.
        if (Localizer.stringRepository != null && !(context.getResources() instanceof LocalizedResources)) {
            int flags = RepositoryContextWrapper.flags;
            StringRepository repository = Localizer.stringRepository;
            // The static field is read again and checked; if it is null at this point, Kotlin's
            // uninitialized-property exception is thrown.
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stringRepository");
                throw null;
            }
            context = new RepositoryContextWrapper(context, repository);
        }
        return context;
    }
}
