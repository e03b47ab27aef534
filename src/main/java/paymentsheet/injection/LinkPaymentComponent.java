/*
 * Builds a dependency graph entirely in its constructor from three modules, an Application used as
 * a Context, and a set of strings. Each field is a provider or factory made from those inputs and
 * from fields assigned above it, and many are stored only after passing through Kd.d_2.b. The
 * assignment order therefore follows the dependencies: a line moved above a field it reads through
 * this would see null. The component also hands itself to z_2, ComponentProviderA and
 * ComponentProviderB; the two providers read its self field from get() to build further objects.
 */
package paymentsheet.injection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import java.util.Locale;
import java.util.Set;

import Ec.V_2;
import Ec.W_2;
import Ec.c0_2;
import Ec.d0_2;
import Ec.e0_2;
import Ec.f0_2;
import Ec.g0_2;
import Ec.z_2;

public final class LinkPaymentComponent {
    public final Ud.a_2<com.stripe.android.link.b_2> linkProvider;
    /**
     * Points back to this instance; ComponentProviderA and ComponentProviderB pass component.self
     * into the objects they create.
     */
    public final LinkPaymentComponent self;
    public final Ud.a_2<kd.a_2> analyticsProvider;
    public final Kd.e_2 contextFactory;
    public final Ud.a_2<Locale> localeProvider;
    public final Context context;
    public final Ud.a_2<ae.g_2> requestOptionsProvider;
    public final Ud.a_2<ke.l_2<app.navbar.O_2, yc.i0_2>> stateProvider;
    public final Ud.a_2<EventReporter.Mode> eventReporterModeProvider;
    public final Ud.a_2<Boolean> workContextProvider;
    public final Ud.a_2<Za.d_2> stripeRepositoryProvider;
    public final gb.l_2 paymentRepository;
    public final d0_2 requestHandler;
    public final f0_2 uiContextRepository;
    public final Kd.e_2 setProvider;
    public final lc.i_2 analyticsRequestFactory;
    public final Ud.a_2<com.stripe.android.paymentsheet.analytics.a_2> analyticsReporterProvider;
    public final lc.Q_2 customerRepositoryHolder;
    public final Ud.a_2<Mc.d_2> viewModelProvider;
    public final Ud.a_2<Resources> resourcesProvider;
    public final z_2 confirmBuilderProvider;
    public final Ud.a_2<Xb.e_2> argumentsProvider;
    public final ComponentProviderB componentProviderB;
    public final g0_2 workFlowProvider;
    public final Ud.a_2<Yb.c_2> settingsProvider;
    public final Ud.a_2<Yb.a_2> settingsCacheProvider;

    /**
     * Application is a Context, so it is passed on as the Context; the raw Set reaches the private
     * constructor as Set<String> without a check.
     */
    public LinkPaymentComponent(V_2 eventReporterModule, cb.d_2 coroutineContextModule, cb.a_2 commonModule, Application application, Set set) {
        this(eventReporterModule, coroutineContextModule, commonModule, (Context) application, set);
    }

    private LinkPaymentComponent(V_2 eventReporterModule, cb.d_2 coroutineContextModule, cb.a_2 commonModule, Context context, Set<String> set) {
        // Assigned first so that every provider given this below can already reach self.
        this.self = this;
        this.context = context;
        // The Context wrapped here is the input for the state, request, analytics-factory,
        // customer, resources and settings providers built further down.
        this.contextFactory = Kd.e_2.a(context);
        this.requestOptionsProvider = Kd.d_2.b(new cb.f_2(coroutineContextModule));
        this.stateProvider = Kd.d_2.b(new e0_2(this.contextFactory, this.requestOptionsProvider));
        this.eventReporterModeProvider = Kd.d_2.b(new W_2(eventReporterModule));
        this.workContextProvider = Kd.d_2.b(c0_2.a_2.a);
        // Needs workContextProvider, assigned one line above; paymentRepository on the next line
        // needs this provider in turn.
        this.stripeRepositoryProvider = Kd.d_2.b(new cb.c_2(commonModule, this.workContextProvider));
        this.paymentRepository = new gb.l_2(this.stripeRepositoryProvider, this.requestOptionsProvider);
        this.requestHandler = new d0_2(this.contextFactory);
        this.uiContextRepository = new f0_2(this.requestHandler);
        // Wraps the caller's set; PaymentSheetComponent instead takes its set provider from a
        // constant.
        this.setProvider = Kd.e_2.a(set);
        this.analyticsRequestFactory = new lc.i_2(this.contextFactory, this.uiContextRepository, this.setProvider);
        // Reads four earlier fields (event reporter mode, payment repository, analytics request
        // factory and request options), so it cannot move above any of them.
        this.analyticsReporterProvider = Kd.d_2.b(new com.stripe.android.paymentsheet.analytics.b_2(this.eventReporterModeProvider, this.paymentRepository, this.analyticsRequestFactory, Bc.b_2.a_2.a, this.requestOptionsProvider));
        this.customerRepositoryHolder = new lc.Q_2(this.contextFactory, this.uiContextRepository, this.requestOptionsProvider, this.setProvider, this.analyticsRequestFactory, this.paymentRepository, this.stripeRepositoryProvider);
        // Combines customerRepositoryHolder, requestHandler, stripeRepositoryProvider,
        // requestOptionsProvider and setProvider, all of which are assigned above.
        this.viewModelProvider = Kd.d_2.b(new Mc.e_2(this.customerRepositoryHolder, this.requestHandler, this.stripeRepositoryProvider, this.requestOptionsProvider, this.setProvider));
        this.resourcesProvider = Kd.d_2.b(new ld.b_2(this.contextFactory));
        // analyticsProvider is built from resourcesProvider, so the two lines must keep this
        // order.
        this.analyticsProvider = Kd.d_2.b(new ld.c_2(this.resourcesProvider));
        // z_2 receives this while argumentsProvider, localeProvider and the settings providers are
        // still unassigned.
        this.confirmBuilderProvider = new z_2(this);
        this.linkProvider = Kd.d_2.b(new Xb.j_2(this.confirmBuilderProvider, new Xb.a_2(this.customerRepositoryHolder)));
        // Kept only as a local, so it is reachable afterwards solely through argumentsProvider.
        ComponentProviderA componentProviderA = new ComponentProviderA(this);
        this.argumentsProvider = Kd.d_2.b(new Xb.g_2(componentProviderA));
        this.componentProviderB = new ComponentProviderB(this);
        this.workFlowProvider = new g0_2(this.requestHandler);
        this.localeProvider = Kd.d_2.b(new cb.b_2(commonModule));
        this.settingsProvider = Kd.d_2.b(new Yb.d_2(this.contextFactory));
        // The settings cache provider is built from settingsProvider, assigned just above.
        this.settingsCacheProvider = Kd.d_2.b(new Yb.b_2(this.settingsProvider));
    }
}
