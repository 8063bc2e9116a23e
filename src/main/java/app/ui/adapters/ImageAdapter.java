/*
 * Displays a list of integer drawable resource ids, one ImageView per item, using ListAdapter's
 * diffing. onCreateViewHolder inflates LayoutIds.itemImage. onBindViewHolder passes the holder to
 * bindItem, which reads the id at that position from the current list and sets it as the image
 * resource.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class ImageAdapter
        extends ListAdapter {

    public ImageAdapter()  {
        super(ImageDiffCallback.INSTANCE);
    }

    public static final class ImageDiffCallback
            extends DiffUtil.ItemCallback {

        public static final ImageDiffCallback INSTANCE = new ImageDiffCallback();

        private ImageDiffCallback() {}

        /**
         * Both callbacks compare the two ints by value, so an id is its own identity and its own
         * content, and two equal ids count as the same unchanged item.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return sameItem(((Number) oldItem).intValue(), ((Number) newItem).intValue());
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameContent(((Number) oldItem).intValue(), ((Number) newItem).intValue());
        }

        public boolean sameItem(int oldItem, int newItem) {
            return oldItem == newItem;
        }

        public boolean sameContent(int oldItem, int newItem) {
            return oldItem == newItem;
        }
    }

    /**
     * Reads the current list directly; each item must be a Number, which is unboxed to an int
     * before binding.
     */
    public void bindItem(ImageViewHolder holder, int position) {
        holder.bindImage(((Number) getCurrentList().get(position)).intValue());
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public ImageViewHolder( View item ) {
            super(item);
            this.imageView = item.findViewById(ViewIds.image);
        }

        /**
         * Replaces the image on every bind, so a recycled holder never keeps the previous row's
         * picture.
         */
        public final void bindImage( int image ) {
            this.imageView.setImageResource(image);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return new ImageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        LayoutIds.itemImage,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        // Casts to ImageViewHolder, the only holder type onCreateViewHolder produces.
        bindItem((ImageViewHolder) holder, position);
    }

}
