/*
 * Gson type token for List<PurchasesModel>, used by loadPurchasesCache to parse the cached JSON.
 */
package purchases;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.purchases.model.PurchasesModel;

public final class PurchaseListType extends TypeToken<List<? extends PurchasesModel>> {

    public PurchaseListType() {
        super();
    }
}
