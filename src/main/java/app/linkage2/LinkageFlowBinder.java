/*
 * Writes a ViewModelBase into the presenter field of a LinkageFlowActivity from outside the
 * activity.
 */
package app.linkage2;

import appointment.mvp.ViewModelBase;

import com.rennevo.profile.activity.LinkageFlowActivity;

public final class LinkageFlowBinder {
   public static final void bindSession(LinkageFlowActivity target, ViewModelBase presenter) {
      target.presenter = presenter;
   }
}
