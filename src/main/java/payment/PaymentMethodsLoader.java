/*
 * Result callback whose constructor takes a view object and a live-data holder of a Payload
 * Result.
 */
package payment;

import androidx.lifecycle.M_2;

import base.Result;
import callback.Callbacks;
import data.Payload;

public final class PaymentMethodsLoader implements Callbacks.ResultCallback {
    public PaymentMethodsLoader(com.stripe.android.view.q_2 view, M_2<Result<Payload>> liveData) {
    }
}
