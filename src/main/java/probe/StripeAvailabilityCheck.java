package probe;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;

/**
 * Returns true once the field read completes, and false if it throws an Exception or a LinkageError.
 */
public final class StripeAvailabilityCheck implements AvailabilityCheck {
    @Override
    public final boolean invoke() {
        try {
            // Reading the field makes the class load.
            FinancialConnectionsSheet.Companion flag = FinancialConnectionsSheet.Companion;
            return true;
        } catch (Exception | LinkageError e) {
            return false;
        }
    }
}
