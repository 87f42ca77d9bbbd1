/*
 * Holds the views of a layout made up of header and footer LinearLayouts, a content FrameLayout, a
 * button, a TouchWrapper and a ProgressBar. It declares no variables or setters. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and then stores each
 * view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.rennevo.util.ui.TouchWrapper;

public abstract class LoadingButtonBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final FrameLayout contentFrame;

  public final LinearLayout footerLayout;

  public final Button actionButton;

  public final TouchWrapper touchWrapper;

  public final ProgressBar progressBar;

  protected LoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, FrameLayout contentFrame, LinearLayout footerLayout,
      Button actionButton, TouchWrapper touchWrapper, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentFrame = contentFrame;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.touchWrapper = touchWrapper;
    this.progressBar = progressBar;
  }
}
