/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces.IdSupplier), which no registry here
 * serves. Only what the OAIDHelper classes read.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
