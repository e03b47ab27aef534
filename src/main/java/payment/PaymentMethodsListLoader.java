/*
 * Result callback whose constructor takes a live-data holder of a list Result and an adapter
 * object.
 */
package payment;

import java.util.List;

import androidx.lifecycle.M_2;

import base.Result;
import callback.Callbacks;

public final class PaymentMethodsListLoader implements Callbacks.ResultCallback {
    public PaymentMethodsListLoader(M_2<Result<List<com.stripe.android.model.o_2>>> liveData, com.stripe.android.view.u_2 adapter) {
    }
}
