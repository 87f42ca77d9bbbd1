/*
 * Static setter assigning the ScreenTracker into an InstructionFragment's package-visible field.
 */
package app.screens;

import app.util.ScreenTracker;

public final class InstructionFragmentInjector {
  public static void setX(InstructionFragment instance, ScreenTracker x) {
    instance.viewModel = x;
  }
}
