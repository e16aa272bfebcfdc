/*
 * Error body with a name and a message; Gson matches both by field name.
 */
package ru.valbelia.spclub.network.model;

public class ErrorMess406 {
    public String name;

    public String message;
}
