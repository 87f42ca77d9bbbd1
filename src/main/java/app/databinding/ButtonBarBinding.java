/*
 * Gives typed access to the views of a button bar layout: an icon, four buttons, a divider, three
 * linear layouts, a space, a progress bar and two text views. A subclass constructor hands in each
 * view, already found in the inflated hierarchy. This class only stores them in public final
 * fields for callers to read. It declares no bindable variables, so nothing here schedules
 * rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.rennevo.util.ui.MerriWeatherFontTextView;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView buttonBarIcon;

    @NonNull
    public final Button buttonBarBtnOne;

    @NonNull
    public final Button buttonBarBtnTwo;

    @NonNull
    public final Button buttonBarBtnThree;

    @NonNull
    public final Button buttonBarBtnFour;

    @NonNull
    public final View buttonBarDivider;

    @NonNull
    public final LinearLayout buttonBarLayout;

    @NonNull
    public final LinearLayout buttonBarLayoutRoot;

    @NonNull
    public final Space buttonBarSpace;

    @NonNull
    public final ProgressBar buttonBarProgressBar;

    @NonNull
    public final LinearLayout buttonBarLayoutTwo;

    @NonNull
    public final MerriWeatherFontTextView buttonBarTvBtnDescription;

    @NonNull
    public final TextView buttonBarTvBtnSection;

    /**
     * Arguments are positional, and several share a type: four are Button and three are
     * LinearLayout. Passing two of them in the wrong order still compiles and silently swaps the
     * views behind the fields. The first three values go straight to ViewDataBinding, which keeps
     * the root view and the count of observed fields.
     */
    protected ButtonBarBinding(@Nullable Object component, @NonNull View root,
                               int localFieldCount, AppCompatImageView buttonBarIcon,
                               Button buttonBarBtnOne, Button buttonBarBtnTwo, Button buttonBarBtnThree,
                               Button buttonBarBtnFour, View buttonBarDivider,
                               LinearLayout buttonBarLayout, LinearLayout buttonBarLayoutRoot,
                               Space buttonBarSpace, ProgressBar buttonBarProgressBar,
                               LinearLayout buttonBarLayoutTwo,
                               MerriWeatherFontTextView buttonBarTvBtnDescription,
                               TextView buttonBarTvBtnSection) {
        super(component, root, localFieldCount);
        this.buttonBarIcon = buttonBarIcon;
        this.buttonBarBtnOne = buttonBarBtnOne;
        this.buttonBarBtnTwo = buttonBarBtnTwo;
        this.buttonBarBtnThree = buttonBarBtnThree;
        this.buttonBarBtnFour = buttonBarBtnFour;
        this.buttonBarDivider = buttonBarDivider;
        this.buttonBarLayout = buttonBarLayout;
        this.buttonBarLayoutRoot = buttonBarLayoutRoot;
        this.buttonBarSpace = buttonBarSpace;
        this.buttonBarProgressBar = buttonBarProgressBar;
        this.buttonBarLayoutTwo = buttonBarLayoutTwo;
        this.buttonBarTvBtnDescription = buttonBarTvBtnDescription;
        this.buttonBarTvBtnSection = buttonBarTvBtnSection;
    }
}
