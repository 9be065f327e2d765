/*
 * Robolectric tests check that Prefs values outlive the instance that wrote them. Each test writes
 * through one instance, and Prefs.resetInstance then hands back a new instance that must read the
 * same values, or the defaults after clearPreferences. The last test fixes how getSubjectName maps
 * its numeric ids to subject names.
 */
package com.bradenor.dalbetro.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bradenor.dalbetro.db.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void valuesOutliveTheInstanceThatWroteThem() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs prefs = Prefs.getInstance(context);
        User user = new User();
        user.setCity("Pune");
        user.setState("Maharashtra");
        // The user is stored whole, and it is read back below through both getProfileData and
        // getUser.
        prefs.setUser(user);
        prefs.setUserId(41L);
        prefs.setUpdateMessage("Version 2 is out");
        prefs.setTtsSpeaking(true);

        // The new instance has no values in memory, so anything it returns must have come from
        // storage.
        Prefs fresh = Prefs.resetInstance(context);
        assertEquals(41L, fresh.getUserId());
        assertEquals("Version 2 is out", fresh.getVersionUpdateMessage());
        assertTrue(fresh.isTtsSpeaking());
        assertEquals("Pune", fresh.getProfileData().getCityName());
        assertEquals("Maharashtra", fresh.getUser().getStateName());
    }

    @Test
    public void clearingPreferencesForgetsThem() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.getPrefs(context).setTrialExpired(true);
        // Clearing through the instance getPrefs returns must also affect the instance
        // resetInstance creates afterwards.
        Prefs.getPrefs(context).clearPreferences();
        assertFalse(Prefs.resetInstance(context).isTrialExpired());
    }

    @Test
    public void subjectNameComesFromASubjectOrALessonId() {
        Prefs prefs = Prefs.getInstance(RuntimeEnvironment.getApplication());
        // The assertions fix the mapping: ids 1 and 45 give Maths, and ids 2 and 29 give Science.
        assertEquals("Maths", prefs.getSubjectName(1));
        assertEquals("Science", prefs.getSubjectName(2));
        assertEquals("Maths", prefs.getSubjectName(45));
        assertEquals("Science", prefs.getSubjectName(29));
    }
}
