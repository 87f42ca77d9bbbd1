// Stand-in for Cicerone 5's Navigator (ru.terrakok:cicerone, not served): only the members the app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/**
 * Carries out the commands a Router sends, in order.
 */
public interface Navigator {
    void applyCommands(Command[] commands);
}
