/*
 * Forwards each completed text change of a StripeEditText to the object in its Q field by calling
 * that object's a method with the text. A null Editable is passed as an empty string. The two
 * other TextWatcher callbacks do nothing.
 */
package payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.stripe.android.view.StripeEditText;

public final class StripeEditTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable s) {
        // Q is read on every change, so an object set later receives later edits; while Q is null,
        // nothing is called.
        StripeEditText.a_2 listener = this.editText.Q;
        if (listener != null) {
            String value = s != null ? s.toString() : null;
            String text = value != null ? value : "";
            listener.a(text);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final  StripeEditText editText;

    public StripeEditTextWatcher( StripeEditText editText) {
        super();
        this.editText = editText;
    }
}
