// Stand-in for the Facebook SDK's AppEventsLogger (an ads/analytics service, not served here): does nothing. Called members only.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import java.math.BigDecimal;
import java.util.Currency;

/** An event logger that sends nothing. */
public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
    }
}
