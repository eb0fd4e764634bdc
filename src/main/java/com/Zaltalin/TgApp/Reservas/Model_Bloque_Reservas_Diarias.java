package com.Zaltalin.TgApp.Reservas;

import java.io.Serializable;

/**
 * A class of the day's timetable, as the bookings screens receive it.
 */
public class Model_Bloque_Reservas_Diarias implements Serializable {
    private final String idHorarioActividad;
    private final String nombreActividad;
    private final String horario;
    private final String idReserva;
    private final int claseReservada;

    /**
     * horario reads "HH:mm - HH:mm"; claseReservada is 0 unless the member has booked the class,
     * and idReserva is that booking.
     */
    public Model_Bloque_Reservas_Diarias(String idHorarioActividad, String nombreActividad, String horario, String idReserva, int claseReservada) {
        this.idHorarioActividad = idHorarioActividad;
        this.nombreActividad = nombreActividad;
        this.horario = horario;
        this.idReserva = idReserva;
        this.claseReservada = claseReservada;
    }

    public String getIdHorarioActividad() {
        return idHorarioActividad;
    }

    public String getNombreActividad() {
        return nombreActividad;
    }

    public String getHorario() {
        return horario;
    }

    public String getIdReserva() {
        return idReserva;
    }

    public int getClaseReservada() {
        return claseReservada;
    }
}
