/*
 * Map helpers that draw marker bitmaps from layouts, drawables and labelled drawables. Others
 * estimate the visible map's half-width in kilometres, check coarse location permission, move the
 * camera, open external maps or directions, and convert between coordinate types. The bitmap
 * methods render into a new ARGB_8888 bitmap through a Canvas. The map methods act on a GoogleMap
 * passed in by the caller and keep no state.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import app.appointment.LocationCoordinates;
import app.ui.ActionCallback;

import app.articles.StringUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.VisibleRegion;

import uk.co.patient.rennevo.R;

public class MapUtils {
    /**
     * Inflates the selected or plain marker layout and writes the text into its price TextView. It
     * then measures and lays out the view against the screen size and draws it into a bitmap of
     * the measured size. context must be an Activity, since it is cast to reach the window
     * manager.
     */
    public static Bitmap createTextMarkerBitmap(Context context, String text, Boolean selected) {
        int resource = selected ? R.layout.layout_custom_map_selected_marker : R.layout.layout_custom_map_marker;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customMarkerView = inflater.inflate(resource, null);
        ((TextView) customMarkerView.findViewById(R.id.price_txt_vw)).setText(text);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        customMarkerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        customMarkerView.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        customMarkerView.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        customMarkerView.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Draws the selected or plain pin drawable at its intrinsic size; setBounds must come before
     * draw, or the drawable paints into an empty rectangle.
     */
    public static Bitmap createPinBitmap(Context context, Boolean selected) {
        Drawable vectorDrawable = selected ?
            ContextCompat.getDrawable(context, R.drawable.ic_non_pap_selected_marker) :
            ContextCompat.getDrawable(context, R.drawable.ic_non_pap_pharmacy_marker);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return bm;
    }

    /**
     * Same rendering as createPinBitmap, choosing the smart or regular pharmacy drawable.
     */
    public static Bitmap createPharmacyMarkerBitmap(Context context, boolean isSmart) {
        Drawable vectorDrawable = isSmart ?
            ContextCompat.getDrawable(context, R.drawable.ic_smart_pharmacy_marker) :
            ContextCompat.getDrawable(context, R.drawable.ic_pharmacy_marker);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return bm;
    }

    /**
     * Draws text centred on a drawable. textSize is a dimension resource id that is turned into
     * pixels. The drawable is converted by AndroidUtils into a bitmap that is drawn on in place,
     * and the result is wrapped as a marker icon.
     */
    public static BitmapDescriptor createLabelledMarker(Context context, int drawable, String text, int color, int textSize, Typeface textFont) {
        Paint paintText = new Paint();
        paintText.setTextSize(context.getResources().getDimensionPixelSize(textSize));
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setColor(color);
        paintText.setTypeface(textFont);
        Rect textRect = new Rect();
        paintText.getTextBounds(text, 0, text.length(), textRect);

        Bitmap bitmap = AndroidUtils.drawableToBitmap(context, drawable);
        Canvas canvas = new Canvas(bitmap);

        int canvasWidth = bitmap.getWidth();
        int canvasHeight = bitmap.getHeight();
        // With centre alignment, x is the horizontal middle shifted by the text bounds' left
        // offset. y is the baseline, so the glyphs sit just above the vertical middle. For a 100
        // by 60 bitmap with textRect.left 2, the text is drawn at x 48, y 30.
        int x = (canvasWidth / 2) - textRect.left;
        int y = canvasHeight / 2;

        canvas.drawText(text, x, y, paintText);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Returns the great-circle distance in kilometres from the centre of the visible bounds to the
     * midpoint of the right edge (between nearRight and farRight), about half the visible width.
     */
    public static double distanceKm(GoogleMap mapController) {
        VisibleRegion visibleRegion = mapController.getProjection().getVisibleRegion();
        LatLng centerRegion = visibleRegion.latLngBounds.getCenter();
        LatLng farRight = visibleRegion.farRight;
        LatLng nearRight = visibleRegion.nearRight;
        LatLng center = new LatLng(((farRight.latitude + nearRight.latitude) / 2), ((farRight.longitude + nearRight.longitude) / 2));

        // Earth radius in kilometres used by the formula below.
        double radius = 6378.8;

        // Dividing degrees by 57.2958, the number of degrees per radian, converts to radians, e.g.
        // 90 degrees becomes about 1.5708.
        double lat1 = center.latitude / 57.2958;
        double lon1 = center.longitude / 57.2958;
        double lat2 = centerRegion.latitude / 57.2958;
        double lon2 = centerRegion.longitude / 57.2958;

        // Spherical law of cosines: the radius times the central angle between the two points.
        return radius * Math.acos(Math.sin(lat2) * Math.sin(lat1) + Math.cos(lat2) * Math.cos(lat1) * Math.cos(lon1 - lon2));
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void animateCamera(GoogleMap mapController, LatLng coordinates, int zoom) {
        // Animates over 2000 ms with no completion callback; the int zoom is boxed to a Float only
        // to pass it as the float zoom level.
        mapController.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, Float.valueOf(zoom)), 2000, null);
    }

    public static void openMapsApp(String address, Context context) {
        // The geo URI with 0,0 and an encoded q parameter asks the maps app to search for the
        // address rather than show fixed coordinates.
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The intent names one activity by class, so that app must be installed; any
        // ActivityNotFoundException from startActivity goes to the caller.
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        context.startActivity(mapIntent);
    }

    /**
     * Builds a web directions URL with an origin, a destination or both. An empty origin gives a
     * destination-only URL; otherwise an empty destination gives an origin-only URL. If starting
     * the view activity throws, widerMap is called instead, so widerMap must be non-null on that
     * path.
     */
    public static void openDirections(Context context, String originString, String destinationString, final ActionCallback widerMap) {
        String url;
        if (StringUtils.isEmpty(originString)) {
            url = String.format("https://www.google.com/maps/dir/?api=1&destination=%s", Uri.encode(destinationString, " ,"));
        } else if (StringUtils.isEmpty(destinationString)) {
            url = String.format("https://www.google.com/maps/dir/?api=1&origin=%s", Uri.encode(originString, " ,"));
        } else {
            url = String.format("https://www.google.com/maps/dir/?api=1&origin=%s&destination=%s", Uri.encode(originString, " ,"), Uri.encode(destinationString, " ,"));
        }

        // Uri.encode left spaces and commas unencoded so they can be rewritten here, commas to %2C
        // and spaces to +. For example 'Room 4, Block B' becomes 'Room+4%2C+Block+B'.
        String googleMapURL = url.replaceAll(",", "%2C").replaceAll(" ", "+");
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapURL)));
        } catch (Exception e) {
            widerMap.call();
        }
    }

    public static LatLng toLatLng(LocationCoordinates currentLocation) {
        return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
    }

    public static String latLngToString(LatLng location) {
        // Formats the location as 'latitude|longitude', e.g. 51.5|-0.12, and returns null for a
        // null location.
        return location != null ? location.latitude + "|" + location.longitude : null;
    }
}
