/*
 * Holds one staff login as Gson builds it: every field is private and has only a getter, so values
 * come solely from deserialization and nothing here changes them afterwards. Gson matches JSON
 * keys to field names exactly, including case, so renaming a field stops it from being filled
 * without any error. A key missing from the JSON leaves the Java default: null for the strings, 0
 * for the ints and false for chat.
 */
package com.Zaltalin.TgApp.V2.Login.Data;

/**
 * The staff member's login, mapped by Gson from the staff login JSON (keys as the field names).
 */
public class LoginStaff {
    private int idIdioma;
    private String centro;
    private String foto;
    private String foto1;
    private String nombre;
    private String idChat;
    /**
     * Its capitalised name is also the JSON key, and the getter keeps the same spelling.
     */
    private String URLPersonal;
    private String loginChat;
    private String passChat;
    private boolean chat;
    private String token;
    private String apellidos;
    private String email;
    private String apodo;
    private int id;
    private int sexo;
    private int idCentro;
    private String baseURL;
    private int tiempoModalAcceso;

    public int getIdIdioma() {
        return idIdioma;
    }

    public String getCentro() {
        return centro;
    }

    public String getFoto() {
        return foto;
    }

    public String getFoto1() {
        return foto1;
    }

    public String getNombre() {
        return nombre;
    }

    public String getIdChat() {
        return idChat;
    }

    public String getURLPersonal() {
        return URLPersonal;
    }

    public String getLoginChat() {
        return loginChat;
    }

    public String getPassChat() {
        return passChat;
    }

    public boolean isChat() {
        return chat;
    }

    public String getToken() {
        return token;
    }

    public String getApellidos() {
        return apellidos;
    }

    public String getEmail() {
        return email;
    }

    public String getApodo() {
        return apodo;
    }

    public int getId() {
        return id;
    }

    public int getSexo() {
        return sexo;
    }

    public int getIdCentro() {
        return idCentro;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public int getTiempoModalAcceso() {
        return tiempoModalAcceso;
    }
}
