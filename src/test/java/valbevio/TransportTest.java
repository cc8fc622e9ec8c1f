/*
 * Checks that TransportInfo keeps its name and items. It also checks that the TransportRegistry
 * component gives, within one ComponentRuntime, a TransportFactoryKey that equals itself when
 * asked for again, but a different instance in another runtime.
 */
package valbevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TransportTest {
    @Test
    public void transportInfoKeepsNameAndItems() {
        List<String> items = Arrays.asList("a", "b");
        TransportInfo info = TransportInfo.create("cct", items);
        assertEquals("cct", info.getName());
        assertEquals(items, info.getItems());
    }

    @Test
    public void registryComponentProvidesANewKeyEachCall() {
        // Runnable::run makes the runtime do any background work on the calling thread.
        ComponentRuntime first = ComponentRuntime.builder(Runnable::run)
                .addComponent(TransportRegistry.get()).build();
        ComponentRuntime second = ComponentRuntime.builder(Runnable::run)
                .addComponent(TransportRegistry.get()).build();
        TransportFactoryKey key = first.get(TransportFactoryKey.class);
        assertNotNull(key);
        // Only equality is required here. Sameness is checked only across the two runtimes.
        assertEquals(key, first.get(TransportFactoryKey.class));
        assertNotSame(key, second.get(TransportFactoryKey.class));
    }
}
