/*
 * Holds the thirteen views of a migration messages layout: a container, a button, a progress bar,
 * two recycler views, a layout, a title, four message text views and two custom migration message
 * views. A concrete subclass supplies them through the constructor; this class declares no
 * variables or abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevo.profile.widget.MigrationMessageView;

public abstract class MigrationMessagesBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Button button;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final LinearLayout layout;

    public final TextView titleView;

    public final TextView messageView1;

    public final TextView messageView2;

    public final TextView messageView3;

    public final TextView messageView4;

    public final MigrationMessageView migrationMessage1;

    public final MigrationMessageView migrationMessage2;

    /**
     * Arguments are stored in parameter order, and the four message text views share a type, so a
     * swap among them still compiles. The parameter named messageview3 fills messageView3.
     */
    protected MigrationMessagesBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container,
                                       Button button, ProgressBar progressBar,
                                       RecyclerView recyclerView1, RecyclerView recyclerView2,
                                       LinearLayout layout, TextView titleView,TextView messageView1,
                                       TextView messageView2, TextView messageview3,TextView messageView4,
                                       MigrationMessageView migrationMessage1,MigrationMessageView migrationMessage2
                                        ) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.layout = layout;
        this.titleView = titleView;
        this.messageView1 = messageView1;
        this.messageView2 = messageView2;
        this.messageView3 = messageview3;
        this.messageView4 = messageView4;
        this.migrationMessage1 = migrationMessage1;
        this.migrationMessage2 = migrationMessage2;
    }

}
