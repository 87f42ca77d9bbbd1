/*
 * Orders NamedItem values alphabetically by name, ignoring case, through
 * String.compareToIgnoreCase.
 */
package app.dates;

import java.util.Comparator;

import app.pharmacy.model.NamedItem;

public class NameComparator implements Comparator<NamedItem> {
    @Override
    public int compare(NamedItem left, NamedItem right) {
        String leftName = left.getName();
        String rightName = right.getName();
        return leftName.compareToIgnoreCase(rightName);
    }
}
