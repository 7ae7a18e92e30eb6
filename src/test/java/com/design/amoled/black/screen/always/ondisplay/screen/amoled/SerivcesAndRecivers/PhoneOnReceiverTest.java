/*
 * Checks that a manifest receiver matches ACTION_BOOT_COMPLETED and that, with the main clock
 * service preference on, delivering the boot broadcast starts no service.
 */
package com.design.amoled.black.screen.always.ondisplay.screen.amoled.SerivcesAndRecivers;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.design.amoled.black.screen.always.ondisplay.screen.amoled.DesignAllSetting.CustomizeSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneOnReceiverTest {

    @Test
    public void bootStartsNoServiceOnSdk35() {
        Application app = RuntimeEnvironment.getApplication();
        new CustomizeSharedPreference(app).setClock_mainservice(true);
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // hasReceiverForIntent checks the registration first, so the null below cannot come from a
        // missing receiver.
        assertTrue(shadowOf(app).hasReceiverForIntent(boot));
        app.sendBroadcast(boot);
        // idle() delivers the broadcast; getNextStartedService then returns null if nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
