/*
 * Receives the chosen address text and its area id; the dialog's close icon reports null for both.
 */
package com.dy.yzjs.ui.custom.dialog;

public interface SelectAddressResultListener {
    void selectAddressResult(String resultContent, String areaId);
}
