/*
 * Holds an Application in a mutable field that the constructors leave unset; the int constructor
 * ignores its argument.
 */
package paymentsheet.injection;

import android.app.Application;

public final class ApplicationBuilder {
    public Application application;

    private ApplicationBuilder() {
    }

    public ApplicationBuilder(int i) {
        this();
    }
}
