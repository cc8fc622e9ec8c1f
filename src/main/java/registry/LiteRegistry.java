package registry;

/**
 * The registry part of a {@link galviro.Lite}; its callers use no members of it.
 */
public interface LiteRegistry {
}
