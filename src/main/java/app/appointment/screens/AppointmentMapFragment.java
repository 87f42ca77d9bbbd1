/*
 * Displays a single location on a Google map nested as a child SupportMapFragment. newInstance
 * stores the Location in the arguments. onCreateView adds or reuses the child map and requests it
 * asynchronously. onMapReady keeps the controller, sets gesture and control options, then places
 * one marker at the stored location and animates the camera onto it.
 */
package app.appointment.screens;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import uk.co.patient.rennevo.R;

public class AppointmentMapFragment extends Fragment implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs; centerOnLocation checks for null for that reason.
     */
    private GoogleMap mapController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_map, container, false);
        attachMap();
        return view;
    }

    private void attachMap() {
        FragmentManager childFragments = getChildFragmentManager();
        String tag = "mapFragment";
        // Looks up the map by tag first because the child fragment manager restores an existing
        // map fragment when the view is recreated, and adding another would stack a second map.
        SupportMapFragment mapFragment = (SupportMapFragment) childFragments.findFragmentByTag(tag);
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction fragmentTransaction = childFragments.beginTransaction();
            fragmentTransaction.add(R.id.appointment_map, mapFragment, tag);
            fragmentTransaction.commit();
            // A commit is only scheduled, so this runs the add immediately and the child is
            // attached before getMapAsync is called.
            childFragments.executePendingTransactions();
        }
        mapFragment.getMapAsync(this);
    }

    private void moveCamera(LatLng location, int zoom) {
        // 2000 is the animation length in milliseconds; the null callback means there is no
        // completion hook.
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(location, zoom), 2000, null);
    }

    public static AppointmentMapFragment newInstance(Location location) {
        AppointmentMapFragment fragment = new AppointmentMapFragment();
        fragment.setArguments(createArgs(location));
        return fragment;
    }

    private static Bundle createArgs(Location location) {
        Bundle args = new Bundle();
        // The whole Location object is stored under this key, not only a latitude.
        args.putParcelable("APPOINTMENT_LATITUDE_KEY", location);
        return args;
    }

    private Location getLocationArg() {
        // Relies on the arguments set by newInstance; a fragment built another way has none.
        Location location = getArguments().getParcelable("APPOINTMENT_LATITUDE_KEY");
        return location;
    }

    private void centerOnLocation(Location location) {
        if (mapController != null) {
            mapController.clear();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            LatLng markerLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            mapController.addMarker(new MarkerOptions().position(markerLatLng));
            // Zoom level 14; the marker and the camera use the same coordinates.
            moveCamera(latLng, 14);
        }
    }

    @Override
    public void onMapReady(GoogleMap controller) {
        mapController = controller;
        // The compass and map toolbar are switched off, while zoom, rotate and scroll gestures
        // stay on.
        controller.getUiSettings().setCompassEnabled(false);
        controller.getUiSettings().setMapToolbarEnabled(false);
        controller.getUiSettings().setZoomGesturesEnabled(true);
        controller.getUiSettings().setRotateGesturesEnabled(true);
        controller.getUiSettings().setScrollGesturesEnabled(true);
        centerOnLocation(getLocationArg());
    }


}
