/*
 * State view type with no members beyond those it inherits.
 */
package appointment.mvp;

import navigation.StateView;

public interface ViewModelState extends StateView {

}
