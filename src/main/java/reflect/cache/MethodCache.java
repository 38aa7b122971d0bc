/*
 * Caches reflective accessor lookups as immutable getter, setter and checker triples; one mutable
 * static slot holds the current entry, and a shared instance has all three set to null.
 */
package reflect.cache;

import java.lang.reflect.Method;

public final class MethodCache {

    public static AccessorMethods cached;
    public static final AccessorMethods empty = new AccessorMethods(null, null, null);


    public static final class AccessorMethods {

        public final Method getter;
        public final Method setter;
        public final Method checker;


        public AccessorMethods(final Method _getter, final Method _setter, final Method _checker) {
            this.getter = _getter;
            this.setter = _setter;
            this.checker = _checker;
        }

    }

}
