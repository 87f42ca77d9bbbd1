/*
 * Abstract binding for a research study card. It keeps final references to the card, two icons and
 * three text views. It also holds a protected Boolean active state, which subclasses set through
 * setActive and getActive returns. Its static inflate methods build the item_research_study
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.patient.rennevo.R;

public abstract class ResearchStudyBinding extends ViewDataBinding {

    public final CardView cardView;

    /**
     * Null until a subclass assigns it; getActive returns it unchanged, so callers may receive
     * null.
     */
    protected Boolean mActive;

    public final TextView detailText;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    protected ResearchStudyBinding(Object component, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView titleText, CardView cardView, TextView subtitleText, TextView detailText) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public static ResearchStudyBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResearchStudyBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // The cast requires the binding created for item_research_study to extend this class.
        return (ResearchStudyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_research_study, viewGroup, attachToRoot, component);
    }

    public Boolean getActive() {
        return mActive;
    }

    public abstract void setActive(Boolean bool);
}
