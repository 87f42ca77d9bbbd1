/*
 * Abstract binding over five radio buttons and their group that adds no fields or logic; its
 * constructor hands every argument unchanged to FilterRadioBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

public abstract class CardPracticeMessageBinding extends FilterRadioBinding {

    /**
     * Argument order is passed through exactly, so a subclass must supply options one to five
     * before the group.
     */
    protected CardPracticeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo, AppCompatRadioButton optionThree, AppCompatRadioButton optionFour, AppCompatRadioButton optionFive, RadioGroup optionGroup) {
        super(_bindingComponent, _root, _localFieldCount, optionOne, optionTwo, optionThree, optionFour, optionFive, optionGroup);
    }
}
