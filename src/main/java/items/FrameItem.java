/*
 * An immutable row value: all three fields are final and set only by the constructor, so a changed
 * frame needs a new FrameItem.
 */
package items;

/**
 * One row of FrameAdapter: id identifies the frame, image is whatever Glide loads for its
 * thumbnail (a drawable id or a file path), and a non-zero checkMark shows the row's indicator.
 */
public final class FrameItem {
    public final int id;
    public final Object image;
    public final int checkMark;

    public FrameItem(int id, Object image, int checkMark) {
        this.id = id;
        this.image = image;
        this.checkMark = checkMark;
    }
}
