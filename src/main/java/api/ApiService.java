/*
 * Declares the Retrofit HTTP endpoints the app calls: auth, bookings and payment intents, products
 * and search, destinations, purchases, config and push subscription. Each method ends with a
 * Continuation, so Retrofit runs it as a Kotlin suspend call whose Object return carries a
 * Response<T>. A non-2xx reply comes back as a Response with no parsed body instead of an
 * exception; only network or conversion failures are thrown. Most calls send the session in the
 * token header and an identifier in the device header. registerUser, login, deviceLogin,
 * resetPassword and redeemCode send only a JSON body, and getConfig sends only device. Retrofit
 * leaves out any header or query argument passed as null.
 */
package api;

import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemRequest;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemResponse;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.resetPassword.ResetPasswordRequest;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.signUp.SignUpRequest;
import com.ralvaren.ralvaren.app.feature.auth.domain.model.skipLogin.SkipLoginRequest;
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingRedeem.BookingRedeemResponse;
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse;
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Request;
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response;
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse;
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem;
import com.ralvaren.ralvaren.app.feature.purchases.domain.model.PurchasesResponse;
import com.ralvaren.ralvaren.app.feature.splash.domain.ConfigResponseItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import payments.PaymentIntentRequest;
import app.push.PushSubscriptionRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The reply is parsed as a StripeResponse, so callers should read response.body() only after
     * isSuccessful() is true, because an error reply leaves the body null.
     */
    @POST(value = "/api/node/v3/bookings/payment-intents")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object createPaymentIntent(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Body()
    PaymentIntentRequest request,
    Continuation<? super Response<StripeResponse>> continuation);

    /**
     * Shares the v3 bookings path with createPaymentIntent, one level up. The body is serialized
     * by the JSON converter and the reply maps to BookingsV3Response.
     */
    @POST(value = "/api/node/v3/bookings")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object createBooking(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Body()
    BookingsV3Request request,
    Continuation<? super Response<BookingsV3Response>> continuation);

    /**
     * Returns the same User type as login and deviceLogin, so all three account calls yield a user
     * object of one shape.
     */
    @POST(value = "/api/node/v2/auth/register")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object registerUser(@Body()
    SignUpRequest request,
    Continuation<? super Response<User>> continuation);

    @POST(value = "/api/node/v2/auth/login")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object login(@Body()
    LoginRequest request,
    Continuation<? super Response<User>> continuation);

    /**
     * Posts a SkipLoginRequest instead of credentials, and like login it needs no token header.
     */
    @POST(value = "/api/node/v2/auth/deviceLogin")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object deviceLogin(@Body()
    SkipLoginRequest request,
    Continuation<? super Response<User>> continuation);

    /**
     * The reply is typed as Unit, so any body is discarded and only the status code tells success
     * from failure.
     */
    @POST(value = "/api/node/v2/auth/reset")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object resetPassword(@Body()
    ResetPasswordRequest request,
    Continuation<? super Response<Unit>> continuation);

    @POST(value = "/api/node/v2/auth/redeem")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object redeemCode(@Body()
    RedeemRequest request,
    Continuation<? super Response<RedeemResponse>> continuation);

    /**
     * Retrofit substitutes reference_code into the path and URL-encodes it. A null value makes
     * Retrofit throw before any request is sent. The reply is a JSON array of tickets.
     */
    @GET(value = "/api/node/v2/bookings/tickets/{reference_code}")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getBookingTickets(@Path(value = "reference_code")
    java.lang.String reference_code, @Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<List<BookingTicketsResponse>>> continuation);

    /**
     * The code is placed in the path exactly as passed. Because encoded is not set, Retrofit
     * percent-encodes reserved characters in it, including slashes.
     */
    @GET(value = "/api/node/v2/bookings/redeem/{redeem_deep_linking_encrypted_code}")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getBookingRedeem(@Path(value = "redeem_deep_linking_encrypted_code")
    java.lang.String redeem_deep_linking_encrypted_code, @Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<BookingRedeemResponse>> continuation);

    /**
     * reload is a nullable Boolean. Null drops the query parameter, while true or false sends
     * reload=true or reload=false.
     */
    @GET(value = "/api/node/v2/products/{sku}")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getProductDetails(@Path(value = "sku")
    java.lang.String sku, @Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Query(value = "reload")
    java.lang.Boolean reload,
    Continuation<? super Response<ProductDetailsResponseItem>> continuation);

    /**
     * Every filter follows the same rule: a null argument is omitted. With all filters null the
     * request is just /api/node/v2/products plus the two headers. The coordinates are sent as
     * their Double string form, for example userLon=23.7&userLat=37.9.
     */
    @GET(value = "/api/node/v2/products")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getProducts(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Query(value = "featured")
    java.lang.String featured, @Query(value = "userLon")
    java.lang.Double userLon, @Query(value = "userLat")
    java.lang.Double userLat, @Query(value = "destinations")
    java.lang.String destinations, @Query(value = "interests")
    java.lang.String interests, @Query(value = "category")
    java.lang.String category,
    Continuation<? super Response<List<ProductResponse>>> continuation);

    /**
     * Shares the pushN path with unsubscribePush and differs only in method: this one is a POST
     * carrying a PushSubscriptionRequest body, the other a DELETE with headers only.
     */
    @POST(value = "/api/node/v2/services/pushN")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object subscribePush(@Body()
    PushSubscriptionRequest request, @Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<Unit>> continuation);

    /**
     * per_page and page are Strings, so the caller formats the numbers. The reply is a single
     * SearchProductsResponseItem rather than a list.
     */
    @GET(value = "/api/node/v2/products/search")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object searchProducts(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Query(value = "text")
    java.lang.String text, @Query(value = "per_page")
    java.lang.String per_page, @Query(value = "page")
    java.lang.String page,
    Continuation<? super Response<SearchProductsResponseItem>> continuation);

    /**
     * lang_id is a primitive int, so it is always sent, for example lang_id=2. This is the one
     * call that has the device header but no token.
     */
    @GET(value = "/api/node/v2/config")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getConfig(@Header(value = "device")
    java.lang.String device, @Query(value = "lang_id")
    int lang_id,
    Continuation<? super Response<ConfigResponseItem>> continuation);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. It matches the other routes only when the base URL ends at the root.
     */
    @GET(value = "api/node/v2/destinations")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getDestinations(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<DestinationsResponse>> continuation);

    /**
     * Response<Void> carries no body, so success must be judged from isSuccessful() or the status
     * code.
     */
    @DELETE(value = "/api/node/v2/auth/delete")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object deleteAccount(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<java.lang.Void>> continuation);

    @GET(value = "/api/node/v2/purchases")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getPurchases(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<List<PurchasesResponse>>> continuation);

    /**
     * fromDate and toDate go out in whatever format the caller uses. Either may be null, which
     * leaves that bound out of the query.
     */
    @GET(value = "/api/node/v2/products/{sku}/availability")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object getProductAvailability(@Path(value = "sku")
    java.lang.String sku, @Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device, @Query(value = "fromDate")
    java.lang.String fromDate, @Query(value = "toDate")
    java.lang.String toDate,
    Continuation<? super Response<List<ProductAvailabilityResponseItem>>> continuation);

    /**
     * A DELETE with no body: only the token and device headers travel with it.
     */
    @DELETE(value = "/api/node/v2/services/pushN")
    @Headers(value = {"Content-Type: application/json"})
    public abstract java.lang.Object unsubscribePush(@Header(value = "token")
    java.lang.String token, @Header(value = "device")
    java.lang.String device,
    Continuation<? super Response<Unit>> continuation);
}
