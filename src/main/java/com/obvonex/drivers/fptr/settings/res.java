package com.obvonex.drivers.fptr.settings;

import android.content.Context;

/**
 * Looks resources up by name in the package of the running app, so the screens find the layouts,
 * ids and anims that the app packages with this library.
 */
public class res {
    public static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
