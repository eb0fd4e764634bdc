package com.Zaltalin.TgApp.Reservas;

/**
 * A post of a class with posts, by its number.
 */
public class Model_GridView_Puestos {
    private final int numero;

    public Model_GridView_Puestos(int numero) {
        this.numero = numero;
    }

    public int getNumero() {
        return numero;
    }
}
