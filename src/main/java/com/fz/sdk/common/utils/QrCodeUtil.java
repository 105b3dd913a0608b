/*
 * Renders text as a 400x400 QR code bitmap, UTF-8 encoded with a one-module margin. Each cell of
 * the encoded matrix becomes one black or white pixel. Any encoding or bitmap failure is caught
 * and returns null.
 */
package com.fz.sdk.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {
    private static final int SIZE = 400;

    /**
     * A SIZE x SIZE black-on-white QR code of content, or null when it can't be encoded (for
     * example empty content).
     */
    public static Bitmap generateQRCode(String content) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Keeps the quiet zone at one module, narrower than the library default, so the code
            // fills more of the image.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // The matrix is read as (column, row) but pixels are stored row by row, so
                    // x=3, y=2 lands at 2*400+3 = 803.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // Builds the bitmap from 400*400 = 160000 ARGB ints.
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
