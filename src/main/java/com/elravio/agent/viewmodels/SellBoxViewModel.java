/*
 * Supplies fixed literal strings to a sell-box summary layout; each getter returns the same
 * constant whatever the state.
 */
package com.elravio.agent.viewmodels;

public class SellBoxViewModel extends BaseViewModel {
  
  public String getBoxId() {
    return "3100315001271";
  }
  
  public String getBoxes() {
    return "1 M Box, 1 L Box";
  }

  public String getSenderName() {
    return "Ani Wijaya";
  }

  public String getSenderPhone() {
    return "+620000000000";
  }

  public String getSubtotal() {
    return "RM 1600";
  }
}
