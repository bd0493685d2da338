/*
 * Maps each bindable name to a fixed int id, with _all at 0 and the rest numbered upward in
 * alphabetical order. Code can pass these ids, rather than name strings, to identify which bound
 * variable or property is meant.
 */
package com.elravio.agent;

public class BR {
  public static final int _all = 0;

  public static final int address = 1;

  public static final int agent = 2;

  public static final int agents = 3;

  public static final int auth = 4;

  public static final int box = 5;

  public static final int customer = 6;

  public static final int destination = 7;

  public static final int detail = 8;

  public static final int extra = 9;

  public static final int help = 10;

  public static final int history = 11;

  public static final int location = 12;

  public static final int main = 13;

  public static final int menuVM = 14;

  public static final int order = 15;

  public static final int orders = 16;

  public static final int pickup = 17;

  public static final int pickupaddress = 18;

  public static final int profile = 19;

  public static final int shipment = 20;

  public static final int user = 21;

  public static final int users = 22;
}
