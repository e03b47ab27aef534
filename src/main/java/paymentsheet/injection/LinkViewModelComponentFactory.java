/*
 * Immutable holder of a LinkPaymentComponent, an Application, a lifecycle owner and arguments, all
 * set once in the private constructor. The public constructor ignores its int and passes the four
 * values through unchecked, so null values are stored as given.
 */
package paymentsheet.injection;

import android.app.Application;

public final class LinkViewModelComponentFactory {
    public final com.stripe.android.paymentsheet.b_2 args;
    public final Application application;
    public final LinkPaymentComponent component;
    public final androidx.lifecycle.Z_2 owner;

    public LinkViewModelComponentFactory(LinkPaymentComponent linkPaymentComponent, Application application, androidx.lifecycle.Z_2 owner, com.stripe.android.paymentsheet.b_2 args, int i) {
        this(linkPaymentComponent, application, owner, args);
    }

    private LinkViewModelComponentFactory(LinkPaymentComponent linkPaymentComponent, Application application, androidx.lifecycle.Z_2 owner, com.stripe.android.paymentsheet.b_2 args) {
        this.component = linkPaymentComponent;
        this.args = args;
        this.application = application;
        this.owner = owner;
    }
}
