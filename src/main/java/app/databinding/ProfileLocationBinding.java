/*
 * Declares the views of a profile location card and a BookingMessage view model that subclasses
 * set through the abstract setViewModel. The views are a card, two frames, two rows, a
 * ProfileLocationView, two progress bars, a RecyclerView, a divider and five labels. The
 * constructor takes all fifteen views in a fixed positional order and stores each in its
 * same-named field, forwarding only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.messages.BookingMessage;

import com.rennevo.profile.widget.ProfileLocationView;

public abstract class ProfileLocationBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardView cardView;
  @NonNull
  public final FrameLayout mLeftFrame;
  @NonNull
  public final FrameLayout mRightFrame;
  @NonNull
  public final LinearLayout mTopRow;
  @NonNull
  public final LinearLayout mBottomRow;
  @NonNull
  public final ProfileLocationView profileLocationView;
  @NonNull
  public final ProgressBar mFirstProgress;
  @NonNull
  public final ProgressBar mSecondProgress;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  protected BookingMessage mViewModel;

  @NonNull
  public final View mDivider;
  @NonNull
  public final TextView mFirstLabel;
  @NonNull
  public final TextView mSecondLabel;
  @NonNull
  public final TextView mThirdLabel;
  @NonNull
  public final TextView mFourthLabel;
  @NonNull
  public final TextView mFifthLabel;

  /**
   * Parameter order is the contract with callers. Types repeat (two FrameLayouts, two
   * LinearLayouts, two ProgressBars, five TextViews), so swapping two views of the same type still
   * compiles but stores the wrong view.
   */
  protected ProfileLocationBinding(Object bindingComponent, View root_,
      int localFieldCount, CardView cardView, FrameLayout mLeftFrame,
      FrameLayout mRightFrame, LinearLayout mTopRow, LinearLayout mBottomRow,
      ProfileLocationView profileLocationView, ProgressBar mFirstProgress,
      ProgressBar mSecondProgress, RecyclerView recyclerView, View mDivider,
      TextView mFirstLabel, TextView mSecondLabel, TextView mThirdLabel,
      TextView mFourthLabel, TextView mFifthLabel) {
    super(bindingComponent, root_, localFieldCount);
    this.cardView = cardView;
    this.mLeftFrame = mLeftFrame;
    this.mRightFrame = mRightFrame;
    this.mTopRow = mTopRow;
    this.mBottomRow = mBottomRow;
    this.profileLocationView = profileLocationView;
    this.mFirstProgress = mFirstProgress;
    this.mSecondProgress = mSecondProgress;
    this.recyclerView = recyclerView;
    this.mDivider = mDivider;
    this.mFirstLabel = mFirstLabel;
    this.mSecondLabel = mSecondLabel;
    this.mThirdLabel = mThirdLabel;
    this.mFourthLabel = mFourthLabel;
    this.mFifthLabel = mFifthLabel;
  }

  /**
   * The annotation allows a null view model.
   */
  public abstract void setViewModel(
          @Nullable BookingMessage viewModel);
}
