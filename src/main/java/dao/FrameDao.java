/*
 * Room data access for the Frame table: read all rows, or insert a list of frames in one call.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.mw.hd.mobile.mirror.pro.models.Frame;

import java.util.List;

/**
 * Frames of MirrorDb's Frame table; implemented by FrameDao_Impl.
 */
@Dao
public interface FrameDao {
    @Query("SELECT * FROM Frame")
    List<Frame> getFrames();

    @Insert
    void insertAll(List<Frame> frames);
}
