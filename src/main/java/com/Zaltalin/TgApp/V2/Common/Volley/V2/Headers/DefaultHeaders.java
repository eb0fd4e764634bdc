package com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in member's token and centre, which every call to the server carries.
 */
public class DefaultHeaders implements IHeaders {
    private final String token;
    private final int idCenter;

    public DefaultHeaders(String token, int idCenter) {
        this.token = token;
        this.idCenter = idCenter;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("accessToken", token);
        headers.put("idCentro", String.valueOf(idCenter));
        return headers;
    }
}
