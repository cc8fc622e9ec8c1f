/*
 * Abstract pair of a name and an untyped list. The create method returns the TransportInfoImpl
 * built from both.
 */
package valbevio;

import java.util.List;

public abstract class TransportInfo {
    public static TransportInfo create(String name, List items) {
        return new TransportInfoImpl(name, items);
    }

    public abstract String getName();

    public abstract List getItems();
}
