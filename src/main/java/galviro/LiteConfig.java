package galviro;

/**
 * The configuration part of a {@link Lite}; its callers use no members of it.
 */
public interface LiteConfig {
}
