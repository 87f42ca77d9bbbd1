/*
 * Shows read articles as feed rows, each showing either a primary image card or a secondary text
 * card, chosen by position and by whether the device is a tablet. setItems replaces the rows and
 * the flags that steer binding. headerEnabled expands row 0. showAllItems turns off both the
 * primary cards and the promo. When row 0 attaches with a CardCollection set, a
 * PromoSectionFragment is placed in its badge container. Any row that detaches has the fragment in
 * its container removed and the container hidden. Taps on either card pass the article's articleId
 * to onViewArticleCallBack.
 */
package app.home.sections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.banners.BannerStyle
import app.banners.CardCollection
import app.databinding.ProfileCardBinding2
import app.home.feed.ReadArticle as ReadArticleModel
import com.rennevo.RenneVo
import com.squareup.picasso.Picasso
import com.squareup.picasso.NetworkPolicy
import app.logging.ErrorLogger
import app.promo.fragment.PromoSectionFragment
import ui.adapters.ValueConsumer
import uk.co.patient.rennevo.R

class ForYouFeedAdapter(
    private val fragmentManager: FragmentManager?,
    val onViewArticleCallBack: ValueConsumer<String>
) : RecyclerView.Adapter<ForYouFeedAdapter.ForYouViewHolder>() {

    /**
     * Owned by the adapter and refilled in place by setItems.
     */
    private val  items = mutableListOf<ReadArticleModel>()
    private var feedSource: CardCollection? = null;
    /**
     * Both flags can be read from outside but change only through setItems.
     */
    var headerEnabled = false
        private set
    var showAllItems: Boolean = false
        private set


    override fun onBindViewHolder(holder: ForYouViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForYouViewHolder {
        return ForYouViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_for_you_feed, parent, false)
        )
    }

    /**
     * Runs only for adapter position 0 with showAllItems false and a non-null feedSource. A fresh
     * view id is given to the container so the replace targets this row.
     * commitNowAllowingStateLoss runs the transaction at once. Any exception is logged rather than
     * thrown, and then the container stays in its previous visibility.
     */
    override fun onViewAttachedToWindow(holder: ForYouViewHolder) {
        if (holder.adapterPosition == 0) {
            if(!this.showAllItems) {
                feedSource?.let { source ->
                    try {
                        val id = View.generateViewId()
                        holder.binding.badgeContainer.id = id
                        val promoFragment = PromoSectionFragment.newInstance(BannerStyle.YOUR_READ, source)
                        // With a null fragmentManager no fragment is added, but the container is
                        // still made visible.
                        fragmentManager?.apply {
                            beginTransaction()
                                ?.replace(id, promoFragment)
                                ?.commitNowAllowingStateLoss()
                        }
                        holder.binding.badgeContainer.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
            }
        }
    }

    /**
     * Runs for every row. It looks up a fragment by the holder's container id, removes it with an
     * asynchronous commitAllowingStateLoss, and hides the container. Failures are only logged.
     */
    override fun onViewDetachedFromWindow(holder: ForYouViewHolder) {
        try {
            val promoFragment = fragmentManager?.findFragmentById(holder.binding.badgeContainer.id)
            promoFragment?.let {
                fragmentManager?.apply {
                    beginTransaction()
                        ?.remove(it)
                        ?.commitAllowingStateLoss()
                }
            }
            holder.binding.badgeContainer.visibility = View.GONE
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun getItemCount(): Int = items.size


    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until setItems is called again.
     */
    fun setItems(
        items: List<ReadArticleModel>?,
        feedSource: CardCollection? = null,
        headerEnabled: Boolean,
        showAllItems: Boolean = false
    ) {
        this.items.clear()
        this.items.addAll(items as MutableList<ReadArticleModel>)
        this.feedSource = feedSource
        this.headerEnabled = headerEnabled
        this.showAllItems = showAllItems
        // A full redraw, so every row rebinds with the new flags.
        notifyDataSetChanged()
    }

    inner class ForYouViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder when it is created, not on each bind; the !! throws if the layout
         * has no data binding.
         */
        val binding = DataBindingUtil.bind<ProfileCardBinding2>(itemView)!!

        fun bind(items: ReadArticleModel, position: Int) {
            // Only row 0 is expanded, and only when headerEnabled is set.
            binding.setExpanded(position == 0 && headerEnabled)

            // Every 7th item on tablets and every 5th on phones uses the primary card
            if (RenneVo.isTablet()) {
                // For position 10, a tablet gives 10 rem 7 = 3, so a text card, while a phone
                // gives 10 rem 5 = 0, so an image card. Each branch sets both visibilities because
                // recycled views keep the old ones.
                if (position.rem(7) == 0 && !showAllItems) {
                    binding.primaryCard.visibility = View.VISIBLE
                    binding.secondaryCard.visibility = View.GONE
                    bindImageItem(items)
                } else {
                    binding.primaryCard.visibility = View.GONE
                    binding.secondaryCard.visibility = View.VISIBLE
                    bindTextItem(items)
                }
            } else {
                if (position.rem(5) == 0 && !showAllItems) {
                    binding.primaryCard.visibility = View.VISIBLE
                    binding.secondaryCard.visibility = View.GONE
                    bindImageItem(items)
                } else {
                    binding.primaryCard.visibility = View.GONE
                    binding.secondaryCard.visibility = View.VISIBLE
                    bindTextItem(items)
                }
            }
        }

        private fun bindImageItem(items: ReadArticleModel) {
            // The title is trimmed of leading and trailing whitespace.
            binding.titleText.text =items.title.trim().toString()
            // The image url is loaded as the image source. An empty one shows the default image
            // without starting a request.
            if (items.imgUrl.isNotEmpty()) {
                Picasso.get()
                    .load(items.imgUrl)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(R.color.light_gray)
                    .error(R.color.light_gray)
                    .fit()
                    .centerCrop()
                    .into(binding.leftIcon)
            } else {
                binding.leftIcon.setImageResource(R.drawable.bg_feed_default_image)
            }
            // The listener is set again on each bind, so a recycled row reports its current item.
            binding.topSection.setOnClickListener { view -> onImageItemClick(items, view) }
        }

        private fun onImageItemClick(items: ReadArticleModel, view: View) {
            onViewArticleCallBack.accept( items.articleId)
        }

        private fun bindTextItem(items: ReadArticleModel) {
            // Mirrors bindImageItem, but uses subtitleText, rightIcon and bottomSection.
            binding.subtitleText.text = items.title.trim().toString()
            if (items.imgUrl.isNotEmpty()) {
                Picasso.get()
                    .load(items.imgUrl)
                    .networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(R.color.light_gray)
                    .error(R.color.light_gray)
                    .fit()
                    .centerCrop()
                    .into(binding.rightIcon)
            } else {
                binding.rightIcon.setImageResource(R.drawable.bg_feed_default_image)
            }
            binding.bottomSection.setOnClickListener { view -> onTextItemClick(items, view) }
        }

        private fun onTextItemClick(items: ReadArticleModel, view: View) {
            onViewArticleCallBack.accept( items.articleId)
        }
    }
}
