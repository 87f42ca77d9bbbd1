/*
 * Holds typed references to the views of an appointment date layout, plus three nullable Boolean
 * state values for a concrete binding subclass to work with. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view reference
 * in a final field, so every reference is fixed once construction ends. The three abstract setters
 * are how callers change state, and the protected fields give an implementation somewhere to keep
 * those values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rennevo.appointments.widget.AppointmentWithClinicianTextView;
import com.rennevo.appointments.widget.DateView;

public abstract class AppointmentDateBinding extends ViewDataBinding {
  /**
   * Boxed, so it can hold null as well as true or false; subclasses can read it directly because
   * it is protected.
   */
  protected Boolean expanded;

  /**
   * Same boxed, nullable form as expanded, set through setTimeSlotsVisible.
   */
  protected Boolean timeSlotsVisible;

  /**
   * Nullable like the other two state fields, set through setLoading.
   */
  protected Boolean loading;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout bodyContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final LinearLayout slotsContainer;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearLayout selectionContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView weekdayLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final AppointmentWithClinicianTextView clinicianLabel;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Views must be passed in this exact parameter order. Many arguments share a type, such as the
   * eleven TextViews, so two swapped at a call site would still compile and attach the wrong view
   * to a field.
   */
  protected AppointmentDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, RelativeLayout bodyContainer, TextView titleLabel,
      Button confirmButton, DateView dateView, View topDivider, View bottomDivider,
      ImageView leftArrow, ImageView rightArrow, AppCompatImageView infoIcon,
      AppCompatImageView closeIcon, AppCompatImageView helpIcon, LinearLayout slotsContainer,
      TextView emptyLabel, LinearLayout selectionContainer, ScrollView scrollView,
      TextView monthLabel, TextView weekdayLabel, TextView priceLabel, TextView serviceLabel,
      TextView locationLabel, AppointmentWithClinicianTextView clinicianLabel,
      TextView notesLabel, TextView durationLabel, TextView timeLabel, TextView footerLabel,
      LinearLayout footerContainer) {
    // _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.titleLabel = titleLabel;
    this.confirmButton = confirmButton;
    this.dateView = dateView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.slotsContainer = slotsContainer;
    this.emptyLabel = emptyLabel;
    this.selectionContainer = selectionContainer;
    this.scrollView = scrollView;
    this.monthLabel = monthLabel;
    this.weekdayLabel = weekdayLabel;
    this.priceLabel = priceLabel;
    this.serviceLabel = serviceLabel;
    this.locationLabel = locationLabel;
    this.clinicianLabel = clinicianLabel;
    this.notesLabel = notesLabel;
    this.durationLabel = durationLabel;
    this.timeLabel = timeLabel;
    this.footerLabel = footerLabel;
    this.footerContainer = footerContainer;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * The parameter name differs from the field timeSlotsVisible, but the type and nullability match
   * it.
   */
  public abstract void setTimeSlotsVisible(@Nullable Boolean visible);

  /**
   * Accepts null as well as true or false, matching the boxed loading field.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
