/*
 * Robolectric tests of SplashScreen: one advances the main looper a second, expecting
 * LoginActivity started and the splash finishing; the other runs twice with location off then on,
 * checking GPS listeners exist only when enabled and are gone after destroy.
 */
package com.ixrizo.mapping.ceo

import android.location.LocationManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun opensLoginAfterOneSecond() {
        val splash = Robolectric.setupActivity(SplashScreen::class.java)
        // Runs main-looper tasks due within one simulated second, so delayed navigation fires
        // without real waiting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun listensToGpsOnlyWithLocationOnUntilDestroyed() {
        for (on in listOf(false, true)) {
            val splash = Robolectric.buildActivity(SplashScreen::class.java)
            val gps = shadowOf(splash.get().getSystemService(LocationManager::class.java))
            // Set before setup() so lifecycle callbacks see this location state.
            gps.setLocationEnabled(on)
            splash.setup()
            assertEquals(on, gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty())
            splash.destroy()
            assertTrue(gps.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
        }
    }
}
