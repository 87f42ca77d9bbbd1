/*
 * Abstract data binding for a service header layout with an action button, a title and the layout
 * container, plus one Boolean variable for whether the header shows. Subclasses implement
 * setShowHeader and keep the value in mShowHeader. The static inflate methods create the binding
 * from the header item layout, the shorter one filling in the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.LatoBlackTextView;

import uk.co.patient.rennevo.R;

public abstract class  ServiceHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LatoBlackTextView headerTitle;
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * The title view and layout container arrive as latoBlackTextView and layoutContainer and are
     * stored as headerTitle and headerLayout.
     */
    protected ServiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton actionButton, LatoBlackTextView latoBlackTextView, RelativeLayout layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerTitle = latoBlackTextView;
        this.headerLayout = layoutContainer;

    }

    public abstract void setShowHeader(@Nullable Boolean showHeader);

    /**
     * Null until a value is set; what null means for the header is left to the subclass's
     * bindings.
     */
    @Nullable
    protected Boolean mShowHeader;


    public static ServiceHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static ServiceHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ServiceHeaderBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_service_header, root,
                attachToRoot,
                component
        );
    }


}
