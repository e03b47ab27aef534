/*
 * Gson type token that keeps the List<ErrorResponse> element type at runtime for parsing.
 */
package api;

import com.ralvaren.ralvaren.app.core.api.ErrorResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ErrorResponseListType extends TypeToken<List<? extends ErrorResponse>> {

    public ErrorResponseListType() {
        super();
    }
}
