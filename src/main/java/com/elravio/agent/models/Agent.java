/*
 * Holds a latitude and a longitude fixed at construction; with no setters, they are only read back
 * through the two getters.
 */
package com.elravio.agent.models;

public class Agent {

    private double latitude;
    private double longitude;

    public Agent(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
