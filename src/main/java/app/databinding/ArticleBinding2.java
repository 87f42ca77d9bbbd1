/*
 * Keeps nine bound values for an article screen, seven strings and two Booleans, and pushes them
 * to views inherited from WebContentBinding. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies observers and schedules a rebind. executeBindings then takes and clears
 * the bits under the lock. For each value whose own bit or the full-refresh bit 1024 is set, it
 * recomputes the text, visibility or drawable and writes it. Views whose bits are clear are left
 * untouched, so one setter call only touches its own views. The constructor pulls the views out of
 * a 19-slot array and forces a full first bind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.articles.StringUtils;
import com.rennevo.util.ui.MerriWeatherFontTextView;
import uk.co.patient.rennevo.R;

public class ArticleBinding2 extends WebContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 18 are located by view id. The remaining slots come from views the layout tags
     * for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRootLayout;
    /**
     * Uses one bit per setter (1, 2, 4, 8, 16, 32, 64, 256, 512) plus 1024 for a full refresh. The
     * -1 initial value keeps every bit set until the constructor's invalidateAll narrows it to
     * 1024.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.error_container, 11);
        sViewsWithIds.put(R.id.pc_progress_bar, 12);
        sViewsWithIds.put(R.id.sv_articles, 13);
        sViewsWithIds.put(R.id.iv_share_btn, 14);
        sViewsWithIds.put(R.id.iv_download_btn, 15);
        sViewsWithIds.put(R.id.author_container, 16);
        sViewsWithIds.put(R.id.author_and_reviewer_container, 17);
        sViewsWithIds.put(R.id.wv_article_content, 18);
    }

    public ArticleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String value) {
        // Stores into body, which executeBindings shows in titleView under mask 1032 (bit 8 plus
        // 1024).
        this.body = value;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        // requestRebind schedules executeBindings instead of running it now. Several setter calls
        // in a row are therefore written out in one pass.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String value) {
        // subtitle drives two views under mask 1536: the text of subtitleView and the visibility
        // of bottomLayout.
        this.subtitle = value;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setBody(String value) {
        // Stores into footer, which footerView shows under mask 1040.
        this.footer = value;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setUrl(String value) {
        // Stores into category, which dateView shows under mask 1056.
        this.category = value;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setFooter(String value) {
        // Stores into title, which bodyView shows under mask 1026.
        this.title = value;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean value) {
        // Only controls iconFour's visibility, under mask 1088.
        this.isLoading = value;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setFavourite(Boolean value) {
        // Selects the drawable on iconTwo, under mask 1025.
        this.isFavourite = value;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setDate(String value) {
        // Shown in categoryView under mask 1280.
        this.date = value;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setCategory(String value) {
        // Stores into url, which urlView shows under mask 1028.
        this.url = value;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass rather than having its bit wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Every value is read here, even ones whose bits are clear. Only the masked blocks below
        // use them.
        Boolean favouriteValue = this.isFavourite;
        String titleValue = this.title;
        String urlValue = this.url;
        String bodyValue = this.body;
        String footerValue = this.footer;
        String categoryValue = this.category;
        Boolean loadingValue = this.isLoading;
        String dateValue = this.date;
        String subtitleValue = this.subtitle;
        // 1025 is bit 1 (favourite) plus the full-refresh bit 1024. Every later mask pairs one
        // setter bit with 1024 in the same way.
        long changed = dirtyFlags & 1025L;
        Drawable followDrawable = null;
        int titleVisibility;
        int urlVisibility;
        int bodyVisibility;
        int footerVisibility;
        int categoryVisibility;
        int loadingVisibility;
        int dateVisibility;
        int subtitleVisibility;
        if (changed != 0L) {
            // A null isFavourite unboxes to false, so it gets ic_follow. Only TRUE gets
            // ic_following.
            boolean favourite = ViewDataBinding.safeUnbox(favouriteValue);
            if (changed != 0L) {
                if (favourite) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }

            Context context;
            int drawableRes;
            if (favourite) {
                context = this.iconTwo.getContext();
                drawableRes = R.drawable.ic_following;
            } else {
                context = this.iconTwo.getContext();
                drawableRes = R.drawable.ic_follow;
            }

            // followDrawable stays null when the favourite bit is clear. The 1025 block below does
            // not run in that case, so null is never applied to iconTwo.
            followDrawable = AppCompatResources.getDrawable(context, drawableRes);
        }

        changed = dirtyFlags & 1026L;
        if (changed != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(titleValue);
            if (changed != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            // A non-empty value shows its view; otherwise the view is GONE and takes no space.
            if (notEmpty) {
                titleVisibility = View.VISIBLE;
            } else {
                titleVisibility = View.GONE;
            }
        } else {
            // 0 equals View.VISIBLE, but this placeholder is never written. The block that applies
            // titleVisibility tests the same mask 1026.
            titleVisibility = 0;
        }

        if ((dirtyFlags & 1028L) != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(urlValue);
            if ((dirtyFlags & 1028L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 67108864L;
                } else {
                    dirtyFlags |= 33554432L;
                }
            }

            if (notEmpty) {
                urlVisibility = View.VISIBLE;
            } else {
                urlVisibility = View.GONE;
            }
        } else {
            urlVisibility = 0;
        }

        if ((dirtyFlags & 1032L) != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(bodyValue);
            if ((dirtyFlags & 1032L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }

            if (notEmpty) {
                bodyVisibility = View.VISIBLE;
            } else {
                bodyVisibility = View.GONE;
            }
        } else {
            bodyVisibility = 0;
        }

        if ((dirtyFlags & 1040L) != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(footerValue);
            if ((dirtyFlags & 1040L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 134217728L;
                }
            }

            if (notEmpty) {
                footerVisibility = View.VISIBLE;
            } else {
                footerVisibility = View.GONE;
            }
        } else {
            footerVisibility = 0;
        }

        if ((dirtyFlags & 1056L) != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(categoryValue);
            if ((dirtyFlags & 1056L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }

            if (notEmpty) {
                categoryVisibility = View.VISIBLE;
            } else {
                categoryVisibility = View.GONE;
            }
        } else {
            categoryVisibility = 0;
        }

        if ((dirtyFlags & 1088L) != 0L) {
            // Example: setLoading(null) sets bit 64. 64 & 1088 is non-zero, safeUnbox turns null
            // into false, and iconFour is set to GONE. setLoading(true) would make it VISIBLE
            // instead.
            boolean loading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 1088L) != 0L) {
                if (loading) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            if (loading) {
                loadingVisibility = View.VISIBLE;
            } else {
                loadingVisibility = View.GONE;
            }
        } else {
            loadingVisibility = 0;
        }

        if ((dirtyFlags & 1280L) != 0L) {
            // Example: setDate with a value that isNotEmpty rejects sets bit 256. 256 & 1280 is
            // non-zero, so categoryView gets the value and is set to GONE.
            boolean notEmpty = StringUtils.isNotEmpty(dateValue);
            if ((dirtyFlags & 1280L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }

            if (notEmpty) {
                dateVisibility = View.VISIBLE;
            } else {
                dateVisibility = View.GONE;
            }
        } else {
            dateVisibility = 0;
        }

        if ((dirtyFlags & 1536L) != 0L) {
            boolean notEmpty = StringUtils.isNotEmpty(subtitleValue);
            if ((dirtyFlags & 1536L) != 0L) {
                if (notEmpty) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            if (notEmpty) {
                subtitleVisibility = View.VISIBLE;
            } else {
                subtitleVisibility = View.GONE;
            }
        } else {
            subtitleVisibility = 0;
        }

        if ((dirtyFlags & 1536L) != 0L) {
            // The subtitle hides or shows the whole bottomLayout, not just subtitleView itself.
            this.bottomLayout.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }

        if ((dirtyFlags & 1025L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconTwo, followDrawable);
        }

        if ((dirtyFlags & 1088L) != 0L) {
            this.iconFour.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 1032L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, bodyValue);
            this.titleView.setVisibility(bodyVisibility);
        }

        if ((dirtyFlags & 1026L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyView, titleValue);
            this.bodyView.setVisibility(titleVisibility);
        }

        if ((dirtyFlags & 1056L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, categoryValue);
            this.dateView.setVisibility(categoryVisibility);
        }

        if ((dirtyFlags & 1280L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryView, dateValue);
            this.categoryView.setVisibility(dateVisibility);
        }

        if ((dirtyFlags & 1040L) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, footerValue);
            this.footerView.setVisibility(footerVisibility);
        }

        if ((dirtyFlags & 1028L) != 0L) {
            TextViewBindingAdapter.setText(this.urlView, urlValue);
            this.urlView.setVisibility(urlVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true right after construction, because the 1024 bit is set, until the first
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than OR-ing them. Every mask includes 1024, so the next
            // pass rewrites every view regardless of which setters ran.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    private ArticleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the superclass's parameter in order. Slot 11, the error container, is
        // wrapped with ErrorViewBinding.bind when present and passed as null otherwise. The
        // argument after slot 16 is always null.
        super(bindingComponent, root, 0, (LinearLayout)bindings[17],
                (ConstraintLayout)bindings[16],
                null,
                bindings[11] != null ? ErrorViewBinding.bind((View)bindings[11]) : null,
                (ConstraintLayout)bindings[3],
                (AppCompatImageView)bindings[15],
                (AppCompatImageView)bindings[5],
                (AppCompatImageView)bindings[14],
                (AppCompatImageView)bindings[1],
                (ProgressBar)bindings[12],
                (NestedScrollView)bindings[13],
                (TextView)bindings[6],
                (TextView)bindings[4],
                (MerriWeatherFontTextView)bindings[2],
                (TextView)bindings[10],
                (TextView)bindings[9],
                (TextView)bindings[8],
                (TextView)bindings[7],
                (WebView)bindings[18]);
        // Resets the tags that marked these views for mapBindings, now that the views are held in
        // fields.
        this.bottomLayout.setTag(null);
        this.iconTwo.setTag(null);
        this.iconFour.setTag(null);
        this.mRootLayout = (ConstraintLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.dateView.setTag(null);
        this.categoryView.setTag(null);
        this.footerView.setTag(null);
        this.urlView.setTag(null);
        // Links the root view to this binding before invalidateAll requests the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The screens set this layout's variables through the typed setters; no BR ids exist.
        return false;
    }
}
