// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.model;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 * The person the scale measures for.
 */
public class ScaleUser {
    private static final ScaleUser user = new ScaleUser();
    private int uid;
    private String btId;
    private int age;
    private int sex;
    private float impedance;
    private int height;
    private int roleType;

    public static ScaleUser getUser() {
        return user;
    }

    /**
     * A user id as the scale's 6-byte id: "00001" gives "00:00:00:00:00:01".
     */
    public static String toBtId(String id) {
        String hex = String.format("%12s", Long.toHexString(Long.parseLong(id))).replace(' ', '0').toUpperCase();
        StringBuilder btId = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            btId.append(i == 0 ? "" : ":").append(hex, i, i + 2);
        }
        return btId.toString();
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setBtId(String btId) {
        this.btId = btId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImpedance(float impedance) {
        this.impedance = impedance;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
