/*
 * Built from a PaymentSheetComponent, the constructor creates one Zb.b_2 from that component's
 * payment repository, analytics request factory, request options provider and repository provider,
 * and stores it after Kd.d_2.b. Each a() call wraps whatever that stored provider's get() returns
 * in a new Zb.c_2.
 */
package paymentsheet.injection;

public final class ConfirmSubcomponent implements ac.a_2 {
    public final Ud.a_2<Zb.e_2> provider;

    private ConfirmSubcomponent(PaymentSheetComponent paymentSheetComponent) {
        this.provider = Kd.d_2.b(new Zb.b_2(paymentSheetComponent.paymentRepository, paymentSheetComponent.analyticsRequestFactory, paymentSheetComponent.requestOptionsProvider, paymentSheetComponent.stripeRepositoryProvider));
    }

    /**
     * The int argument is ignored; it only selects this public constructor.
     */
    public ConfirmSubcomponent(PaymentSheetComponent paymentSheetComponent, int i) {
        this(paymentSheetComponent);
    }

    @Override
    public final Zb.c_2 a() {
        return new Zb.c_2(this.provider.get());
    }
}
