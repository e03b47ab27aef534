/*
 * Result callback whose constructor takes a live-data holder of a Result and a handler object.
 */
package payment;

import androidx.lifecycle.M_2;

import base.Result;
import callback.Callbacks;

public final class PaymentMethodLoader implements Callbacks.ResultCallback {
    public PaymentMethodLoader(M_2<Result<com.stripe.android.model.o_2>> liveData, com.stripe.android.view.f_2 handler) {
    }
}
