/*
 * Lists branches in a recycler view, with a header, a message and a footer that subclass hooks
 * show or hide. The presenter is attached and asked to load on start, and detached on stop; it
 * answers through the ItemListView calls to show items, progress or errors. With more than one
 * item the subclass adapter is used. Otherwise a default adapter is used, and its clicks post an
 * analytics event through hideItems.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.articles.RxBus;
import app.articles.StringUtils;
import app.databinding.ListWithLoadingBinding;
import app.model3.ConfigData;
import navigation2.AnalyticsEvent;
import app.study.presenter.ItemListPresenter;
import app.study.presenter.ItemListView;
import app.ui.selection.BranchAdapter;
import app.ui3.SnackbarHelper;

import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class BranchSelectFragment extends SnackbarFragment implements  ItemListView {

     /**
      * Set through BranchSelectFragmentInjector; hideItems posts to it.
      */
     RxBus analyticsTracker;

     protected abstract BranchAdapter createAdapter();

     protected abstract ItemListPresenter getPresenter();

     public abstract boolean isFooterVisible();

     protected String getHeaderText() {
          return null;
     }

     /**
      * Returns a string resource by default, so the headerText view is shown unless a subclass
      * returns null or an empty string.
      */
     protected String getMultiplePracticesMessage() {
          return getString(R.string.registration_text_description_postcode_multiple_practices);
     }

     private void onBranchClicked(String selectedName) {
          hideItems();
     }

     private BranchAdapter adapter;
     private ListWithLoadingBinding binding;

     @Override
     public void onDestroy() {
          binding = null;
          super.onDestroy();
     }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View result = inflater.inflate(R.layout.fragment_select_branches, container, false);
          binding = (ListWithLoadingBinding) androidx.databinding.DataBindingUtil.bind(result);
          bindLabels();

          return result;
     }

     @Override
     public void onDestroyView() {
          // After this no view exists, so nothing that touches binding may run until onCreateView
          // runs again; the presenter was already detached in onStop.
          binding = null;
          super.onDestroyView();
     }

     private void bindLabels() {
          String headerText = getHeaderText();
          // The header text goes into the emptyText view and the practices message into
          // headerText. Each view is made visible only when its text is non-empty; otherwise it
          // keeps the visibility the layout gives it.
          if (!StringUtils.isEmpty(headerText)) {
               binding.emptyText.setVisibility(View.VISIBLE);
               binding.emptyText.setText(headerText);
          }
          String multiplePracticesMessage = getMultiplePracticesMessage();
          if (!StringUtils.isEmpty(multiplePracticesMessage)) {
               binding.headerText.setVisibility(View.VISIBLE);
               binding.headerText.setText(multiplePracticesMessage);
          }
          binding.footerText.setVisibility(isFooterVisible() ? View.VISIBLE : View.GONE);
     }

     @Override
     public void showItems(List<? extends ConfigData> items) {
          // One item or none falls to the default adapter, whose clicks reach onBranchClicked; two
          // or more use the subclass adapter. A new adapter is made on every call.
          if (items.size() > 1) {
               adapter = createAdapter();
          } else {
               adapter = new BranchAdapter(this::onBranchClicked);
          }
          LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
          binding.itemsList.setLayoutManager(layoutManager);
          binding.itemsList.setAdapter(adapter);
          adapter.setItems(items);
     }

     @Override
     public void hideItems() {
          analyticsTracker.post(new AnalyticsEvent("APPOINTMENT_BOOKING_BRANCHES_SCREEN"));
     }

     @Override
     public void showProgress() {
          binding.loadingIndicator.setVisibility(View.VISIBLE);
     }

     @Override
     public void onStart() {
          super.onStart();
          // Attach comes before load so that results can reach this view.
          getPresenter().attach(this);
          getPresenter().load();
     }

     @Override
     public void onStop() {
          super.onStop();
          getPresenter().detach();
     }

     @Override
     public void hideProgress() {
          binding.loadingIndicator.setVisibility(View.GONE);
     }

     @Override
     public void showError(String message) {
          SnackbarHelper.showNeutral(getView(), message).show();
     }
}
