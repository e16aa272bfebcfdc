/*
 * Field-level error: field, message and name, matched by field name.
 */
package ru.valbelia.spclub.network.model;

public class ErrorMess422 {

    public String field;
    public String message;

    public String name;
}
