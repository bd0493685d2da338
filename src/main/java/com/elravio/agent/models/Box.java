/*
 * Empty class with no state; Pickup uses it as the element type of its box list.
 */
package com.elravio.agent.models;

public class Box {

}
