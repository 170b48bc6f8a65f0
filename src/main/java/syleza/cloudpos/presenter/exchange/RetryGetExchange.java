/*
 * Queries for a remote update package and, when none is found, sends a database query through
 * ExchangeLauncher instead of ending the cycle.
 */
package syleza.cloudpos.presenter.exchange;

import android.content.Context;

class RetryGetExchange extends GetUpdateExchange {

    RetryGetExchange(Context context) {
        super(context);
    }

    @Override
    void onGetFinished() {
        ExchangeLauncher.sendDbQuery(context);
    }
}
