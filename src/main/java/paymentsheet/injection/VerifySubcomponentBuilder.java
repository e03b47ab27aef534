/*
 * Fluent builder for VerifySubcomponent: a() stores the arguments and returns this, and d() hands
 * them with their class to Kd.g_2.a before creating the subcomponent. a() has to run before d().
 */
package paymentsheet.injection;

public final class VerifySubcomponentBuilder implements ac.b_2.a_2 {
    public Xb.c_2 arguments;
    public final PaymentSheetComponent component;

    private VerifySubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    public VerifySubcomponentBuilder(PaymentSheetComponent paymentSheetComponent, int i) {
        this(paymentSheetComponent);
    }

    @Override
    public final ac.b_2.a_2 a(Xb.c_2 arguments) {
        // getClass() on null throws NullPointerException, so a null argument is rejected here
        // before it is stored.
        arguments.getClass();
        this.arguments = arguments;
        return this;
    }

    @Override
    public final ac.b_2 d() {
        Kd.g_2.a(Xb.c_2.class, this.arguments);
        return new VerifySubcomponent(this.component, this.arguments, 0);
    }
}
