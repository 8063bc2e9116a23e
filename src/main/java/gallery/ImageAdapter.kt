/*
 * Shows a list of Image items in a RecyclerView, using the small or the large item layout chosen
 * by the type it is constructed with. Binding loads each image URL with Glide after a short delay,
 * fires onFirstBind whenever position 0 is bound, and passes taps to onItemClick along with the
 * shared-element transition extras.
 */
package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ItemViewHelper
import app.ids.LayoutIds
import com.mitanix.swp.R
import androidx.navigation.fragment.FragmentNavigator.Extras
import com.bumptech.glide.Glide
import com.mitanix.baseapp.domain.entity.Image

/**
 * 画像表示用のAdapterクラス
 *
 * 画像のクリックをハンドリングしたい場合は、[onItemClick]に処理をラムダで渡して処理を実装する.
 */
class ImageAdapter(
    private val type: ImageSize,
    var images: List<Image>? = null,
    val onItemClick: ((Image, Extras?) -> Unit)? = null,
    val onFirstBind: (() -> Unit)? = null
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    enum class ImageSize { SMALL, LARGE }

    inner class ImageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)



        /**
         * Glide loads the image only after 300 ms, because the load is posted to the image view.
         */
        fun bind(image: Image, position: Int) {
            //画像の読み込みは少し遅らせて行う
            imageView.postDelayed({
                Glide
                    .with(imageView.context)
                    .load(image.url)
                    .into(imageView)
            }, 300L)
            // This runs on every bind of position 0, so it can fire again when the list is
            // scrolled back to the top.
            if (position == 0) {
                onFirstBind?.invoke()
            }
            // The root view and the image get the same listener, so a tap anywhere on the item
            // counts.
            listOf(view, imageView).forEach {
                it.setOnClickListener {
                    ItemViewHelper.prepareTransition(imageView, null, position)

                    // The image is looked up again in images at click time, using the bound
                    // position.
                    onItemClick?.invoke(
                        images!![position],
                        ItemViewHelper.createExtras(
                            listOf(R.id.image),
                            imageView
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = when (type) {
            ImageSize.SMALL -> LayoutIds.itemImageSmall
            ImageSize.LARGE -> LayoutIds.itemImageLarge
        }
        return ImageViewHolder(inflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The !! is reached only when getItemCount is above zero, and that needs images to be
        // non-null.
        holder.bind(images!![position], position)
    }

    /**
     * A null list shows no items.
     */
    override fun getItemCount() = images?.size ?: 0

}
