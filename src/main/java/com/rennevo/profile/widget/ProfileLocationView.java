/*
 * Shows one BookingMessage as a location card in view_profile_location: a phone number, opening
 * hours, address lines and a directions link, all filled through a data binding. setLocation, or
 * the static bindLocation, gives the whole message to the binding and then runs the private bind
 * steps. These steps fill labels and attach click handlers for directions, dialing and a schedule
 * dialog. Each handler captures the message it was bound with, so a later setLocation replaces
 * them. A failure to dial or to open a map is reported in a snackbar.
 */
package com.rennevo.profile.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ContentDetailBinding;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import app.articles.StringUtils;

import app.schedule.dialog.ScheduleDialog;

import app.booking.messages.BookingMessage;

import app.util.MapUtils;
import app.util.AndroidUtils;

import uk.co.patient.rennevo.R;

import app.ui3.SnackbarHelper;

public class ProfileLocationView extends FrameLayout {
  private ContentDetailBinding binding;

  public ProfileLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View rootView = LayoutInflater.from(context).inflate(R.layout.view_profile_location, this, false);
    bindView(rootView);
    addView(rootView);
  }

  private void bindView(View rootView) {
    binding = DataBindingUtil.bind(rootView);
    // Makes links in the directions label respond to taps.
    binding.mFourthLabel.setMovementMethod(new LinkMovementMethod());
  }

  private void showScheduleDialog(BookingMessage message, View view) {
    final ScheduleDialog scheduleDialog = new ScheduleDialog();
    scheduleDialog.setItems(message.getBodyParagraphs());
    // The view's context must itself be an AppCompatActivity, or this cast throws
    // ClassCastException.
    final AppCompatActivity parentActivity = (AppCompatActivity)getContext();
    scheduleDialog.show(parentActivity.getSupportFragmentManager(), ScheduleDialog.class.getName());
  }

  private void bindLocationLink(BookingMessage message) {
    binding.mFourthLabel.setText(message.getPrimaryButton());
    binding.mFirstContainer.setOnClickListener(v -> onDirectionsClicked(message, v));
  }

  private void bindHours(BookingMessage message) {
    final SpannableString hoursString = message.getHighlight();
    final boolean hasText = StringUtils.hasText(hoursString);

    // Both views are made visible on every bind, whichever branch below runs.
    binding.mSixthLabel.setVisibility(VISIBLE);
    binding.mSecondContainer.setVisibility(VISIBLE);

    // With highlight text, the hours read as open and show that text; with none, the closed and
    // schedule strings are shown instead.
    if (hasText) {
      binding.mSixthLabel.setText(R.string.text_home_location_hours_open);
      binding.mFifthLabel.setText(hoursString.toString());
    } else {
      binding.mSixthLabel.setText(R.string.text_home_location_hours_closed);
      binding.mFifthLabel.setText(R.string.text_home_location_hours_schedule);
    }

    binding.mSecondContainer.setOnClickListener(v -> showScheduleDialog(message, v));
  }

  private void bindPhoneNumber(String number) {
    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    try {
      PhoneNumber phoneNumber = phoneUtil.parse(number, "GB");
      // The number is formatted as +country (0) national digits: "020 7946 0000" parsed with
      // region GB gives country code 44 and national number 2079460000, so the title is "+44 (0)
      // 2079460000".
      String title = "+".concat(String.valueOf(phoneNumber.getCountryCode())).concat(" (0) ").concat(String.valueOf(phoneNumber.getNationalNumber()));
      binding.setTitle(title);
    } catch (NumberParseException e) {
      // A number that cannot be parsed is shown exactly as given.
      binding.setTitle(number);
      e.printStackTrace();
    }
  }

  private void bindAddress(BookingMessage message) {
    // Missing values are written as empty strings, so text from a previously bound message does
    // not stay on screen.
    binding.mEighthLabel.setText(StringUtils.hasText(message.getNote())? message.getNote() : "");
    binding.mFirstLabel.setText(StringUtils.hasText(message.getActionLabel()) ? message.getActionLabel() : "");
    binding.mSecondLabel.setText(StringUtils.hasText(message.getDismissLabel()) ? message.getDismissLabel(): "");
  }

  public void setLocation(BookingMessage bm) {
    // A null message leaves the current contents and listeners as they were.
    if (bm != null) {
      binding.setContent(bm);
      bindPhoneNumber(bm.getSubtitle());
      bindHours(bm);
      bindLocationLink(bm);
      bindDialButton(bm);
      bindAddress(bm);
    }
  }

  private void onDirectionsClicked(BookingMessage message, View v) {
    openDirections(message);
  }

  private void showDialError() {
    SnackbarHelper.make(this, getContext().getString(R.string.error_message_no_dial_action)).show();
  }

  private void onPhoneClicked(BookingMessage message, View v) {
    // The raw subtitle is dialled, not the formatted title, and showDialError runs if no dial
    // action is available.
    AndroidUtils.dialPhone(getContext(), message.getSubtitle(), this::showDialError);
  }

  private void showMapError() {
    SnackbarHelper.make(this, getContext().getString(R.string.error_no_map)).show();
  }

  private void bindDialButton(BookingMessage message) {
    binding.mThirdContainer.setOnClickListener(v -> onPhoneClicked(message, v));
  }

  private void openDirections(BookingMessage message) {
    // The body and primary-button text are passed to the map lookup, with showMapError as the
    // fallback.
    MapUtils.openDirections(getContext(), message.getBody(), message.getPrimaryButton(), this::showMapError);
  }

  public static void bindLocation(ProfileLocationView view, BookingMessage message) {
    view.setLocation(message);
  }
}
