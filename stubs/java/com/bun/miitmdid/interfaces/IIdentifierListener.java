/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces.IIdentifierListener), which no
 * registry here serves. Only what the OAIDHelper classes implement.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
