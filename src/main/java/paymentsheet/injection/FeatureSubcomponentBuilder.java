/*
 * Fluent builder for FeatureSubcomponent: e stores the flag, f stores the dependencies, and both
 * return this so calls can be chained. The setters have to run before d(), which hands each field
 * together with its class to Kd.g_2.a and then builds the subcomponent.
 */
package paymentsheet.injection;

import Ec.T_2;

public final class FeatureSubcomponentBuilder implements T_2.a_2 {
    public Hc.a_2 dependencies;
    public ye.g_2<Boolean> flag;
    public final PaymentSheetComponent component;

    private FeatureSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    public FeatureSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent, int i) {
        this(paymentSheetComponent);
    }

    @Override
    public final T_2 d() {
        Kd.g_2.a(Hc.a_2.class, this.dependencies);
        Kd.g_2.a(ye.g_2.class, this.flag);
        // The fields stay mutable after d(), so a reused builder produces subcomponents that carry
        // the latest values set.
        return new FeatureSubcomponent(this.component, this.dependencies, this.flag, 0);
    }

    @Override
    public final T_2.a_2 e(ye.g_2 flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public final T_2.a_2 f(Hc.a_2 dependencies) {
        this.dependencies = dependencies;
        return this;
    }
}
