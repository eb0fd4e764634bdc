/*
 * Holds one past booking as read-only text: its id, activity name, date and time slot.
 */
package com.Zaltalin.TgApp.Reservas;

import java.io.Serializable;

/**
 * A booking of the member's history.
 */
public class Model_Bloque_List_Historial_Reservas implements Serializable {
    /**
     * All fields are set once in the constructor, and Serializable lets the object travel in an
     * Intent extra or a Bundle.
     */
    private final String idReserva;
    private final String nombreActividad;
    private final String fecha;
    private final String horario;

    /**
     * Values are stored exactly as given, and null is accepted.
     */
    public Model_Bloque_List_Historial_Reservas(String idReserva, String nombreActividad, String fecha, String horario) {
        this.idReserva = idReserva;
        this.nombreActividad = nombreActividad;
        this.fecha = fecha;
        this.horario = horario;
    }

    public String getIdReserva() {
        return idReserva;
    }

    public String getNombreActividad() {
        return nombreActividad;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHorario() {
        return horario;
    }
}
