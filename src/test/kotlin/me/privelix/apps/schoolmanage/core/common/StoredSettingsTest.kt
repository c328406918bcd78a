package me.privelix.apps.schoolmanage.core.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import me.privelix.apps.schoolmanage.core.data.local.SecureCredentialsStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class StoredSettingsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun preferencesSurviveANewInstance() {
        PreferencesManager(context).apply {
            setOnboardingCompleted(true)
            setLoggedIn(true)
            setSelectedInstitutionId("demo")
        }
        val again = PreferencesManager(context)
        assertTrue(again.isOnboardingCompleted())
        assertFalse(again.isInstitutionSelected())
        assertTrue(again.isLoggedIn())
        assertEquals("demo", again.getSelectedInstitutionId())
    }

    @Test
    fun credentialsSurviveANewInstanceUntilCleared() = runBlocking {
        SecureCredentialsStoreImpl(context).apply {
            putAccessToken("A1")
            putRefreshToken("R1")
            putTokenExpiry(42L)
            putUserId("u1")
        }
        val again = SecureCredentialsStoreImpl(context)
        assertTrue(again.hasStoredCredentials())
        assertEquals("A1", again.getAccessToken())
        assertEquals("R1", again.getRefreshToken())
        assertEquals(42L, again.getTokenExpiry())
        assertEquals("u1", again.getUserId())

        again.clearAll()
        val cleared = SecureCredentialsStoreImpl(context)
        assertFalse(cleared.hasStoredCredentials())
        assertNull(cleared.getRefreshToken())
        assertNull(cleared.getTokenExpiry())
    }
}
