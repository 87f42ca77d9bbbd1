/*
 * View contract showing IntPair lists that can be told to refresh.
 */
package app.study.presenter;

import app.model3.IntPair;
import app.schedule.dialog.DataView;

import java.util.List;

public interface NestedView<T extends IntPair> extends DataView<List<T>> {

    void refresh();
}
