/*
 * Binds the address-entry form: it inflates an address layout straight into a caller-supplied
 * parent, then looks up the country picker, seven text fields and seven text-input wrappers inside
 * that parent and hands them to a holder object. The lookups run in a fixed order, and the first
 * one that finds nothing decides which resource name goes into the thrown exception, so a partly
 * broken layout fails at once instead of yielding a holder with null fields. The parent itself
 * becomes the holder's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CountryTextInputLayout;
import com.stripe.android.view.StripeEditText;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder of direct references to the form's views; every field is final and set once by the
 * private constructor, so instances come only from inflate.
 */
public final class AddressFormBinding implements ViewBinding
{
    /**
     * The parent passed to inflate, not a freshly inflated child view; getRoot returns it.
     */
    public final View root;
    public final CountryTextInputLayout countryLayout;
    /**
     * Each StripeEditText below pairs with the TextInputLayout of the same field further down;
     * inflate makes the pairing from matching resource ids, for example et_city_aaw with
     * tl_city_aaw.
     */
    public final StripeEditText nameField;
    public final StripeEditText line1Field;
    public final StripeEditText line2Field;
    public final StripeEditText cityField;
    public final StripeEditText postalField;
    public final StripeEditText stateField;
    public final StripeEditText phoneField;
    public final TextInputLayout nameLayout;
    public final TextInputLayout line1Layout;
    public final TextInputLayout line2Layout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout postalLayout;
    public final TextInputLayout stateLayout;
    public final TextInputLayout phoneLayout;

    /**
     * Parameter order (name, line1, line2, city, postal, state, phone) differs from the lookup
     * order in inflate, so a call must match this list by position rather than follow the lookups.
     */
    private AddressFormBinding(final View root, final CountryTextInputLayout countryLayout, final StripeEditText nameField, final StripeEditText line1Field, final StripeEditText line2Field, final StripeEditText cityField, final StripeEditText postalField, final StripeEditText stateField, final StripeEditText phoneField, final TextInputLayout nameLayout, final TextInputLayout line1Layout, final TextInputLayout line2Layout, final TextInputLayout cityLayout, final TextInputLayout postalLayout, final TextInputLayout stateLayout, final TextInputLayout phoneLayout) {
        this.root = root;
        this.countryLayout = countryLayout;
        this.nameField = nameField;
        this.line1Field = line1Field;
        this.line2Field = line2Field;
        this.cityField = cityField;
        this.postalField = postalField;
        this.stateField = stateField;
        this.phoneField = phoneField;
        this.nameLayout = nameLayout;
        this.line1Layout = line1Layout;
        this.line2Layout = line2Layout;
        this.cityLayout = cityLayout;
        this.postalLayout = postalLayout;
        this.stateLayout = stateLayout;
        this.phoneLayout = phoneLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    /**
     * Returns a holder over views attached under viewGroup. It throws NullPointerException with
     * the message parent when viewGroup is null, and with the missing view's resource name when a
     * lookup fails.
     */
    public static AddressFormBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the layout's views to viewGroup, which is why
            // every lookup below searches viewGroup and the return value is not kept.
            layoutInflater.inflate(R.layout.stripe_address_widget, viewGroup);
            // findChildViewById returns null when no child under viewGroup carries the id. A view
            // with the right id but the wrong class fails at the cast with ClassCastException
            // rather than with the message below.
            final CountryTextInputLayout countryTextInputLayout = (CountryTextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.country_autocomplete_aaw);
            // Set by whichever else branch first sees a null, so it always holds exactly one id
            // when the throw below runs. Only the first failing lookup is reported: if both
            // et_city_aaw and tl_state_aaw were absent, the city branch runs and the state check
            // is never reached.
            int missingId;
            if (countryTextInputLayout != null) {
                final StripeEditText stripeEditText = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_address_line_one_aaw);
                if (stripeEditText != null) {
                    final StripeEditText stripeEditText2 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_address_line_two_aaw);
                    if (stripeEditText2 != null) {
                        final StripeEditText stripeEditText3 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_city_aaw);
                        if (stripeEditText3 != null) {
                            final StripeEditText stripeEditText4 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_name_aaw);
                            if (stripeEditText4 != null) {
                                final StripeEditText stripeEditText5 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_phone_number_aaw);
                                if (stripeEditText5 != null) {
                                    final StripeEditText stripeEditText6 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_postal_code_aaw);
                                    if (stripeEditText6 != null) {
                                        final StripeEditText stripeEditText7 = (StripeEditText)ViewBindings.findChildViewById(viewGroup, R.id.et_state_aaw);
                                        if (stripeEditText7 != null) {
                                            final TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_address_line1_aaw);
                                            if (textInputLayout != null) {
                                                final TextInputLayout textInputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_address_line2_aaw);
                                                if (textInputLayout2 != null) {
                                                    final TextInputLayout textInputLayout3 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_city_aaw);
                                                    if (textInputLayout3 != null) {
                                                        final TextInputLayout textInputLayout4 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_name_aaw);
                                                        if (textInputLayout4 != null) {
                                                            final TextInputLayout textInputLayout5 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_phone_number_aaw);
                                                            if (textInputLayout5 != null) {
                                                                final TextInputLayout textInputLayout6 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_postal_code_aaw);
                                                                if (textInputLayout6 != null) {
                                                                    final TextInputLayout textInputLayout7 = (TextInputLayout)ViewBindings.findChildViewById(viewGroup, R.id.tl_state_aaw);
                                                                    if (textInputLayout7 != null) {
                                                                        // Reached only when all fifteen lookups succeed.
                                                                        // stripeEditText4 is the name field and
                                                                        // textInputLayout5 the phone wrapper; both are
                                                                        // placed to match the constructor's order.
                                                                        return new AddressFormBinding(viewGroup, countryTextInputLayout, stripeEditText4, stripeEditText, stripeEditText2, stripeEditText3, stripeEditText6, stripeEditText7, stripeEditText5, textInputLayout4, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout6, textInputLayout7, textInputLayout5);
                                                                    }
                                                                    else {
                                                                        missingId = R.id.tl_state_aaw;
                                                                    }
                                                                }
                                                                else {
                                                                    missingId = R.id.tl_postal_code_aaw;
                                                                }
                                                            }
                                                            else {
                                                                missingId = R.id.tl_phone_number_aaw;
                                                            }
                                                        }
                                                        else {
                                                            missingId = R.id.tl_name_aaw;
                                                        }
                                                    }
                                                    else {
                                                        missingId = R.id.tl_city_aaw;
                                                    }
                                                }
                                                else {
                                                    missingId = R.id.tl_address_line2_aaw;
                                                }
                                            }
                                            else {
                                                missingId = R.id.tl_address_line1_aaw;
                                            }
                                        }
                                        else {
                                            missingId = R.id.et_state_aaw;
                                        }
                                    }
                                    else {
                                        missingId = R.id.et_postal_code_aaw;
                                    }
                                }
                                else {
                                    missingId = R.id.et_phone_number_aaw;
                                }
                            }
                            else {
                                missingId = R.id.et_name_aaw;
                            }
                        }
                        else {
                            missingId = R.id.et_city_aaw;
                        }
                    }
                    else {
                        missingId = R.id.et_address_line_two_aaw;
                    }
                }
                else {
                    missingId = R.id.et_address_line_one_aaw;
                }
            }
            else {
                missingId = R.id.country_autocomplete_aaw;
            }
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the missing view in readable terms.
            throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(missingId)));
        }
        // A null parent is rejected without inflating anything, because the layout would have
        // nowhere to attach.
        throw new NullPointerException("parent");
    }
}
