// Stand-in for play-services-maps' com.google.android.gms.maps.SupportMapFragment (the served maps 17.0.0
// extends the AndroidX Fragment; no support-library version is served): a support-library Fragment whose
// view draws the map's lines and markers (with their titles) around the camera's target, on a plain
// background, without map tiles.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class SupportMapFragment extends Fragment {

    private MapView mapView;
    private final GoogleMap map = new GoogleMap(new Runnable() {
        @Override
        public void run() {
            if (mapView != null) {
                mapView.invalidate();
            }
        }
    });

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        return mapView;
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /**
     * Takes no touches, so no panning, zooming or marker taps, unlike the library's map view.
     */
    private class MapView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(229, 227, 223));
        }

        /** web-mercator-like projection around the camera target: 256 px a world at zoom 0 */
        private float[] toScreen(LatLng point, LatLng center, float zoom) {
            double scale = 256.0 * Math.pow(2, zoom) / 360.0 * getResources().getDisplayMetrics().density;
            float x = (float) (getWidth() / 2f + (point.longitude - center.longitude) * scale);
            float y = (float) (getHeight() / 2f - (mercator(point.latitude) - mercator(center.latitude)) * scale);
            return new float[]{x, y};
        }

        private double mercator(double latitude) {
            double rad = Math.toRadians(latitude);
            return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
        }

        /**
         * Draws only lines, markers and their texts on a plain background, ignoring tilt, bearing
         * and the geodesic flag; the library draws map tiles and applies tilt and bearing.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            CameraPosition camera = map.getCameraPosition();
            List<Marker> markers = map.getMarkers();
            LatLng center = camera != null && camera.target != null ? camera.target
                    : markers.size() > 0 ? markers.get(0).getPosition() : new LatLng(0, 0);
            float zoom = camera != null ? camera.zoom : 15f;
            for (Polyline line : map.getPolylines()) {
                paint.setColor(line.getColor());
                paint.setStrokeWidth(line.getWidth());
                float[] previous = null;
                for (LatLng point : line.getPoints()) {
                    if (point == null) {
                        continue;
                    }
                    float[] p = toScreen(point, center, zoom);
                    if (previous != null) {
                        canvas.drawLine(previous[0], previous[1], p[0], p[1], paint);
                    }
                    previous = p;
                }
            }
            float textSize = 12 * getResources().getDisplayMetrics().density;
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Marker marker : markers) {
                if (marker.getPosition() == null) {
                    continue;
                }
                float[] p = toScreen(marker.getPosition(), center, zoom);
                // An icon made from a resource has no bitmap here, so it is drawn as a red dot,
                // unlike the library, which shows the drawable.
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
                } else {
                    paint.setColor(Color.rgb(234, 67, 53));
                    canvas.drawCircle(p[0], p[1] - textSize / 2, textSize / 2, paint);
                }
                paint.setColor(Color.BLACK);
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), p[0], p[1] + textSize, paint);
                }
                if (marker.getSnippet() != null && marker.getSnippet().length() > 0) {
                    canvas.drawText(marker.getSnippet(), p[0], p[1] + textSize * 2.2f, paint);
                }
            }
        }
    }
}
