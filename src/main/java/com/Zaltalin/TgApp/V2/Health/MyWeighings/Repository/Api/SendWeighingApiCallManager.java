/*
 * Posts a single scale weighing to the services endpoint as JSON. sendWeighing builds the URL,
 * cancels any earlier send under the fixed tag, turns the weighing into a body with prepareParams,
 * and sends it without cache through VolleyRequest. The server reply goes to the callback through
 * SendWeighingCallback. Token, centre id and member id are read from the login preferences once,
 * when the manager is created.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import org.json.JSONException;
import org.json.JSONObject;

public class SendWeighingApiCallManager implements ISendWeighingCallManager {
    private String urlGetSendWeighing = "";
    /**
     * Fixed tag shared by sendWeighing and cancelSendWeighing, so cancelling stops whatever send
     * is queued from this manager or any other using the same tag.
     */
    private String TASK_SEND_WEIGHING = "send_weighing";
    private final String token;
    private final String idMember;
    private final int idCenter;

    public SendWeighingApiCallManager() {
        this.token = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "");
        this.idCenter = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro", -1);
        this.idMember = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idSocio", "");
    }

    @Override
    public void sendWeighing(ISendWeighingCallback callback, Weighings weighing) {
        try {
            this.urlGetSendWeighing = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_send_weighing);

            // Cancelling before sending means a second sendWeighing replaces a pending one rather
            // than posting twice.
            cancelSendWeighing();

            JSONObject params = prepareParams(weighing);
            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new SendWeighingCallback(callback));
            vr.postAsync(this.urlGetSendWeighing, params, headers, false, TASK_SEND_WEIGHING);
        } catch (Exception e) {
            // A JSONException from prepareParams ends up here, and then no request is sent and the
            // callback is never called.
            e.printStackTrace();
        }
    }

    @Override
    public void cancelSendWeighing() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_SEND_WEIGHING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body holds the token and centre id at the top level, with the measurement nested under
     * "Medida".
     */
    private JSONObject prepareParams(Weighings weighing) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("accessToken", this.token);
        params.put("idCentro", this.idCenter);

        JSONObject medida = new JSONObject();
        medida.put("Peso", UnitsFunctions.formatDecimal(weighing.getWeight()));
        medida.put("MasaOsea", UnitsFunctions.formatDecimal(weighing.getMassBone()));
        medida.put("IMC", UnitsFunctions.formatDecimal(weighing.getImc()));
        // Values the scale does not supply, such as metabolic age, daily calories and assessment,
        // are sent as fixed zeros.
        medida.put("EdadMetabolica", 0);
        medida.put("MasaMagra", UnitsFunctions.formatDecimal(weighing.getMassMuscle()));
        medida.put("Agua", UnitsFunctions.formatDecimal(weighing.getWater()));
        medida.put("CaloriasDiarias", 0);
        medida.put("MasaGrasa", UnitsFunctions.formatDecimal(weighing.getMassFat()));
        medida.put("Adiposidad", UnitsFunctions.formatDecimal(weighing.getAdiposity()));
        medida.put("ValoracionFisica", 0);
        medida.put("TMB", UnitsFunctions.formatDecimal(weighing.getTmd()));
        medida.put("IdAsignada", 0);
        medida.put("Fecha", weighing.getDateScale());
        medida.put("Valoracion", "0");
        // Protein has no field of its own and is packed into a string under the unquoted key
        // protein, the same key ProteinParse.getValue reads.
        medida.put("BasculaJSON", "{protein:" + UnitsFunctions.formatDecimal(weighing.getProtein()) + "}");
        medida.put("PesajeBascula", "1");
        medida.put("IdMonitorValidacionTarea", 0);
        // Marks the weighing as coming from the device rather than entered by hand.
        medida.put("TipoPesaje", Weighings.WEIGHING_TYPE_DEVICE);

        params.put("Medida", medida);

        return params;
    }
}
