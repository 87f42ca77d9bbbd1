/*
 * Declares a container and a RecyclerView plus a protected ClinicProfile view model that concrete
 * subclasses set through the abstract setViewModel. The constructor passes the component, root and
 * local field count to ViewDataBinding and then stores both views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking3.ClinicProfile;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout mContainer;
  @NonNull
  public final RecyclerView mRecyclerView;
  // variables
  protected ClinicProfile mViewModel;

  protected RecyclerListBinding6(Object bindingComponent, View root_,
      int localFieldCount, LinearLayout mContainer, RecyclerView mRecyclerView) {
    super(bindingComponent, root_, localFieldCount);
    this.mContainer = mContainer;
    this.mRecyclerView = mRecyclerView;
  }

  /**
   * The annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable ClinicProfile viewModel);
}
