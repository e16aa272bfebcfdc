/*
 * Base of the response models; Gson fills error from the JSON key error.
 */
package ru.valbelia.spclub.network.model;

public class BaseResponse {
    String error;

    public String getError() {
        return error;
    }
}
