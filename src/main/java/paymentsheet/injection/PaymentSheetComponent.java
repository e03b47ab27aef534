/*
 * Builds the payment sheet's dependency graph in its constructor from a link module, a
 * coroutine-context module, a common module and the Application. Each field is created from those
 * inputs and from fields assigned earlier, with many stored after Kd.d_2.b, so the assignment
 * order follows the dependencies. It passes itself to three builder providers:
 * ConfirmSubcomponentBuilderProvider, FeatureSubcomponentBuilderProvider and
 * VerifySubcomponentBuilderProvider. The builders they return create subcomponents that read
 * fields such as requestOptionsProvider, stripeRepositoryProvider, uiContextRepository,
 * customerRepositoryHolder, localeProvider and settingsCacheProvider directly. Those fields must
 * be assigned before any subcomponent is built.
 */
package paymentsheet.injection;

import android.app.Application;
import android.content.res.Resources;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

import Ec.b0_2;
import Ec.c0_2;
import Ec.d0_2;
import Ec.e0_2;
import Ec.f0_2;
import Ec.g0_2;
import Ec.i0_2;
import Ec.j0_2;
import Ec.k0_2;

public final class PaymentSheetComponent {
    public final Application application;
    public final Ud.a_2<com.stripe.android.link.b_2> linkProvider;
    /**
     * Builder providers call component.self, which is this same instance, to construct their
     * builders.
     */
    public final PaymentSheetComponent self;
    public final g0_2 workFlowProvider;
    public final Ud.a_2<kd.a_2> analyticsProvider;
    public final Ud.a_2<Nc.c_2> confirmationProvider;
    public final Ud.a_2<ae.g_2> contextProvider;
    public final Kd.e_2 applicationContextFactory;
    public final Ud.a_2<Boolean> isEnabledProvider;
    public final Ud.a_2<Locale> localeProvider;
    public final Ud.a_2<EventReporter.Mode> eventReporterModeProvider;
    public final Ud.a_2<Boolean> workContextProvider;
    public final Ud.a_2<Za.d_2> stripeRepositoryProvider;
    public final Ud.a_2<ae.g_2> requestOptionsProvider;
    public final gb.l_2 paymentRepository;
    public final d0_2 requestHandler;
    public final f0_2 uiContextRepository;
    public final Ud.a_2<Set<String>> setProvider;
    public final lc.i_2 analyticsRequestFactory;
    public final Ud.a_2<com.stripe.android.paymentsheet.analytics.a_2> analyticsReporterProvider;
    public final Ud.a_2<String> stringProvider;
    public final Ud.a_2<ke.l_2<app.navbar.O_2, yc.i0_2>> stateProvider;
    public final Ud.a_2<ke.l_2<Vb.a_2, Vb.i_2>> linkStateProvider;
    public final lc.Q_2 customerRepositoryHolder;
    public final Mc.l_2 repositoryHolder;
    public final Ud.a_2<Mc.d_2> viewModelProvider;
    public final Ud.a_2<Resources> resourcesProvider;
    public final Ud.a_2<Xb.e_2> argumentsProvider;
    public final ConfirmSubcomponentBuilderProvider paymentSheetFactory;
    public final FeatureSubcomponentBuilderProvider factory;
    public final Ud.a_2<Yb.c_2> settingsProvider;
    public final Ud.a_2<Yb.a_2> settingsCacheProvider;

    /**
     * The int argument is ignored and only distinguishes this public constructor.
     */
    public PaymentSheetComponent(Wb.j_2 linkModule, cb.d_2 coroutineContextModule, cb.a_2 commonModule, Application application, int i) {
        this(linkModule, coroutineContextModule, commonModule, application);
    }

