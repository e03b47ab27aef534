/*
 * A subcomponent bound to one Xb.c_2 arguments value and its parent PaymentSheetComponent. The
 * constructor chains four providers: sessionProvider feeds linkPayloadProvider, and stateProvider
 * is built from the wrapped arguments, the link payload, the parent's settings cache and
 * viewModelProvider. a() returns the arguments unchanged. c() returns whatever stateProvider.get()
 * yields. b() combines the arguments, that state, the view model and the parent's repository into
 * a new fc.d_2 on each call.
 */
package paymentsheet.injection;

public final class VerifySubcomponent extends ac.b_2 {
    public final Xb.c_2 arguments;
    public final Kd.e_2 argumentsFactory;
    public final PaymentSheetComponent component;
    public final Ud.a_2<cc.a_2> linkPayloadProvider;
    public final Ud.a_2<Sc.a_2> sessionProvider;
    public final Ud.a_2<Yb.j_2> stateProvider;
    public final Ud.a_2<Zb.e_2> viewModelProvider;

    private VerifySubcomponent(PaymentSheetComponent paymentSheetComponent, Xb.c_2 arguments) {
        this.component = paymentSheetComponent;
        this.arguments = arguments;
        // The arguments are wrapped by Kd.e_2.a so they can be passed to Yb.k_2 alongside the
        // other providers.
        this.argumentsFactory = Kd.e_2.a(arguments);
        this.sessionProvider = Kd.d_2.b(new ac.d_2(paymentSheetComponent.stripeRepositoryProvider, paymentSheetComponent.requestOptionsProvider));
        this.linkPayloadProvider = Kd.d_2.b(new cc.h_2(paymentSheetComponent.uiContextRepository, paymentSheetComponent.workFlowProvider, paymentSheetComponent.customerRepositoryHolder, this.sessionProvider, paymentSheetComponent.requestOptionsProvider, paymentSheetComponent.localeProvider));
        this.viewModelProvider = Kd.d_2.b(new Zb.b_2(paymentSheetComponent.paymentRepository, paymentSheetComponent.analyticsRequestFactory, paymentSheetComponent.requestOptionsProvider, paymentSheetComponent.stripeRepositoryProvider));
        // Built last because it reads argumentsFactory, linkPayloadProvider and viewModelProvider,
        // all assigned above.
        this.stateProvider = Kd.d_2.b(new Yb.k_2(this.argumentsFactory, this.linkPayloadProvider, paymentSheetComponent.settingsCacheProvider, this.viewModelProvider));
    }

    public VerifySubcomponent(PaymentSheetComponent paymentSheetComponent, Xb.c_2 arguments, int i) {
        this(paymentSheetComponent, arguments);
    }

    @Override
    public final Xb.c_2 a() {
        return this.arguments;
    }

    @Override
    public final fc.d_2 b() {
        // Creates a new fc.d_2 per call but queries the same stateProvider and viewModelProvider
        // that c() and the fields use.
        return new fc.d_2(this.arguments, this.stateProvider.get(), this.viewModelProvider.get(), this.component.stripeRepositoryProvider.get());
    }

    @Override
    public final Yb.j_2 c() {
        return this.stateProvider.get();
    }
}
