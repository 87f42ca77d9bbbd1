package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

/**
 * Holds five radio buttons and their RadioGroup. The subclass implements the three setters and
 * decides how mEnabled, mChecked and mLabel reach the views.
 */
abstract public class FilterRadioBinding extends ViewDataBinding {
    // views
    public final AppCompatRadioButton optionOne;
    public final AppCompatRadioButton optionTwo;
    public final AppCompatRadioButton optionThree;
    public final AppCompatRadioButton optionFour;
    public final AppCompatRadioButton optionFive;
    public final RadioGroup optionGroup;
    // variables
    protected Boolean mEnabled;
    protected Boolean mChecked;
    protected String mLabel;

    protected FilterRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRadioButton optionOne
        , AppCompatRadioButton optionTwo
        , AppCompatRadioButton optionThree
        , AppCompatRadioButton optionFour
        , AppCompatRadioButton optionFive
        , RadioGroup optionGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionGroup = optionGroup;
    }
    /**
     * Boxed types let callers pass null; what null does is up to the implementing subclass.
     */
    public abstract void setEnabled(Boolean enabled);

    public abstract void setChecked(Boolean checked);

    public abstract void setLabel(String label);
}