    private PaymentSheetComponent(Wb.j_2 linkModule, cb.d_2 coroutineContextModule, cb.a_2 commonModule, Application application) {
        this.self = this;
        this.application = application;
        // Unlike LinkPaymentComponent, the event reporter mode comes from the constant i0_2.a_2.a
        // rather than from a module.
        this.eventReporterModeProvider = Kd.d_2.b(i0_2.a_2.a);
        this.workContextProvider = Kd.d_2.b(c0_2.a_2.a);
        // Needs workContextProvider from the line above; paymentRepository two lines down needs
        // this provider and requestOptionsProvider.
        this.stripeRepositoryProvider = Kd.d_2.b(new cb.c_2(commonModule, this.workContextProvider));
        this.requestOptionsProvider = Kd.d_2.b(new cb.f_2(coroutineContextModule));
        this.paymentRepository = new gb.l_2(this.stripeRepositoryProvider, this.requestOptionsProvider);
        // Wraps the Application itself as the context input for the request handler, string,
        // state, link-state, resources and settings providers below.
        this.applicationContextFactory = Kd.e_2.a(application);
        this.requestHandler = new d0_2(this.applicationContextFactory);
        this.uiContextRepository = new f0_2(this.requestHandler);
        // The string set comes from the constant k0_2.a_2.a, so this graph takes no set from its
        // caller.
        this.setProvider = Kd.d_2.b(k0_2.a_2.a);
        this.analyticsRequestFactory = new lc.i_2(this.applicationContextFactory, this.uiContextRepository, this.setProvider);
        this.analyticsReporterProvider = Kd.d_2.b(new com.stripe.android.paymentsheet.analytics.b_2(this.eventReporterModeProvider, this.paymentRepository, this.analyticsRequestFactory, Bc.b_2.a_2.a, this.requestOptionsProvider));
        this.stringProvider = Kd.d_2.b(new b0_2(this.applicationContextFactory));
        this.stateProvider = Kd.d_2.b(new e0_2(this.applicationContextFactory, this.requestOptionsProvider));
        // The link module is used only here, together with the application context and the
        // repository provider.
        this.linkStateProvider = Kd.d_2.b(new Wb.k_2(linkModule, this.applicationContextFactory, this.stripeRepositoryProvider));
        this.customerRepositoryHolder = new lc.Q_2(this.applicationContextFactory, this.uiContextRepository, this.requestOptionsProvider, this.setProvider, this.analyticsRequestFactory, this.paymentRepository, this.stripeRepositoryProvider);
        // Needs customerRepositoryHolder from the line above, so these two assignments cannot
        // swap.
        this.repositoryHolder = new Mc.l_2(this.customerRepositoryHolder, this.requestHandler, this.requestOptionsProvider);
        this.viewModelProvider = Kd.d_2.b(new Mc.e_2(this.customerRepositoryHolder, this.requestHandler, this.stripeRepositoryProvider, this.requestOptionsProvider, this.setProvider));
        this.resourcesProvider = Kd.d_2.b(new ld.b_2(this.applicationContextFactory));
        this.analyticsProvider = Kd.d_2.b(new ld.c_2(this.resourcesProvider));
        // This provider is held only as a local, so argumentsProvider is its only owner;
        // VerifySubcomponent instances therefore come only through that path.
        VerifySubcomponentBuilderProvider verifySubcomponentBuilderProvider = new VerifySubcomponentBuilderProvider(this);
        this.argumentsProvider = Kd.d_2.b(new Xb.g_2(verifySubcomponentBuilderProvider));
        // Takes eleven inputs, including argumentsProvider from the line above and
        // analyticsReporterProvider, so it has to come after all of them.
        this.confirmationProvider = Kd.d_2.b(new Nc.k_2(this.stringProvider, this.stateProvider, this.linkStateProvider, this.repositoryHolder, Fc.i_2.a_2.a, this.viewModelProvider, this.analyticsProvider, this.stripeRepositoryProvider, this.analyticsReporterProvider, this.requestOptionsProvider, new Nc.b_2(this.argumentsProvider)));
        // The coroutine-context module is used twice: here, and earlier for
        // requestOptionsProvider.
        this.contextProvider = Kd.d_2.b(new cb.e_2(coroutineContextModule));
        this.workFlowProvider = new g0_2(this.requestHandler);
        this.paymentSheetFactory = new ConfirmSubcomponentBuilderProvider(this);
        // The confirm builder provider from the previous line is the first input, so
        // ConfirmSubcomponent instances are reached through linkProvider.
        this.linkProvider = Kd.d_2.b(new Xb.j_2(this.paymentSheetFactory, new Xb.a_2(this.customerRepositoryHolder)));
        this.isEnabledProvider = Kd.d_2.b(j0_2.a_2.a);
        // FeatureSubcomponentBuilderProvider is stored but not given to any provider in this
        // constructor.
        this.factory = new FeatureSubcomponentBuilderProvider(this);
        this.localeProvider = Kd.d_2.b(new cb.b_2(commonModule));
        this.settingsProvider = Kd.d_2.b(new Yb.d_2(this.applicationContextFactory));
        // The settings cache is built last from settingsProvider; VerifySubcomponent reads it
        // directly from this field.
        this.settingsCacheProvider = Kd.d_2.b(new Yb.b_2(this.settingsProvider));
    }
}
