/*
 * Supplies fixed display text for an order-detail box: every getter returns a hard-coded literal
 * and reads no fields or inputs, so the output never changes.
 */
package com.elravio.agent.viewmodels;

/**
 * Unlike the other view models here it does not extend BaseViewModel, so it has no inherited
 * notifyChange.
 */
public class OrderDetailBoxViewModel {
    public OrderDetailBoxViewModel() {

    }

    public String getPackageType() {
        return "Paket Barang";
    }

    public String getTotalPackages() {
        return "3 Paket";
    }

    public String getTotalPackagesTypes() {
        return "(1 M, 2 XL)";
    }

    /** sender detail **/
    public String getSenderName() {
        return "Sample Sender";
    }

    public String getSenderPhone() {
        return "+60000000000";
    }

    public String getSenderCity() {
        return "Johor, Malaysia";
    }

    public String getSenderAddress() {
        return "Jalan Contoh, No.1 Kampung Contoh, Johor, Malaysia";
    }

    public String getTotalPrice() {
        return "RM 350";
    }
}
