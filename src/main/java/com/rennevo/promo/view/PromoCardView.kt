/*
 * Shows one promo card from a CardModel, covering its text, image and colours, and runs a callback
 * when the card is tapped. binding inflates the layout into this view during construction, and
 * bind fills it from the model. Colours fall back to app resources when a model value is blank or
 * cannot be parsed.
 */
package com.rennevo.promo.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ActionCallback
import app.banners.CardModel
import com.squareup.picasso.Picasso
import app.ui3.DebouncedClickListener
import app.databinding.PromoSectionBinding
import app.articles.StringUtils
import uk.co.patient.rennevo.R
import app.util.HtmlText

class PromoCardView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0, defStyleRes: Int=0
)  : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Non-dismissible cards get square corners and a margin_36 bottom margin under titleView,
     * while dismissible ones keep their radius and use margin_big. The params are set back on
     * titleView so that it picks up the new margin.
     */
    fun bind(cardModel: CardModel, action: ActionCallback) {

        binding.cardView.contentDescription = HtmlText.toSpanned(cardModel.title)
        binding.setPromo(cardModel)
        val layoutParams = binding.titleView.layoutParams as ConstraintLayout.LayoutParams
        if (!cardModel.isDismissible) {
            binding.cardView.radius = 0f
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_36)
        } else {
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_big)
        }
        binding.titleView.layoutParams = layoutParams
        binding.subtitleView.apply {
            text = HtmlText.toSpanned(cardModel.title)
            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
            // "blue-ish", so the catch falls back to primary. A blank colorCode skips parsing.
            try {
                setTextColor(
                    if (StringUtils.hasText(cardModel.params.colorCode)) {
                        Color.parseColor(cardModel.params.colorCode)
                    } else {
                        resources.getColor(R.color.primary)
                    }
                )
            } catch (e: Exception) {
                setTextColor(resources.getColor(R.color.primary))
            }
        }
        binding.titleView.apply {
            try {
                // Uses the same fallback pattern as the subtitle colour, with white as the default
                // tint.
                backgroundTintList = ColorStateList.valueOf(
                    if (StringUtils.hasText(cardModel.params.ctaBackgroundColor))
                        Color.parseColor(cardModel.params.ctaBackgroundColor)
                    else resources.getColor(R.color.white)
                )
            } catch (e: Exception) {
                backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
            }
        }
        // An empty URL skips loading; otherwise Picasso shows white while the image loads and if
        // loading fails.
        if (cardModel.params.nativeImageUrl.isNotEmpty()) {
            Picasso.get().load(cardModel.params.nativeImageUrl).placeholder(R.color.white)
                .error(R.color.white).into(binding.imageView)
        }
        val cardClickListener = CardActionListener(action)
        binding.cardView.setOnClickListener(cardClickListener)
    }

    /**
     * Inflated and attached to this view at construction, so it exists before bind can run.
     */
    private var binding: PromoSectionBinding = PromoSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Clicks pass through DebouncedClickListener, which calls onSingleClick, and from there reach
     * the action given to bind.
     */
    internal class CardActionListener(private val action: ActionCallback) :
        DebouncedClickListener() {
        override fun onSingleClick(v: View) {
            action.call()
        }
    }
}
