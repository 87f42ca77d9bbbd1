/*
 * Shows ClinicInfo items as title and subtitle rows, each titled with a formatted value or a
 * fallback text; tapping a row logs an analytics event and opens a web view through the
 * CustomTabsLauncher. An optional icon, shown only when the item has a city, navigates through the
 * ScreenTracker to an associated text screen. The Context used for strings and for opening URLs is
 * captured when the adapter is attached to a RecyclerView, so attachment has to happen before any
 * row is bound.
 */
package app.records.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import analytics2.AnalyticsTracker;
import app.articles.StringUtils;
import app.booking3.ClinicInfo;
import app.booking3.StringPair;
import app.databinding.TitleSubtitleBinding;
import app.navigation.args.WebViewArguments;
import app.ui3.DebouncedClickListener;
import app.util.CustomTabsLauncher;
import app.util.ScreenTracker;

import java.util.HashMap;
import java.util.List;

import uk.co.patient.rennevo.R;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder> {
    /**
     * Set only in onAttachedToRecyclerView and null until then.
     */
    private Context context;
    private List<ClinicInfo> items;
    /**
     * String.format pattern applied to each non-empty postal code value.
     */
    private String valueFormat;
    private ScreenTracker navigator;
    private app.util.CustomTabsLauncher actionHandler;

    public ArticleListAdapter(String valueFormat, ScreenTracker navigator, app.util.CustomTabsLauncher actionHandler) {
        this.navigator = navigator;
        this.valueFormat = valueFormat;
        this.actionHandler = actionHandler;
    }

    private StringPair toLinkItem(ClinicInfo item) {
        return new StringPair(item.getAddressLine1(), item.getCity());
    }

    private void openArticle(ClinicInfo item, app.util.CustomTabsLauncher actionHandler) {
        HashMap<AnalyticsTracker.EventParameter, String> params = new HashMap<>();
        params.put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_NAME, item.getAddressLine1());
        params.put(AnalyticsTracker.EventParameter.PATIENT_INFO_ARTICLE_LINK, item.getCountry());
        AnalyticsTracker.trackEventWithParams(AnalyticsTracker.EventCategory.MEDICAL_RECORD, AnalyticsTracker.EventName.PATIENT_INFO_ARTICLE, params);

        actionHandler.openUrlInSameTask(context, new WebViewArguments(item.getCountry(), item.getAddressLine1()));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        ClinicInfo item = items.get(position);

        String value = item.getPostalCode();
        // Empty values show the not-available text; otherwise, with a format of "%s units" and a
        // value of "5.2", the title reads "5.2 units".
        String formattedValue = StringUtils.isEmpty(value) ? context.getString(R.string.text_not_available) : String.format(valueFormat, value);

        holder.binding.setSubtitle(item.getAddressLine1());
        holder.binding.setTitle(formattedValue);
        // Screen readers get a separate description string when the value is missing, and the
        // visible title text otherwise.
        holder.binding.titleText.setContentDescription(StringUtils.isEmpty(value) ? context.getString(R.string.text_not_available_description) : formattedValue);
        holder.binding.container.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                openArticle(item, actionHandler);
            }
        });

        // Visibility is set in both branches because holders are recycled; an icon shown for an
        // earlier item would otherwise stay visible.
        if (StringUtils.isNotEmpty(item.getCity())) {
            holder.binding.icon.setVisibility(View.VISIBLE);
            holder.binding.icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    navigator.navigate("ASSOCIATED_TEXT_SCREEN", toLinkItem(item));
                }
            });
        } else {
            holder.binding.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_tooltip, parent, false);
        return new ArticleViewHolder(view);
    }

    public void setItems(List<ClinicInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        private TitleSubtitleBinding binding;

        ArticleViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }
}
