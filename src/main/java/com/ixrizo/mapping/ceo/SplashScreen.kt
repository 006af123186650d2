/*
 * Shows a splash layout, starts GPS location updates, and after one second opens LoginActivity and
 * finishes. The stopLocationUpdates field links registration and teardown: it holds a no-op until
 * a listener is registered, then a closure that unregisters that listener, and onDestroy calls it.
 */
package com.ixrizo.mapping.ceo

import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

class SplashScreen : AppCompatActivity() {
    /**
     * Starts as an empty lambda so onDestroy can call it even when no listener was registered
     * (pre-P device, location or GPS off, or the request threw).
     */
    private var stopLocationUpdates = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        askforlocations()
        // The runnable runs after 1000 ms; its finish() leads to onDestroy, which removes the
        // location updates.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                startActivity(
                    Intent(
                        applicationContext,
                        LoginActivity::class.java
                    )
                )
                finish()
            }
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }

    // Starts GPS updates when location is enabled; failures (e.g. missing permission) are ignored.
    private fun askforlocations() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // isLocationEnabled needs API 28, so the P check comes first; on older devices no updates
        // are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && locationManager.isLocationEnabled && locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        ) {
            try {
                // Zero minimum time and distance ask for every fix the provider delivers. The also
                // block stores the removal closure before the listener is passed in.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 0, 0f,
                    object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            try {
                                // The cached GPS fix is read, and its coordinates stay in locals.
                                val lastLocation =
                                    locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                if (lastLocation != null) {
                                    val lng = lastLocation.longitude
                                    val lat = lastLocation.latitude
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }.also { listener -> stopLocationUpdates = { locationManager.removeUpdates(listener) } }
                )
            } catch (e: Exception) {
            }
        }
    }
}
