// Stand-in for Cicerone 5's Back command (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.commands;

/**
 * Leaves the current screen; at the root it leaves the activity.
 */
public class Back implements Command {
}
