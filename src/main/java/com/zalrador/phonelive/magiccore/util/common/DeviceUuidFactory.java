/*
 * Supplies a device UUID that stays the same across launches. The first getInstance call runs the
 * private constructor once. It reuses the UUID stored in preferences, or else derives one from
 * ANDROID_ID, or else makes a random one, and then stores the result. The application context from
 * Magic must be available by then.
 */
package com.zalrador.phonelive.magiccore.util.common;

import android.provider.Settings;
import android.text.TextUtils;

import com.zalrador.phonelive.magiccore.app.Magic;
import com.zalrador.phonelive.magiccore.util.storage.MagicPreference;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidFactory {

    protected static UUID uuid = null;
    protected static final String PREFS_DEVICE_ID = "device_id";

    private DeviceUuidFactory() {

        if (uuid == null) {

            String device = MagicPreference.getCustomAppProfile(PREFS_DEVICE_ID);
            if(!TextUtils.isEmpty(device)){

                // A stored value that is not a valid UUID string makes fromString throw
                // IllegalArgumentException, so the first getInstance call fails.
                uuid = UUID.fromString(device);

            }else {

                final String androidId = Settings.Secure.getString(Magic.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                try {
                    // skip the known shared ANDROID_ID value
                    if (androidId != null && !("9774d56d682e549c").equals(androidId)) {
                        // Name-based UUID, so the same ANDROID_ID gives the same UUID even after
                        // the preference is cleared.
                        uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    }
                } catch (UnsupportedEncodingException e) {

                    throw new RuntimeException(e);

                }

                if (uuid == null) {
                    uuid = UUID.randomUUID();
                }

                MagicPreference.addCustomAppProfile(PREFS_DEVICE_ID, uuid.toString());
            }
        }

    }

    /**
     * The JVM initializes this class on the first getInstance, so the constructor runs once and
     * lazily without explicit locking.
     */
    private static class holder {
        private static final  DeviceUuidFactory instance = new DeviceUuidFactory();
    }

    public static DeviceUuidFactory getInstance(){
        return holder.instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
