/*
 * Singleton that builds the SensorsData configuration options and starts the SDK with them when
 * init is called.
 */
package com.ralrotix.base.stat;

import android.app.Application;

import com.ralrotix.base.utils.TestUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Starts the SensorsData SDK with the auto-tracked events the code relies on (the click tracking
 * of SensorsDataAutoTrackHelper.trackViewOnClick, app start and end). No SensorsData server is
 * configured here: events stay in the SDK's local store and are never flushed.
 */
public class StatInitializer {
    public static final StatInitializer INSTANCE = new StatInitializer();

    private StatInitializer() {
    }

    public void init(Application application) {
        SAConfigOptions options = new SAConfigOptions("");
        // The three event types are bit flags joined with OR, so all three are tracked together.
        // SDK logging follows TestUtil's debug mode, so it is on only when that flag is true.
        options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                | SensorsAnalyticsAutoTrackEventType.APP_END
                | SensorsAnalyticsAutoTrackEventType.APP_CLICK)
                .enableLog(TestUtil.isDebugMode());
        // Starts the SDK with the application rather than an activity, so tracking covers the
        // whole process.
        SensorsDataAPI.startWithConfigOptions(application, options);
    }
}
