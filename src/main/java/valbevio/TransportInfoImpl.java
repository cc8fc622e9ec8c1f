/*
 * Is an immutable holder for a name and a raw item list; only classes in its own package can build
 * it.
 */
package valbevio;

import java.util.List;

/**
 * The value class behind {@link TransportInfo#create}: the name and items as given.
 */
final class TransportInfoImpl extends TransportInfo {
    private final String name;
    private final List items;

    TransportInfoImpl(String name, List items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List getItems() {
        // Returns the list given to the constructor as is, so later changes to that list show
        // here.
        return items;
    }
}
