/*
 * Gives typed access to a profile details layout made of four cards, many label text views, eight
 * AppCompatTextView values, a progress bar, a toggle switch and a MigrationMessageView. Two
 * bindable values belong to it: a PaymentAccountState and a nullable isMigrated flag. Each is set
 * through an abstract setter that the subclass implements. The views arrive only through the
 * constructor and sit in final public fields, so a screen reads them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennevo.profile.widget.MigrationMessageView;
import app.contact.PaymentAccountState;

public abstract class ProfileDetailsBinding extends ViewDataBinding {

    /**
     * Unannotated, while setProfile accepts null. It starts null and stays so until a profile is
     * assigned.
     */
    @Bindable
    protected PaymentAccountState profile;
    /**
     * Boxed Boolean, so null can stand apart from both true and false.
     */
    @Nullable
    @Bindable
    protected Boolean isMigrated;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final LinearLayout detailsRow;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final LinearLayout discountLayout;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final ProgressBar progress;

    /**
     * The only switch among this layout's fields, and so the one view here with a checked state.
     */
    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final TextView labelThirteen;

    @NonNull
    public final TextView labelFourteen;

    /**
     * valueOne to valueEight are AppCompatTextView, while every label is a plain TextView. A value
     * view would still fit a label slot in the constructor, but a plain TextView does not fit a
     * value slot.
     */
    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueTwo;

    @NonNull
    public final TextView labelFifteen;

    @NonNull
    public final TextView labelSixteen;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final AppCompatTextView valueFour;

    @NonNull
    public final TextView labelSeventeen;

    @NonNull
    public final AppCompatTextView valueFive;

    @NonNull
    public final AppCompatTextView valueSix;

    @NonNull
    public final TextView labelEighteen;

    @NonNull
    public final TextView labelNineteen;

    @NonNull
    public final TextView labelTwenty;

    @NonNull
    public final AppCompatTextView valueSeven;

    @NonNull
    public final AppCompatTextView valueEight;

    /**
     * Typed as MigrationMessageView rather than a plain view, so callers can use that widget's own
     * methods on it.
     */
    @NonNull
    public final MigrationMessageView llMigratedMessage;

    /**
     * The views follow the three ViewDataBinding arguments in the same order as the field
     * declarations. Long runs of TextView parameters, such as labelNine through labelFourteen,
     * mean a shifted argument still compiles.
     */
    protected ProfileDetailsBinding(@Nullable Object component, @NonNull View root,
                                    int localFieldCount, CardView headerCard, TextView labelOne,
                                    TextView labelTwo, LinearLayout detailsRow, TextView labelThree,
                                    TextView labelFour, TextView labelFive, TextView labelSix,
                                    TextView labelSeven, CardView cardTwo, CardView cardThree,
                                    TextView labelEight, LinearLayout discountLayout, CardView cardFour,
                                    ProgressBar progress, SwitchCompat toggle, TextView labelNine,
                                    TextView labelTen, TextView labelEleven, TextView labelTwelve,
                                    TextView labelThirteen, TextView labelFourteen,
                                    AppCompatTextView valueOne, AppCompatTextView valueTwo,
                                    TextView labelFifteen, TextView labelSixteen,
                                    AppCompatTextView valueThree, AppCompatTextView valueFour,
                                    TextView labelSeventeen, AppCompatTextView valueFive,
                                    AppCompatTextView valueSix, TextView labelEighteen,
                                    TextView labelNineteen, TextView labelTwenty,
                                    AppCompatTextView valueSeven, AppCompatTextView valueEight,
                                    MigrationMessageView llMigratedMessage) {
        super(component, root, localFieldCount);
        this.headerCard = headerCard;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.detailsRow = detailsRow;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.labelEight = labelEight;
        this.discountLayout = discountLayout;
        this.cardFour = cardFour;
        this.progress = progress;
        this.toggle = toggle;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.labelSeventeen = labelSeventeen;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.llMigratedMessage = llMigratedMessage;
    }

    /**
     * Accepts null; the subclass decides what the views show in that case.
     */
    public abstract void setProfile(@Nullable PaymentAccountState profile);

    /**
     * Separate from setProfile, so the migration flag can change without replacing the profile
     * object.
     */
    public abstract void setMigrated(@Nullable Boolean migrated);
}
