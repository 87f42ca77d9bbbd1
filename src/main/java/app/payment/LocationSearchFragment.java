/*
 * Searches for locations by text and shows the results both as a list and as numbered markers on a
 * Google map. A submitted search, or one still in the field on start, goes to the presenter, which
 * answers through the ListView calls. showItems fills the adapter and, once the map exists,
 * redraws the markers. The map arrives later through onMapReady, so results may come first; the
 * map field and the marker list let the two paths meet.
 */
package app.payment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.articles.StringUtils;
import app.databinding.LocationSearchBinding;
import app.model3.CardItem;
import app.study.presenter.ListPresenter;
import app.study.presenter.ListView;
import app.ui.selection.SearchedLocationAdapter;
import app.ui3.SnackbarHelper;
import app.util.DialogHelper;
import app.util.MapUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rennevo.base.widget.LocationSearchView;

import java.util.ArrayList;
import java.util.List;

import uk.co.patient.rennevo.R;

public abstract class LocationSearchFragment<T extends CardItem> extends SnackbarFragment implements ListView<T>, OnMapReadyCallback, LocationSearchView.SearchEventListener {

    /**
     * Null until onMapReady runs. Map calls here check it first, and addMarkers is only called
     * inside such a check.
     */
    protected GoogleMap map;
    /**
     * The markers currently drawn. The list is cleared whenever the map is cleared, and an empty
     * list tells onMapReady that results still need drawing.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    private SearchedLocationAdapter<T> adapter;
    protected LocationSearchBinding binding;
    private LatLng userLocation;

    protected abstract String getSearchHint();

    protected abstract ListPresenter getPresenter();

    protected abstract int getNoResultsMessageId();

    protected abstract void onLocationSelected(T item);

    @Override
    public void showProgress() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showError(getView(), message).show();
    }

    @Override
    public void showEmptyState() {
        DialogHelper.showAlert(getContext(), null, getString(getNoResultsMessageId()), getString(R.string.text_ok));
    }

    @Override
    public void showRetry() {
        binding.resultsList.setVisibility(View.GONE);
    }

    /**
     * Draws the pin drawable with the number as a white bold label, so a count of 3 shows "3".
     */
    protected BitmapDescriptor createMarkerIcon(int count) {
        return MapUtils.createLabelledMarker(getContext(), R.drawable.ic_pinner, String.valueOf(count), Color.WHITE, R.dimen.search_location_map_marker_font_size, Typeface.DEFAULT_BOLD);
    }

    /**
     * The item's getWidth value becomes the latitude and its getHeight value the longitude.
     */
    protected LatLng toLatLng(CardItem model) {
        return new LatLng(model.getWidth(), model.getHeight());
    }

    protected void hideResultViews() {
        binding.statusText.setVisibility(View.GONE);
        binding.emptyMessage.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<T> items) {
        binding.resultsList.setVisibility(View.VISIBLE);
        adapter.setItems(items);

        // Without a map only the list is updated; onMapReady later loads again because the marker
        // list is still empty.
        if (map != null) {
            map.clear();
            markers.clear();
            addMarkers(items);
        }
    }

    private void moveCameraToUser() {
        if (map == null || userLocation == null) return;
        // Zoom level 14 over a 2000 ms animation, the same as for a result in addMarkers.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(userLocation, 14);
        map.animateCamera(cameraUpdate, 2000, null);
    }

    protected void showLinkMessage(SpannableString message) {
        binding.emptyMessage.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        // Without LinkMovementMethod the link spans in the message would not react to taps.
        binding.emptyMessage.setMovementMethod(LinkMovementMethod.getInstance());
        binding.emptyMessage.setText(message);
    }

    protected void showMessage(String message) {
        binding.statusText.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.VISIBLE);
        binding.statusText.setText(message);
    }

    @Override
    public void onSearchCleared() {
        adapter.clear();

        if (map != null) {
            map.clear();
            moveCameraToUser();
        }

        // The list is emptied even when no map exists yet, so a later onMapReady still sees it
        // empty and loads.
        markers.clear();
    }

    @Override
    public void onSearchSubmitted(String query) {
        getPresenter().loadByQuery(query);
    }

    protected void addMarkers(List<T> nominations) {
        for (T nomination : nominations) {
            LatLng latLng = toLatLng(nomination);

            // the camera moves to the first result
            if (nomination.getSpanCount() == 1) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 14);
                map.animateCamera(cameraUpdate, 2000, null);
            }

            // The marker is labelled, through createMarkerIcon, with the same span count that
            // decides the camera move above.
            Marker marker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(createMarkerIcon(nomination.getSpanCount())));
            markers.add(marker);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // Reloads only when no markers are drawn and the presenter still has this view attached,
        // so results that arrived before the map get drawn on it.
        if (markers.isEmpty() && getPresenter().hasView()) {
            getPresenter().load();
        }

        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_location_search, container, false);

        // Made before binding so the recycler view can take it right away; item clicks go to
        // onLocationSelected.
        adapter = new SearchedLocationAdapter<>(this::onLocationSelected);
        binding = (LocationSearchBinding) androidx.databinding.DataBindingUtil.bind(result);
        binding.setSearchText(getSearchHint());
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultsList.setAdapter(adapter);
        binding.resultsList.addItemDecoration(adapter.createLayoutManager(getContext()));
        binding.locationSearch.setSearchViewEventListener(this);

        setupMapFragment();

        return result;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void setupMapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Looking up the tag first reuses a map fragment the child fragment manager still holds
        // when the view is rebuilt, instead of adding a second one.
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentByTag("mapFragment");

        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            fragmentManager.beginTransaction()
                .add(R.id.locations_map, mapFragment, "mapFragment")
                .commit();
            // Runs the add at once so the fragment exists before getMapAsync is called below.
            fragmentManager.executePendingTransactions();
        }

        mapFragment.getMapAsync(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().attach(this);

        // A query still in the search field after a restart is searched again; an empty one
        // triggers no load.
        searchCurrentQuery();
    }

    private void searchCurrentQuery() {
        String currentQuery = binding.locationSearch.getSearchQuery();

        if (StringUtils.isNotEmpty(currentQuery)) {
            getPresenter().loadByQuery(currentQuery);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().detach();
    }

    @Override
    public void showLocation(double latitude, double longitude) {
        // Kept so that onSearchCleared can later move the camera back to this spot.
        userLocation = new LatLng(latitude, longitude);
        moveCameraToUser();
    }

    @Override
    protected int getSoftInputMode() {
        // A positive value, so BaseScreenFragment applies it to the window.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }
}
