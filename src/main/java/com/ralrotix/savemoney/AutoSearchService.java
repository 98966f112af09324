package com.ralrotix.savemoney;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import common.util.log.Logger;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AutoSearchService extends IntentService {
    /**
     * Only ACTION_FOO has a starter method; an intent carrying ACTION_BAZ must be built by hand
     * with this string.
     */
    private static final String ACTION_FOO = "com.ralrotix.savemoney.action.FOO";
    private static final String ACTION_BAZ = "com.ralrotix.savemoney.action.BAZ";

    private static final String EXTRA_PARAM1 = "com.ralrotix.savemoney.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.ralrotix.savemoney.extra.PARAM2";

    /**
     * IntentService needs a no-arg constructor so the system can instantiate it; the name labels
     * its worker thread.
     */
    public AutoSearchService() {
        super("AutoSearchService");
    }

    /**
     * Starts this service with the Foo action. If the service is already
     * performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startFooService(Context context) {
        Intent intent = new Intent(context, AutoSearchService.class);
        intent.setAction(ACTION_FOO);
        // Neither extra is put, so both parameters arrive null in handleFooAction.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.print("service ");
        // A restarted IntentService can deliver a null intent, so it is ignored here rather than
        // dereferenced.
        if (intent != null) {
            final String action = intent.getAction();
            // Any action other than the two constants is silently dropped.
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleFooAction(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleBazAction(param1, param2);
            }
        }
    }

    /**
     * Handle action Foo in the provided background thread with the provided
     * parameters.
     */
    private void handleFooAction(String param1, String param2) {
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleBazAction(String param1, String param2) {
    }
}
