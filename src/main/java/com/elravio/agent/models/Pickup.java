/*
 * Holds a list of Box entries, created empty for each instance.
 */
package com.elravio.agent.models;

import java.util.ArrayList;
import java.util.List;

public class Pickup {
    public List<Box> mBoxes = new ArrayList<>();

    public Pickup() {

    }
}
