/*
 * Inflates the multi-line card form into a CardMultilineWidget and binds its four entry fields
 * (number, CVC, expiry, postal code), the second-row container and the four input wrappers around
 * those fields. Lookups run in a fixed order, and each failure throws at once with that view's
 * resource name, so the holder is only built when all nine views exist. The widget serves as both
 * the inflation parent and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CardNumberTextInputLayout;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;
import com.stripe.android.view.PostalCodeEditText;

import com.stripe.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder of final references to the card form's views, created only through inflate.
 */
public final class CardMultilineBinding implements ViewBinding
{
    public final View root;
    public final CardNumberEditText numberField;
    public final CvcEditText cvcField;
    public final ExpiryDateEditText expiryField;
    public final PostalCodeEditText postalField;
    public final LinearLayout layout;
    /**
     * The number field's wrapper has its own CardNumberTextInputLayout type, while the other three
     * wrappers are plain TextInputLayout.
     */
    public final CardNumberTextInputLayout numberLayout;
    public final TextInputLayout expiryLayout;
    public final TextInputLayout postalLayout;
    public final TextInputLayout cvcLayout;

    /**
     * Wrappers are ordered number, expiry, postal, cvc here, which differs from the lookup order
     * in inflate (number, cvc, expiry, postal).
     */
    private CardMultilineBinding(final View root, final CardNumberEditText numberField, final CvcEditText cvcField, final ExpiryDateEditText expiryField, final PostalCodeEditText postalField, final LinearLayout layout, final CardNumberTextInputLayout numberLayout, final TextInputLayout expiryLayout, final TextInputLayout postalLayout, final TextInputLayout cvcLayout) {
        this.root = root;
        this.numberField = numberField;
        this.cvcField = cvcField;
        this.expiryField = expiryField;
        this.postalField = postalField;
        this.layout = layout;
        this.numberLayout = numberLayout;
        this.expiryLayout = expiryLayout;
        this.postalLayout = postalLayout;
        this.cvcLayout = cvcLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
    
    public static CardMultilineBinding inflate(final LayoutInflater layoutInflater, final CardMultilineWidget cardMultilineWidget) {
        // The layout is attached to cardMultilineWidget, so the returned view is not needed and
        // the lookups search the widget.
        layoutInflater.inflate(R.layout.stripe_card_multiline_widget, cardMultilineWidget);
        // Each step below descends one level. A null at any depth falls into that level's else and
        // throws, so all later lookups are skipped.
        final CardNumberEditText cardNumberEditText = (CardNumberEditText)ViewBindings.findChildViewById(cardMultilineWidget, R.id.et_card_number);
        if (cardNumberEditText != null) {
            final CvcEditText cvcEditText = (CvcEditText)ViewBindings.findChildViewById(cardMultilineWidget, R.id.et_cvc);
            if (cvcEditText != null) {
                final ExpiryDateEditText expiryDateEditText = (ExpiryDateEditText)ViewBindings.findChildViewById(cardMultilineWidget, R.id.et_expiry);
                if (expiryDateEditText != null) {
                    final PostalCodeEditText postalCodeEditText = (PostalCodeEditText)ViewBindings.findChildViewById(cardMultilineWidget, R.id.et_postal_code);
                    if (postalCodeEditText != null) {
                        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(cardMultilineWidget, R.id.second_row_layout);
                        if (linearLayout != null) {
                            final CardNumberTextInputLayout cardNumberTextInputLayout = (CardNumberTextInputLayout)ViewBindings.findChildViewById(cardMultilineWidget, R.id.tl_card_number);
                            if (cardNumberTextInputLayout != null) {
                                // textInputLayout is the CVC wrapper and textInputLayout2 the
                                // expiry wrapper; their numbering follows the lookup order, not
                                // the constructor order.
                                final TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(cardMultilineWidget, R.id.tl_cvc);
                                if (textInputLayout != null) {
                                    final TextInputLayout textInputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(cardMultilineWidget, R.id.tl_expiry);
                                    if (textInputLayout2 != null) {
                                        final TextInputLayout textInputLayout3 = (TextInputLayout)ViewBindings.findChildViewById(cardMultilineWidget, R.id.tl_postal_code);
                                        if (textInputLayout3 != null) {
                                            // textInputLayout goes last because the constructor
                                            // takes the CVC wrapper as its final argument.
                                            return new CardMultilineBinding(cardMultilineWidget, cardNumberEditText, cvcEditText, expiryDateEditText, postalCodeEditText, linearLayout, cardNumberTextInputLayout, textInputLayout2, textInputLayout3, textInputLayout);
                                        }
                                        else {
                                            // getResourceName gives the package:type/name form of
                                            // the id, so each message names the absent view.
                                            throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.tl_postal_code)));
                                        }
                                    }
                                    else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.tl_expiry)));
                                    }
                                }
                                else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.tl_cvc)));
                                }
                            }
                            else {
                                throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.tl_card_number)));
                            }
                        }
                        else {
                            throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.second_row_layout)));
                        }
                    }
                    else {
                        throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.et_postal_code)));
                    }
                }
                else {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.et_expiry)));
                }
            }
            else {
                throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.et_cvc)));
            }
        }
        else {
            // The card-number field is checked first, so a layout missing every view reports
            // et_card_number.
            throw new NullPointerException("Missing required view with ID: ".concat(cardMultilineWidget.getResources().getResourceName(R.id.et_card_number)));
        }
    }
}
