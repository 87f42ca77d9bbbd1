/*
 * Holds the fourteen views of a detail screen, four buttons, a card with an image and close icon,
 * a title, a description and three text lines inside a scroll view, plus a CardItem model for a
 * subclass to bind. The subclass looks the views up and supplies them through the constructor, and
 * setModel is its entry point for handing the screen its data.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model3.CardItem;

public abstract class DetailScreenBinding extends ViewDataBinding {
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final CardView card;
    public final AppCompatImageView closeIcon;
    public final TextView titleView;
    public final ImageView image;
    public final ConstraintLayout layout;
    public final TextView descriptionView;
    public final NestedScrollView scrollView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    /**
     * Protected so the subclass's setModel can store the item it binds; nothing in this class sets
     * it, so it is null until then.
     */
    protected CardItem model;
    /**
     * Views are stored in parameter order; the four buttons share one type and the five text views
     * another, so a swapped argument still compiles and only shows at runtime.
     */
    protected DetailScreenBinding(Object bindingComponent, View view, int localFieldCount,
                                  Button button1,
                                  Button button2,
                                  Button button3,
                                  Button button4,
                                  CardView card,
                                  AppCompatImageView closeIcon,
                                  TextView titleView,
                                  ImageView image,
                                  ConstraintLayout layout,
                                  TextView descriptionView,
                                 NestedScrollView scrollView,
                                  TextView textView1,
                                 TextView textView2,
                                 TextView textView3
                                  ){
        super(bindingComponent, view, localFieldCount);
        this.button1=button1;
        this.button2=button2;
        this.button3=button3;
        this.button4=button4;
        this.card=card;
        this.closeIcon=closeIcon;
        this.titleView=titleView;
        this.image=image;
        this.layout=layout;
        this.descriptionView = descriptionView;
        this.scrollView=scrollView;
        this.textView1=textView1;
        this.textView2=textView2;
        this.textView3=textView3;
    }
    /**
     * Implemented by the concrete binding, which decides how the CardItem reaches the views.
     */
    public abstract void setModel(CardItem cardItem);
}
