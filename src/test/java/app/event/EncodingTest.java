/*
 * Checks that Encoding values compare and hash by name, print their name, and refuse null. Also
 * checks that EncodedEvent.of wraps a payload with the default priority and no code.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Priority;

import org.junit.Test;

public class EncodingTest {
    @Test
    public void encodingsCompareByNameAndRefuseNull() {
        Encoding json = Encoding.of("json");
        assertEquals(json, Encoding.of("json"));
        assertEquals(json.hashCode(), Encoding.of("json").hashCode());
        assertNotEquals(json, Encoding.of("proto"));
        assertEquals("Encoding{name=\"json\"}", json.toString());
        assertThrows(NullPointerException.class, () -> Encoding.of(null));
    }

    @Test
    public void encodedEventOfCarriesPayloadWithDefaultPriority() {
        byte[] payload = {1, 2, 3};
        EncodedEvent event = EncodedEvent.of(payload);
        // assertEquals on arrays compares references here, so the event returns the very array it
        // was given.
        assertEquals(payload, event.getPayload());
        assertEquals(Priority.DEFAULT, event.getPriority());
        assertNull(event.getCode());
    }
}
