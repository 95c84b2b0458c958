/*
 * Collects coroutine builders, a WorkManager database move and small callback implementations.
 * asyncCoroutine and launchCoroutine derive a context from the scope, start block on a new
 * coroutine and return it. runWithContext runs block in a derived context and returns what the
 * chosen coroutine yields. The interface methods supply a fixed star drawable and no default icon,
 * read a value through lb_2, and forward ad revenue as RateBarDrawables does.
 */
package app.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.internal.measurement.lb_2;
import com.google.android.gms.internal.play_billing.g2_2;
import com.mw.hd.mobile.mirror.pro.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.f2_2;
import kotlinx.coroutines.h1_2;
import kotlinx.coroutines.internal.u_2;
import kotlinx.coroutines.j0_2;
import kotlinx.coroutines.m0_2;
import kotlinx.coroutines.o1_2;
import kotlinx.coroutines.p0_2;
import kotlinx.coroutines.p1_2;
import kotlinx.coroutines.x1_2;
import kotlinx.coroutines.y_2;

import m7.l1_2;

import ng.t_2;

import og.z_2;

public final class RateBarUtils implements RateBarDialog.RateBarDialogListener, MaxAdRevenueListener, l1_2 {

    // Bit 1 of flags selects the empty context. Bit 2 names the default start mode, which is also
    // taken when it is clear, as there is no other start to take.
    public static j0_2 asyncCoroutine(d0_2 scope, kotlinx.coroutines.scheduling.b_2 dispatcher, zg.p_2 block, int flags) {
        rg.f_2 context = dispatcher;
        if ((flags & 1) != 0) {
            context = rg.g_2.c;
        }
        e0_2 start;
        if ((flags & 2) != 0) {
            start = e0_2.DEFAULT;
        } else {
            start = e0_2.DEFAULT;
        }
        // Merges the scope's context with context, then adds p0_2.a only when nothing is stored
        // under the interceptor key, so a given dispatcher is kept. For example, flags = 1 drops
        // dispatcher, and the coroutine uses the scope's own interceptor or p0_2.a.
        rg.f_2 newContext = y_2.a(scope.m(), context, true);
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = p0_2.a;
        if (newContext != defaultScheduler && newContext.W(rg.e_2.a_2.c) == null) {
            newContext = newContext.j(defaultScheduler);
        }
        j0_2 coroutine = start.isLazy() ? new o1_2(newContext, block) : new j0_2(newContext, true);
        // Runs block with the new coroutine as both receiver and completion, so the returned
        // object carries block's outcome.
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    // Bit 1 of flags selects the empty context. Bit 2 names the default start mode, which is also
    // taken when it is clear, as there is no other start to take.
    public static x1_2 launchCoroutine(d0_2 scope, a0_2 dispatcher, zg.p_2 block, int flags) {
        rg.f_2 context = dispatcher;
        if ((flags & 1) != 0) {
            context = rg.g_2.c;
        }
        e0_2 start;
        if ((flags & 2) != 0) {
            start = e0_2.DEFAULT;
        } else {
            start = e0_2.DEFAULT;
        }
        // Uses the same context rules as asyncCoroutine; only the coroutine types, x1_2 and p1_2,
        // differ.
        rg.f_2 newContext = y_2.a(scope.m(), context, true);
        kotlinx.coroutines.scheduling.c_2 defaultScheduler = p0_2.a;
        if (newContext != defaultScheduler && newContext.W(rg.e_2.a_2.c) == null) {
            newContext = newContext.j(defaultScheduler);
        }
        x1_2 coroutine = start.isLazy() ? new p1_2(newContext, block) : new x1_2(newContext, true);
        start.invoke(block, coroutine, coroutine);
        return coroutine;
    }

    /**
     * Moves the database and one file per suffix in z2.y_2.b from the default database directory
     * into the directory from z2.a_2.a.a(context). When the old database is absent, it does
     * nothing, so a second call after a move changes nothing.
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullExpressionValue(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        if (databasePath.exists()) {
            androidx.work.q_2.d().a(z2.y_2.a, "Migrating WorkDatabase to the no-backup directory");
            File oldDatabasePath = context.getDatabasePath("androidx.work.workdb");
            Intrinsics.checkNotNullExpressionValue(oldDatabasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            File targetPath = new File(z2.a_2.a.a(context), "androidx.work.workdb");
            String[] suffixes = z2.y_2.b;
            int length = suffixes.length;
            int capacity = g2_2.f(length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap migrationPaths = new LinkedHashMap(capacity);
            for (String suffix : suffixes) {
                // Each suffix s pairs the old path plus s with the target path plus s, so
                // companion files keep their names next to the moved database.
                migrationPaths.put(new File(oldDatabasePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
            }
            Map paths = z_2.q(migrationPaths, new ng.g_2(oldDatabasePath, targetPath));
            for (Map.Entry entry : (Set<Map.Entry>) paths.entrySet()) {
                File source = (File) entry.getKey();
                File destination = (File) entry.getValue();
                // A missing source is skipped, and an existing destination only adds a warning. A
                // failed renameTo is logged rather than thrown, so the loop continues with the
                // next file.
                if (source.exists()) {
                    if (destination.exists()) {
                        androidx.work.q_2.d().g(z2.y_2.a, "Over-writing contents of " + destination);
                    }
                    String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination : "Renaming " + source + " to " + destination + " failed";
                    androidx.work.q_2.d().a(z2.y_2.a, message);
                }
            }
        }
    }

    /**
     * Throws the job's exception when the derived context holds a job whose a() is false. After
     * that check, an unchanged context runs block in a q_2, an equal interceptor runs it in an
     * f2_2 without redispatch, and a different interceptor starts it through an m0_2.
     */
    public static final Object runWithContext(rg.d_2 continuation, rg.f_2 context, zg.p_2 block) {
        rg.f_2 oldContext = continuation.getContext();
        rg.f_2 newContext;
        // When folding context with z_2.d gives false, a plain j() merge is used; otherwise y_2.a
        // builds the merged context.
        if (!(Boolean) context.O(Boolean.FALSE, kotlinx.coroutines.z_2.d)) {
            newContext = oldContext.j(context);
        } else {
            newContext = y_2.a(oldContext, context, false);
        }
        h1_2 job = newContext.W(h1_2.b_2.c);
        if (job != null && !job.a()) {
            throw job.l();
        }
        Object result;
        if (newContext == oldContext) {
            kotlinx.coroutines.internal.q_2 coroutine = new kotlinx.coroutines.internal.q_2<>(continuation, newContext);
            result = x6.a_2.B(coroutine, coroutine, block);
        } else {
            rg.e_2.a_2 interceptorKey = rg.e_2.a_2.c;
            // Same dispatcher: run undispatched with the new thread context.
            if (Intrinsics.areEqual(newContext.W(interceptorKey), oldContext.W(interceptorKey))) {
                f2_2 coroutine = new f2_2<>(continuation, newContext);
                Object oldState = u_2.b(newContext, null);
                try {
                    result = x6.a_2.B(coroutine, coroutine, block);
                } finally {
                    // Restores the thread state saved by u_2.b even when block throws, so the
                    // calling thread does not keep the new context's state.
                    u_2.a(newContext, oldState);
                }
            } else {
                m0_2 coroutine = new m0_2<>(continuation, newContext);
                try {
                    kotlinx.coroutines.internal.e_2.j(androidx.activity.q_2.p(androidx.activity.q_2.n(block, coroutine, coroutine)),
                            t_2.a, null);
                } catch (Throwable error) {
                    // A failure while starting is handed to the coroutine as a failed result and
                    // then rethrown to the caller.
                    coroutine.resumeWith(com.google.firebase.storage.b_2.d(error));
                    throw error;
                }
                result = coroutine.l0();
            }
        }
        sg.a_2 suspended = sg.a_2.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public Object zza_2() {
        List list = m7.o1_2.a;
        return lb_2.d.zza_2().zzc();
    }

    @Override
    public int getRatingStarIcon(int i) {
        // Every star position i gets the same drawable.
        return R.drawable.ic_rate_us_rating_star;
    }

    @Override
    public Drawable getDefaultIcon() {
        // Returns null, so no default icon is supplied.
        return null;
    }
    public static final z3.c_2 tinkParametersParser = new z3.c_2();
    public static final RateBarUtils starIconProvider = new RateBarUtils();
    public static final RateBarUtils revenueListener = new RateBarUtils();
    public static final com.google.android.gms.internal.ads.p_2 adsInstance = new com.google.android.gms.internal.ads.p_2();

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        pf.g_2.w.getClass();
        pf.g_2 premiumHelper = pf.g_2.a_2.a();
        Bundle bundle = androidx.datastore.preferences.protobuf.l1_2.b(ad);
        premiumHelper.h.h(bundle);
    }
}
