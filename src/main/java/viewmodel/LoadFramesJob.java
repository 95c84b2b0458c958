/*
 * Written as a Kotlin suspend lambda: create copies the job with a new continuation, invoke runs
 * that copy straight into invokeSuspend, and invokeSuspend does all the work in one call with no
 * suspension point. The work reads the frame table, seeds it once when it is empty, merges the
 * rows into the shared ordered set and posts a snapshot list to the view model.
 */
package viewmodel;

import android.content.Context;

import com.mw.hd.mobile.mirror.pro.data.db.MirrorDb;
import com.mw.hd.mobile.mirror.pro.models.Frame;

import dao.FrameDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reads the frames from MirrorDb into frames and posts them to frameList. An empty table first
 * gets the frames that ship with the app.
 */
public final class LoadFramesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Names of the frame drawables that ship with the app, in the order they are shown. */
    public static final String[] SHIPPED_FRAMES = {"frame_b_1", "frame_b_2", "frame_b_3"};

    public final MainViewModel viewModel;
    public final LinkedHashSet<Frame> frames;

    public LoadFramesJob(MainViewModel viewModel, LinkedHashSet<Frame> frames, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.frames = frames;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy shares the same view model and set, so every run adds to the one collection.
        return (Continuation<Unit>) (Continuation) new LoadFramesJob(viewModel, frames, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadFramesJob) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        Context context = viewModel.getApplication();
        FrameDao frameDao = MirrorDb.Companion.getInstance(context).getFrameDao();
        List<Frame> rows = frameDao.getFrames();
        if (rows.isEmpty()) {
            List<Frame> shipped = new ArrayList<>();
            for (String name : SHIPPED_FRAMES) {
                String path = "android.resource://" + context.getPackageName() + "/drawable/" + name;
                shipped.add(new Frame(name, 0, path, true));
            }
            frameDao.insertAll(shipped);
            // The table is read again so frames receives the rows as stored, not the list just
            // built.
            rows = frameDao.getFrames();
        }
        // LinkedHashSet keeps the DAO's order and skips rows equal to ones it already holds, so a
        // second run adds no duplicates.
        frames.addAll(rows);
        // A copy is posted so later changes to the set do not alter the list observers hold;
        // postValue delivers it on the main thread.
        viewModel.frameList.postValue(new ArrayList<>(frames));
        return Unit.INSTANCE;
    }
}
