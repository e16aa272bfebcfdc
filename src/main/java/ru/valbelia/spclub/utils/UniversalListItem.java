/*
 * Pairs an integer type code with an untyped object, so callers must cast the object according to
 * that code.
 */
package ru.valbelia.spclub.utils;

public class UniversalListItem {

    private Integer type;
    private Object object;

    public Integer getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public UniversalListItem(Integer type, Object object) {
        this.type = type;
        this.object = object;
    }
}
