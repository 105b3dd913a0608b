package com.quarivik.api;

import com.fz.sdk.FzPayParams;

/**
 * FzPayParams plus the package id the fusion order returns. The FZ pay request adds the package
 * id itself, so this value is only kept.
 */
public class FzPayParam extends FzPayParams {
    private int gamePackageId;

    public void setGamePackageId(int gamePackageId) {
        this.gamePackageId = gamePackageId;
    }
}
