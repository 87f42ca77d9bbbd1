/*
 * Abstract binding base for a detail view bound to a title string and a BookingMessage. It keeps
 * three containers, three icons and eleven labels as public final fields. It also declares
 * abstract setters for the two values, which concrete bindings implement after passing the views
 * into the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.booking.messages.BookingMessage;

public abstract class ContentDetailBinding extends ViewDataBinding {

    /**
     * Both start as null. Nothing here assigns them, so they are left to subclasses.
     */
    protected String mTitle;
    protected BookingMessage mContent;
    /**
     * Public final fields are set once in the constructor and never change afterward.
     */
    public final FrameLayout mFirstContainer;
    public final FrameLayout mSecondContainer;
    public final FrameLayout mThirdContainer;
    public final AppCompatImageView mFirstIcon;
    public final AppCompatImageView mSecondIcon;
    public final AppCompatImageView mThirdIcon;
    public final TextView mFirstLabel;
    public final TextView mSecondLabel;
    public final TextView mThirdLabel;
    public final TextView mFourthLabel;
    public final TextView mFifthLabel;
    public final TextView mSixthLabel;
    public final TextView mSeventhLabel;
    public final TextView mEighthLabel;
    public final TextView mNinthLabel;
    public final TextView mTenthLabel;
    public final TextView mEleventhLabel;

    /**
     * The argument order must match what subclasses pass. Eleven of the arguments are TextViews,
     * so swapping two of them compiles but points a field at the wrong label.
     */
    protected ContentDetailBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout firstContainer, FrameLayout secondContainer, FrameLayout thirdContainer, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel, TextView ninthLabel, TextView tenthLabel, TextView eleventhLabel) {
        super(bindingComponent, root, localFieldCount);

        this.mFirstContainer = firstContainer;
        this.mSecondContainer = secondContainer;
        this.mThirdContainer = thirdContainer;
        this.mFirstIcon = firstIcon;
        this.mSecondIcon = secondIcon;
        this.mThirdIcon = thirdIcon;
        this.mFirstLabel = firstLabel;
        this.mSecondLabel = secondLabel;
        this.mThirdLabel = thirdLabel;
        this.mFourthLabel = fourthLabel;
        this.mFifthLabel = fifthLabel;
        this.mSixthLabel = sixthLabel;
        this.mSeventhLabel = seventhLabel;
        this.mEighthLabel = eighthLabel;
        this.mNinthLabel = ninthLabel;
        this.mTenthLabel = tenthLabel;
        this.mEleventhLabel = eleventhLabel;
    }

    /**
     * Left abstract, so each concrete layout decides how a new title or content reaches its views.
     */
    public abstract void setTitle(String title);

    public abstract void setContent(BookingMessage content);
}
