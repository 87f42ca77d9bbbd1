/*
 * Abstract data binding holder for an appointment detail layout: it keeps final references to the
 * layout's views, plus one nested binding object, so callers reach each view through a field
 * instead of looking it up. The constructor passes the binding component, root view and observed
 * field count to ViewDataBinding, then stores every view it is given. A concrete subclass supplies
 * the views and implements setSelected, the only bindable variable declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentDetailBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final Button actionButton;

  public final TextView titleText;

  public final ImageView iconImage;

  public final Switch toggleSwitch;

  public final TextView subtitleText;

  public final View divider;

  public final ImageView arrowImage;

  public final TextView labelText;

  /**
   * Boxed Boolean, so it can be null when no value was bound. Nothing in this class assigns it; it
   * is protected so a concrete subclass's setter and binding pass can reach it.
   */
  protected Boolean selected;

  public final Group infoGroup;

  public final TextView statusText;

  public final LinearLayout containerLayout;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView noteText;

  public final TextView dueText;

  public final TextView hintText;

  public final ConstraintLayout contentLayout;

  public final ProgressBar progressBar;

  public final View separatorView;

  public final ScrollView scrollView;

  public final TextView bodyText;

  public final ConstraintLayout footerLayout;

  /**
   * A nested binding object rather than a view, so the views it wraps are reached through its own
   * fields.
   */
  public final SpannableListBinding includedBinding;

  public final TextView headerText;

  public final View topDivider;

  public final TextView secondaryText;

  public final TextView detailText;

  public final TextView extraText;

  public final View bottomDivider;

  public final TextView footerText;

  public final TextView caption;

  protected AppointmentDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button actionButton, TextView titleText, ImageView iconImage,
      Switch toggleSwitch, TextView subtitleText, View divider, ImageView arrowImage,
      TextView labelText, Group infoGroup, TextView statusText, LinearLayout containerLayout,
      TextView amountText, TextView dateText, TextView timeText, TextView noteText, TextView dueText,
      TextView hintText, ConstraintLayout contentLayout, ProgressBar progressBar,
      View separatorView, ScrollView scrollView, TextView bodyText, ConstraintLayout footerLayout,
      SpannableListBinding includedBinding, TextView headerText, View topDivider,
      TextView secondaryText, TextView detailText, TextView extraText, View bottomDivider,
      TextView footerText, TextView caption) {
    // The superclass must be initialized before any field is stored; _localFieldCount tells
    // ViewDataBinding how many observable fields a subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.toggleSwitch = toggleSwitch;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.labelText = labelText;
    this.infoGroup = infoGroup;
    this.statusText = statusText;
    this.containerLayout = containerLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.dueText = dueText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerLayout = footerLayout;
    this.includedBinding = includedBinding;
    this.headerText = headerText;
    this.topDivider = topDivider;
    this.secondaryText = secondaryText;
    this.detailText = detailText;
    this.extraText = extraText;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
    this.caption = caption;
  }

  /**
   * Implemented by the concrete subclass; null is a legal argument because the parameter is a
   * boxed Boolean.
   */
  public abstract void setSelected(Boolean selected);
}
