/*
 * Reads the last known device location and opens the system location settings when there is
 * none.
 */
package app.auto.runner.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtil {

    /**
     * The newest last-known fix of the enabled providers, or null without permission or fix.
     */
    public static Location getLocation(Context context) {
        if (context == null) return null;
        // Either fine or coarse location permission is enough; null is returned only when both are
        // denied.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        // Only enabled providers are asked for their cached fix, and the newest wins: a network
        // fix at time 2000 beats a GPS fix at time 1000. No new fix is requested, so the result
        // can be stale.
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        return best;
    }

    public static void openGPSSettings(Context context) {
        if (context == null) return;
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // A context that is not an Activity has no task to start into, so the settings screen
        // needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A failed start, such as no screen for this action, is printed and swallowed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
