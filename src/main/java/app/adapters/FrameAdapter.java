/*
 * Displays frame thumbnails in a RecyclerView from the list held by an AsyncListDiffer, and tracks
 * which row was last tapped. Each bind loads the image with Glide, shows or hides the check mark,
 * and colours the mark by whether the item id equals the current frame's id. It also picks the row
 * background from selectedIndex. FrameClickListener writes selectedIndex and then redraws every
 * row, so the background rules here decide how the selection looks. While selectedIndex is -1, the
 * current frame's row is highlighted instead.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.FrameItemBinding;

import com.bumptech.glide.Glide;
import com.mw.hd.mobile.mirror.pro.R;
import com.mw.hd.mobile.mirror.pro.models.Frame;

import java.util.Objects;

import listeners.FrameListener;
import items.FrameItem;

public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * May be null; then no row counts as the current frame.
     */
    public final Frame frame;
    public final FrameListener listener;
    /**
     * Adapter position of the last tapped row, or -1 before any tap. It is a position, not an id,
     * so it does not follow an item when the list changes.
     */
    public int selectedIndex;

    /**
     * areItemsTheSame compares whole items with equals, while areContentsTheSame compares only id.
     */
    public static final class FrameDiffCallback extends DiffUtil.ItemCallback<FrameItem> {
        @Override
        public boolean areItemsTheSame(FrameItem frameItem, FrameItem otherItem) {
            return Objects.equals(frameItem, otherItem);
        }

        @Override
        public boolean areContentsTheSame(FrameItem frameItem, FrameItem otherItem) {
            return frameItem.id == otherItem.id;
        }
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public final FrameItemBinding binding;

        public FrameViewHolder(FrameItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public FrameAdapter(FrameListener frameListener, Frame frame) {
        this.listener = frameListener;
        this.frame = frame;
        this.selectedIndex = -1;
        // The differ owns the displayed list and posts its diff results to this adapter; every
        // count and bind reads its current list.
        this.differ = new AsyncListDiffer<>(this, new FrameDiffCallback());
    }

    public final AsyncListDiffer<FrameItem> differ;

    @Override
    public int getItemCount() {
        // Zero until a list has been handed to the differ, since its current list starts empty.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameItem frameItem = this.differ.getCurrentList().get(position);
        FrameItemBinding binding = ((FrameViewHolder) holder).binding;
        Glide.with(binding.rvFrameImage).load(frameItem.image).into(binding.rvFrameImage);
        ImageView imageView = binding.imvCheckMark;
        // The indicator shows only when checkMark is non-zero.
        int visibility = View.GONE;
        if (frameItem.checkMark != 0) {
            visibility = View.VISIBLE;
        }
        imageView.setVisibility(visibility);
        // A selected row gets colorPrimary first, and the current-frame branch below may overwrite
        // the background only while nothing is selected. Example: with selectedIndex 2, row 2 is
        // highlighted and the current frame's row at 0 keeps the plain colour, though its mark
        // still turns green.
        if (this.selectedIndex == position) {
            holder.itemView.setBackgroundResource(R.color.colorPrimary);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Mark the item matching the current frame
        boolean isCurrentFrame = false;
        if (this.frame != null && frameItem.id == this.frame.id) {
            isCurrentFrame = true;
        }
        if (isCurrentFrame) {
            binding.imvCheckMark.setBackgroundResource(R.drawable.shape_circle_small_green);
            if (this.selectedIndex == -1) {
                holder.itemView.setBackgroundResource(R.color.colorPrimary);
            }
        } else {
            binding.imvCheckMark.setBackgroundResource(R.drawable.shape_circle_small_grey);
            if (this.selectedIndex == -1) {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // A new listener is made on each bind so that it holds this row's position and item.
        binding.rvFrameImage.setOnClickListener(new FrameClickListener(this, position, frameItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_frames_item, viewGroup, false);
        // missingId follows the lookup in progress, so the exception names the first view the
        // layout lacks: the check mark, then the image.
        int missingId = R.id.imvCheckMark;
        ImageView checkMark = ViewBindings.findChildViewById(inflate, R.id.imvCheckMark);
        if (checkMark != null) {
            missingId = R.id.rv_frame_image;
            ImageView frameImage = ViewBindings.findChildViewById(inflate, R.id.rv_frame_image);
            if (frameImage != null) {
                return new FrameViewHolder(new FrameItemBinding((ConstraintLayout) inflate, checkMark, frameImage));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
