/*
 * Returns a SuccessCallback for a name, payload type, encoding and transformer.
 */
package app.event;

public interface TransportProvider {
    SuccessCallback send(String name, Class payloadType, Encoding encoding, Transformer transformer);
}
