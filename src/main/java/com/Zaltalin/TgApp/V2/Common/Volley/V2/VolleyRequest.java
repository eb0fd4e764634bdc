/*
 * Wraps a Volley JsonRequest so that a caller passes a URL, headers, an optional JSON body and a
 * tag. The caller then receives either a JSONObject or an error split into its raw body, the
 * Volley message and the server's "message" field. getAsync and postAsync both go through send,
 * which builds the request, attaches the headers from IHeaders and adds it to the single queue
 * held by ClassApplication. The tag travels with the request, so requests can be cancelled by it
 * and onRequestSuccess can tell concurrent requests apart.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V2;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Sends a JSON request through the application's queue and hands the answer to the callback on the
 * main thread. An answer that is a JSON array reaches the callback as {"[]": array}.
 */
public class VolleyRequest {
    /**
     * Receives the answers of every request sent through this instance, so one instance can serve
     * several tags.
     */
    private final IRequestCallback callback;

    public VolleyRequest(IRequestCallback callback) {
        this.callback = callback;
    }

    public void getAsync(String url, IHeaders headers, boolean cache, String tag) {
        send(Request.Method.GET, url, null, headers, cache, tag);
    }

    public void postAsync(String url, JSONObject params, IHeaders headers, boolean cache, String tag) {
        // params must not be null, because its text becomes the request body.
        send(Request.Method.POST, url, params.toString(), headers, cache, tag);
    }

    private void send(int method, String url, String body, final IHeaders headers, boolean cache, final String tag) {
        // A null body, as getAsync passes, means no body is written.
        JsonRequest<JSONObject> request = new JsonRequest<JSONObject>(method, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callback.onRequestSuccess(response, tag);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // With no response at all, such as a timeout or no connection, the body is
                        // empty.
                        String body = error.networkResponse != null && error.networkResponse.data != null
                                ? new String(error.networkResponse.data, Charset.forName("UTF-8")) : "";
                        String messageBody = "";
                        try {
                            // optString yields "" when the key is missing, and an empty or
                            // non-JSON body throws and also leaves "", so callers test for an
                            // empty string.
                            messageBody = new JSONObject(body).optString("message");
                        } catch (Exception e) {
                            // the body is not JSON: no message in it
                        }
                        // String.valueOf turns a null Volley message into the text "null", so this
                        // argument is never null itself.
                        callback.onRequestError(error, body, String.valueOf(error.getMessage()), messageBody);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for the headers when it performs the request, so their values are
                // read at that moment.
                return headers.getHeaders();
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The charset comes from the Content-Type header and falls back to UTF-8.
                    String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    Object value = new JSONTokener(text).nextValue();
                    // For example, the body [1,2] becomes {"[]":[1,2]}. A body that is a bare
                    // string or number fails the cast and becomes a ParseError, which reaches the
                    // error listener.
                    JSONObject json = value instanceof JSONArray ? new JSONObject().put("[]", value) : (JSONObject) value;
                    // Cache headers are parsed so that requests sent with cache set to true can be
                    // answered from Volley's cache.
                    return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
        request.setShouldCache(cache);
        // The tag lets pending requests be cancelled through the queue.
        request.setTag(tag);
        ClassApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Receives the answer of one request, on the main thread.
     */
    public interface IRequestCallback {
        void onRequestSuccess(JSONObject response, String tag);

        void onRequestError(@Nullable VolleyError error, String networkResponseBody, String errorMessage, String errorMessageBody);
    }
}
