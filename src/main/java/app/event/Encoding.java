/*
 * Names an encoding by a non-null string, with value equality on that name. The constructor throws
 * on null, so equals, hashCode and toString never meet a null name.
 */
package app.event;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Encoding)) {
            return false;
        } else {
            Encoding that = (Encoding) object;
            return this.name.equals(that.name);
        }
    }

    /**
     * For a name whose hash is 5, this gives 1000003 ^ 5. The hash depends only on the name, which
     * matches equals.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
