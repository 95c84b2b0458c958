/*
 * Shows image Uris in a RecyclerView from an AsyncListDiffer and reports taps through
 * GalleryClickListener. The parent's Context is saved while holders are created and reused when
 * binding, which works because RecyclerView creates a holder before binding it. Loading depends on
 * the platform version: newer versions hand Glide the Uri, and older ones hand it only the Uri's
 * path string.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.mw.hd.mobile.mirror.pro.R;

import java.util.Objects;

import listeners.GalleryListener;
import views.GalleryItemBinding;

public final class GalleryAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first onCreateViewHolder call; onBindViewHolder passes it to Glide.
     */
    public Context context;
    public final GalleryListener listener;

    public static final class GalleryDiffCallback extends DiffUtil.ItemCallback<Uri> {
        @Override
        public boolean areItemsTheSame(Uri uri, Uri otherUri) {
            // Both checks use Uri equality, so an item with the same Uri is never treated as
            // changed content.
            return Objects.equals(uri, otherUri);
        }

        @Override
        public boolean areContentsTheSame(Uri uri, Uri otherUri) {
            return Objects.equals(uri, otherUri);
        }
    }

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final GalleryItemBinding binding;

        public GalleryViewHolder(GalleryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public GalleryAdapter(GalleryListener galleryListener) {
        this.listener = galleryListener;
        this.differ = new AsyncListDiffer<>(this, new GalleryDiffCallback());
    }

    public final AsyncListDiffer<Uri> differ;

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Uri uri = this.differ.getCurrentList().get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Context context = this.context;
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(uri);
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            requestBuilder.into(galleryViewHolder.binding.image);
        } else {
            Context context = this.context;
            RequestManager requestManager = Glide.with(context);
            String path = uri.getPath();
            RequestBuilder<Drawable> requestBuilder = requestManager.load(path);
            GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;
            requestBuilder.into(galleryViewHolder.binding.image);
        }
        ((GalleryViewHolder) holder).binding.image.setOnClickListener(new GalleryClickListener(this, uri));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Cached for later binds; each new holder refreshes it.
        this.context = context;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_gallery_item, viewGroup, false);
        // viewId names the one required child, for the exception below.
        int viewId = R.id.rv_gallery_image;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.rv_gallery_image);
        if (imageView != null) {
            return new GalleryViewHolder(new GalleryItemBinding((CardView) inflate, 6, imageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
