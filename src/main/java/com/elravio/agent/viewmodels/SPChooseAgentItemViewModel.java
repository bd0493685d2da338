/*
 * Binds one courier row in an agent chooser, exposing its name, address, phone and check-button
 * visibility; setCourier rebinds a recycled row and calls notifyChange.
 */
package com.elravio.agent.viewmodels;

import android.view.View;

import com.elravio.agent.models.Courier;

public class SPChooseAgentItemViewModel extends BaseViewModel {

  private Courier courier;

  private int position;

  public SPChooseAgentItemViewModel(Courier courier, int position) {
    this.courier = courier;
    this.position = position;
  }

  public int getCheckButtonVisibility() {
    // INVISIBLE rather than GONE keeps the button's space, so the row does not shift when checking
    // is disabled.
    return this.courier.isCheckingUnable ? View.INVISIBLE : View.VISIBLE;
  }

  public void setCourier(Courier courier, int position) {
    this.courier = courier;
    this.position = position;
    notifyChange();
  }


  public String getAgentName() {
    return this.courier.name;
  }

  public String getAddress() {
    return this.courier.address;
  }

  public String getPhoneNumber() {
    return this.courier.telephone;
  }
}
