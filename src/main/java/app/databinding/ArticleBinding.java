/*
 * Binds nine article values onto an article screen's views: a favourite flag, a loading flag and
 * seven strings. Each setter stores its value, sets one dirty bit under the object lock, announces
 * the change and asks for a rebind. executeBindings later takes and clears the bits and touches
 * only the views whose bit, or the 0x400 full-rebind bit, is present. A string's view is shown
 * when StringUtils.isNotEmpty accepts the string and is gone otherwise. The favourite flag picks
 * between two icons.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.articles.StringUtils;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.rennevo.util.ui.MerriWeatherFontTextView;
import androidx.appcompat.content.res.AppCompatResources;
import uk.co.patient.rennevo.R;

public class ArticleBinding extends WebContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Pending-work bits: 0x1 favourite, 0x2 title field, 0x4 url field, 0x8 body field, 0x10
     * footer field, 0x20 category field, 0x40 loading, 0x100 date, 0x200 subtitle, 0x400 full
     * rebind. Starting at -1 sets every bit.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.error_container, 11);
        sViewsWithIds.put(R.id.pc_progress_bar, 12);
        sViewsWithIds.put(R.id.sv_articles, 13);
        sViewsWithIds.put(R.id.btn_parent, 14);
        sViewsWithIds.put(R.id.iv_share_btn, 15);
        sViewsWithIds.put(R.id.iv_download_btn, 16);
        sViewsWithIds.put(R.id.author_container, 17);
        sViewsWithIds.put(R.id.author_and_reviewer_container, 18);
        sViewsWithIds.put(R.id.wv_article_content, 19);
    }

    public ArticleBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Stores into the body field under bit 0x8, so executeBindings writes the value into titleView
     * and sets titleView's visibility from it.
     */
    @Override
    public void setTitle(@Nullable String value) {
        this.body = value;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags. A change made while a bind is running therefore stays pending for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x200 drives subtitleView's text and also bottomLayout's visibility, so an empty
     * subtitle hides the whole bottom layout.
     */
    @Override
    public void setSubtitle(@Nullable String value) {
        this.subtitle = value;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Stored in the footer field under bit 0x10, which feeds footerView's text and visibility.
     */
    @Override
    public void setBody(@Nullable String value) {
        this.footer = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Stored in the category field under bit 0x20, so the value ends up in dateView.
     */
    @Override
    public void setUrl(@Nullable String value) {
        this.category = value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Stored in the title field under bit 0x2, so the value ends up in bodyView.
     */
    @Override
    public void setFooter(@Nullable String value) {
        this.title = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Bit 0x40 controls only iconFour's visibility. safeUnbox turns null into false, so null hides
     * iconFour just as false does.
     */
    @Override
    public void setLoading(@Nullable Boolean value) {
        this.isLoading = value;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    /**
     * Bit 0x1 picks iconTwo's drawable; null counts as false and gives ic_follow.
     */
    @Override
    public void setFavourite(@Nullable Boolean value) {
        this.isFavourite = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Under bit 0x100 the date is written into categoryView.
     */
    @Override
    public void setDate(@Nullable String value) {
        this.date = value;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    /**
     * Stored in the url field under bit 0x4, so the value lands in urlView.
     */
    @Override
    public void setCategory(@Nullable String value) {
        this.url = value;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the pending bits and clears them in one locked step. This pass works from the
        // local copy, and setters that run later set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once into a local, so every view updated in this pass sees the same
        // value.
        Boolean isFavourite = this.isFavourite;
        String title = this.title;
        String url = this.url;
        String body = this.body;
        String footer = this.footer;
        String category = this.category;
        Boolean isLoading = this.isLoading;
        String date = this.date;
        String subtitle = this.subtitle;
        Drawable favouriteDrawable = null;
        // These defaults survive only when their compute block is skipped. The matching write
        // block uses the same mask and is skipped too, so a default VISIBLE never reaches a view.
        int titleVisibility = View.VISIBLE;
        int urlVisibility = View.VISIBLE;
        int bodyVisibility = View.VISIBLE;
        int footerVisibility = View.VISIBLE;
        int categoryVisibility = View.VISIBLE;
        int loadingVisibility = View.VISIBLE;
        int dateVisibility = View.VISIBLE;
        int subtitleVisibility = View.VISIBLE;
        // Each mask pairs one variable's bit with 0x400, so a block runs when that variable
        // changed or when a full rebind was asked for. For example, after setFavourite(true) the
        // flags hold 0x1; 0x1 & 0x401 is non-zero, so iconTwo gets ic_following.
        if (((dirtyFlags & 0x401L) != 0)) {
            boolean favourite = safeUnbox(isFavourite);
            if (((dirtyFlags & 0x401L) != 0)) {
                dirtyFlags |= favourite ? 0x100000L : 0x80000L;
            }
            favouriteDrawable = AppCompatResources.getDrawable(iconTwo.getContext(),
                    favourite ? R.drawable.ic_following : R.drawable.ic_follow);
        }
        if (((dirtyFlags & 0x402L) != 0)) {
            boolean hasTitle = StringUtils.isNotEmpty(title);
            if (((dirtyFlags & 0x402L) != 0)) {
                dirtyFlags |= hasTitle ? 0x10000L : 0x8000L;
            }
            titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x404L) != 0)) {
            boolean hasUrl = StringUtils.isNotEmpty(url);
            if (((dirtyFlags & 0x404L) != 0)) {
                dirtyFlags |= hasUrl ? 0x4000000L : 0x2000000L;
            }
            urlVisibility = hasUrl ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x408L) != 0)) {
            boolean hasBody = StringUtils.isNotEmpty(body);
            if (((dirtyFlags & 0x408L) != 0)) {
                dirtyFlags |= hasBody ? 0x400000L : 0x200000L;
            }
            bodyVisibility = hasBody ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x410L) != 0)) {
            boolean hasFooter = StringUtils.isNotEmpty(footer);
            if (((dirtyFlags & 0x410L) != 0)) {
                dirtyFlags |= hasFooter ? 0x10000000L : 0x8000000L;
            }
            footerVisibility = hasFooter ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x420L) != 0)) {
            boolean hasCategory = StringUtils.isNotEmpty(category);
            if (((dirtyFlags & 0x420L) != 0)) {
                dirtyFlags |= hasCategory ? 0x1000000L : 0x800000L;
            }
            categoryVisibility = hasCategory ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x440L) != 0)) {
            boolean loading = safeUnbox(isLoading);
            if (((dirtyFlags & 0x440L) != 0)) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            loadingVisibility = loading ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x500L) != 0)) {
            boolean hasDate = StringUtils.isNotEmpty(date);
            if (((dirtyFlags & 0x500L) != 0)) {
                dirtyFlags |= hasDate ? 0x40000L : 0x20000L;
            }
            dateVisibility = hasDate ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x600L) != 0)) {
            boolean hasSubtitle = StringUtils.isNotEmpty(subtitle);
            if (((dirtyFlags & 0x600L) != 0)) {
                dirtyFlags |= hasSubtitle ? 0x4000L : 0x2000L;
            }
            subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        }
        // All values are computed first and then written here, and each write block repeats its
        // compute block's mask.
        if (((dirtyFlags & 0x600L) != 0)) {
            this.bottomLayout.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if (((dirtyFlags & 0x401L) != 0)) {
            ImageViewBindingAdapter.setImageDrawable(this.iconTwo, favouriteDrawable);
        }
        if (((dirtyFlags & 0x440L) != 0)) {
            this.iconFour.setVisibility(loadingVisibility);
        }
        if (((dirtyFlags & 0x408L) != 0)) {
            TextViewBindingAdapter.setText(this.titleView, body);
            this.titleView.setVisibility(bodyVisibility);
        }
        if (((dirtyFlags & 0x402L) != 0)) {
            TextViewBindingAdapter.setText(this.bodyView, title);
            this.bodyView.setVisibility(titleVisibility);
        }
        if (((dirtyFlags & 0x420L) != 0)) {
            TextViewBindingAdapter.setText(this.dateView, category);
            this.dateView.setVisibility(categoryVisibility);
        }
        if (((dirtyFlags & 0x500L) != 0)) {
            TextViewBindingAdapter.setText(this.categoryView, date);
            this.categoryView.setVisibility(dateVisibility);
        }
        if (((dirtyFlags & 0x410L) != 0)) {
            TextViewBindingAdapter.setText(this.footerView, footer);
            this.footerView.setVisibility(footerVisibility);
        }
        if (((dirtyFlags & 0x404L) != 0)) {
            TextViewBindingAdapter.setText(this.urlView, url);
            this.urlView.setVisibility(urlVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400 alone is enough because every block above also tests
            // it, so this one bit pushes all nine values through.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }


    /**
     * The super constructor gets a local field count of 0, so no observable fields are registered
     * and every call reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private ArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Slots are cast in the superclass constructor's parameter order, not in slot order. A
        // slot whose view has another type throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[17]
                , (LinearLayout) bindings[14]
                , bindings[11] != null ? ErrorViewBinding.bind((View) bindings[11]) : null
                , (ConstraintLayout) bindings[3]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[1]
                , (ProgressBar) bindings[12]
                , (NestedScrollView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (MerriWeatherFontTextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (WebView) bindings[19]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.bottomLayout.setTag(null);
        this.iconTwo.setTag(null);
        this.iconFour.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.dateView.setTag(null);
        this.categoryView.setTag(null);
        this.footerView.setTag(null);
        this.urlView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so every bound view takes its state from the current fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
