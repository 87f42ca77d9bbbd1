/*
 * A page fragment is built by create with its card in the arguments. It is injected in onAttach.
 * When the view is created, the card is bound to the layout, and then the description and picture
 * are set directly.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.articles.RxBus
import app.databinding.ImageTextRowBinding
import app.imagerow.PromoCard
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import uk.co.patient.rennevo.R

/**
 * One page of the walkthrough: the page's title, header, text and picture.
 */
class OnBoardingItemFragment : Fragment() {

    @Inject
    lateinit var rxBus: RxBus

    private lateinit var binding: ImageTextRowBinding

    override fun onAttach(context: android.content.Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_item, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the card is missing; create always puts one in the arguments.
        val card: PromoCard = requireArguments().getParcelable(KEY_CARD)!!
        binding.setViewModel(card)
        // Applies the binding now, so its values are in place before titleText is overwritten
        // below.
        binding.executePendingBindings()
        // The binding fills the header and short title; the page's description and picture are set here.
        binding.titleText.text = card.description
        // An empty URL skips loading, and the icon keeps whatever the layout shows.
        if (card.mobileImageUrl.isNotEmpty()) {
            Picasso.get().load(card.mobileImageUrl).into(binding.icon)
        }
    }

    companion object {
        private const val KEY_CARD = "KEY_CARD"

        @JvmStatic
        fun create(card: PromoCard): OnBoardingItemFragment {
            return OnBoardingItemFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_CARD, card) }
            }
        }
    }
}
