/*
 * Created by FeatureSubcomponentBuilder with the dependencies and flag that were set on it. Each
 * a() call reads the analytics, resources and request-options providers of the parent component at
 * call time. It wraps the resources and request options in a new od.a_2, then returns a new Dc.l_2
 * with the application, dependencies, analytics, that wrapper and the flag.
 */
package paymentsheet.injection;

import android.app.Application;
import android.content.res.Resources;

import Ec.T_2;

public final class FeatureSubcomponent implements T_2 {
    public final PaymentSheetComponent component;
    public final Hc.a_2 dependencies;
    public final ye.g_2<Boolean> flag;

    private FeatureSubcomponent(PaymentSheetComponent paymentSheetComponent, Hc.a_2 dependencies, ye.g_2<Boolean> flag) {
        this.component = paymentSheetComponent;
        this.dependencies = dependencies;
        this.flag = flag;
    }

    public FeatureSubcomponent(PaymentSheetComponent paymentSheetComponent, Hc.a_2 dependencies, ye.g_2 flag, int i) {
        this(paymentSheetComponent, dependencies, flag);
    }

    /**
     * Providers are queried on every call rather than once at construction, so each result
     * reflects what those providers return now.
     */
    @Override
    public final Dc.l_2 a() {
        Application application = this.component.application;
        kd.a_2 analytics = this.component.analyticsProvider.get();
        Resources resources = this.component.resourcesProvider.get();
        return new Dc.l_2(application, this.dependencies, analytics, new od.a_2(resources, this.component.requestOptionsProvider.get()), this.flag);
    }
}
