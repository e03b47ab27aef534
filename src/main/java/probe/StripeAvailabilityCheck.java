package probe;

import com.stripe.android.financialconnections.a_2;

/**
 * Returns true once the field read completes, and false if it throws an Exception.
 */
public final class StripeAvailabilityCheck implements AvailabilityCheck {
    @Override
    public final boolean invoke() {
        try {
            // Reading the field makes the class load.
            a_2.a_3 flag = a_2.b;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
