/*
 * Settles a JavaScript dialog's JsResult when a button is clicked. An actionType of 0 confirms and
 * any other value cancels; which is ignored. A null JsResult makes the click do nothing.
 */
package payment;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public JsDialogClickListener(JsResult jsResult, int type) {
        this.actionType = type;
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.actionType) {
            case 0:
                this.dialogOnClick(this.jsResult);
                break;
            default:
                this.negativeOnClick(this.jsResult);
        }
    }

    public final JsResult jsResult;

    public final int actionType;

    private final void dialogOnClick(JsResult jsResult) {
        if (jsResult != null) {
            jsResult.confirm();
        }
    }

    private final void negativeOnClick(JsResult jsResult) {
        if (jsResult != null) {
            jsResult.cancel();
        }
    }
}
