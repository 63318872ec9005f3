/*
 * Callback that receives a Request together with an integer result value.
 */
package app.continuation;

import app.request.Request;

public interface ResultCallback {
    void onResult(Request request, int i);
}
