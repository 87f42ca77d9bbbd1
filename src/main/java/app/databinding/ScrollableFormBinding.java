/*
 * Abstract binding base for a form screen inside a NestedScrollView. It has a submit button, a
 * close icon, four images, four sections and five text views. It declares no bound variables. It
 * stores twenty view references passed in by a concrete binding and exposes them as public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFormBinding extends ViewDataBinding  {

    /**
     * These fields are assigned once in the constructor, so screens can reach each view directly
     * without lookups.
     */
    public final View mHeaderDivider;
    public final LinearLayout mFormContainer;
    public final Button mSubmitButton;
    public final AppCompatImageView mCloseIcon;
    public final LinearLayout mTopContainer;
    public final ImageView mImageOne;
    public final ImageView mImageTwo;
    public final ImageView mImageThree;
    public final ImageView mImageFour;
    public final RelativeLayout mRootLayout;
    public final NestedScrollView mScrollView;
    public final LinearLayout mSectionOne;
    public final LinearLayout mSectionTwo;
    public final LinearLayout mSectionThree;
    public final LinearLayout mSectionFour;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final TextView mBodyView;
    public final TextView mFooterView;
    public final TextView mCaptionView;

    /**
     * The argument order must match the order a subclass passes its views. Several arguments share
     * a type, such as four ImageViews, four section layouts and five TextViews, so a swapped pair
     * compiles but points fields at the wrong views.
     */
    protected ScrollableFormBinding(Object bindingComponent, View root, int localFieldCount, View headerDivider, LinearLayout formContainer, Button submitButton, AppCompatImageView closeIcon, LinearLayout topContainer, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, RelativeLayout rootLayout, NestedScrollView scrollView, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour, TextView titleView, TextView subtitleView, TextView bodyView, TextView footerView, TextView captionView) {
        super(bindingComponent, root, localFieldCount);

        this.mHeaderDivider = headerDivider;
        this.mFormContainer = formContainer;
        this.mSubmitButton = submitButton;
        this.mCloseIcon = closeIcon;
        this.mTopContainer = topContainer;
        this.mImageOne = imageOne;
        this.mImageTwo = imageTwo;
        this.mImageThree = imageThree;
        this.mImageFour = imageFour;
        this.mRootLayout = rootLayout;
        this.mScrollView = scrollView;
        this.mSectionOne = sectionOne;
        this.mSectionTwo = sectionTwo;
        this.mSectionThree = sectionThree;
        this.mSectionFour = sectionFour;
        this.mTitleView = titleView;
        this.mSubtitleView = subtitleView;
        this.mBodyView = bodyView;
        this.mFooterView = footerView;
        this.mCaptionView = captionView;
    }
}
