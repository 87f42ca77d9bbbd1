/*
 * Holds final references to the views of an appointment-flow layout, so callers reach them as
 * typed fields instead of looking them up by id. The class is abstract and has no variables or
 * bind logic. A concrete subclass finds the views and passes them to the protected constructor.
 * That constructor forwards the binding component, root and local field count to ViewDataBinding,
 * then stores each reference once. Two of the fields are child bindings rather than views, and
 * they give typed access to the views inside included layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.widget.FlowProgressView;

public abstract class AppointmentFlowBinding extends ViewDataBinding {

    public final View topDivider;

    public final Button nextButton;

    public final FrameLayout headerLayout;

    public final FlowProgressView flowProgress;

    public final LinearLayout contentLayout;

    /**
     * A child binding, not a view: its own fields reach the views inside the included panel, and
     * includedBar works the same way.
     */
    public final FilterRadioBinding includedPanel;

    public final LinearLayout footerLayout;

    public final ProgressBar loadingBar;

    public final InfoCardBinding includedBar;

    public final FrameLayout bottomLayout;

    public final CardView cardView;

    public final TextView messageText;

    public final FrameLayout rootFrame;

    protected AppointmentFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider
            , Button nextButton
            , FrameLayout headerLayout
            , FlowProgressView flowProgress
            , LinearLayout contentLayout
            , FilterRadioBinding includedPanel
            , LinearLayout footerLayout
            , ProgressBar loadingBar
            , InfoCardBinding includedBar
            , FrameLayout bottomLayout
            , CardView cardView
            , TextView messageText
            , FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.nextButton = nextButton;
        this.headerLayout = headerLayout;
        this.flowProgress = flowProgress;
        this.contentLayout = contentLayout;
        this.includedPanel = includedPanel;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.includedBar = includedBar;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.messageText = messageText;
        this.rootFrame = rootFrame;
    }
}
