// Stand-in for Cicerone 5's Command (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone.commands;

/**
 * One navigation step that a Router hands to a Navigator.
 */
public interface Command {
}
