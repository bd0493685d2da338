/*
 * Empty class with no fields or methods.
 */
package com.elravio.agent.models;

public class PickupAddress {

}
