/*
 * Captures a generic Java type at runtime, canonicalized through Gson's internal type helpers,
 * together with its raw class and a hash computed once. A token comes either from an explicit Type
 * or, through the no-argument constructor, from the type argument of an anonymous subclass.
 * Equality and hashing use the canonical type, so two tokens built in different ways for the same
 * type are equal. The deprecated assignability checks walk the candidate's interfaces and
 * superclasses. They record type-variable bindings in a map keyed by variable name, so a
 * parameterized target can be compared against resolved arguments.
 */
package app.typetoken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    /**
     * Set once in each constructor from the canonical type, so hashCode never recomputes it.
     */
    public final int cachedHash;
    public final Type runtimeType;
    public final Class<? super T> rawType;

    public TypeToken(Type rt) {
        // A null type fails here with NullPointerException before canonicalization runs.
        Objects.requireNonNull(rt);
        this.runtimeType = $Gson$Types.canonicalize(rt);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.cachedHash = this.runtimeType.hashCode();
    }

    public TypeToken() {
        // Only works from a subclass that fills in T: new TypeToken<List<String>>(){} has the
        // generic superclass TypeToken<List<String>>, so the captured type is List<String>.
        this.runtimeType = getSuperTypeArgument(this.getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.cachedHash = this.runtimeType.hashCode();
    }

    public static TypeToken<?> fromType(Type rt) {
        // The argument is wrapped as an array type: passing String.class yields a token for
        // String[], not String.
        return new TypeToken<>($Gson$Types.arrayOf(rt));
    }

    public static TypeToken<?> fromGeneric(Type rawType, Type... typeArguments) {
        // The owner is null, so fromGeneric(List.class, String.class) yields the top-level type
        // List<String>.
        return new TypeToken<>($Gson$Types.newParameterizedTypeWithOwner(null, rawType, typeArguments));
    }

    private static boolean parameterizedMatches(ParameterizedType fromType, ParameterizedType toType,
                                                Map<String, Type> typeMappings) {
        if (!fromType.getRawType().equals(toType.getRawType())) {
            return false;
        }

        Type[] fromArgs = fromType.getActualTypeArguments();
        Type[] toArgs = toType.getActualTypeArguments();
        // Both types share the raw type checked above, so they have the same number of arguments,
        // and fromArgs' length bounds both arrays.
        for (int i = 0; i < fromArgs.length; i++) {
            if (!typesMatch(fromArgs[i], toArgs[i], typeMappings)) {
                return false;
            }
        }
        return true;
    }

    public static TypeToken<?> of(Type rt) {
        return new TypeToken<>(rt);
    }

    public static <T> TypeToken<T> fromClass(Class<T> rawType) {
        return new TypeToken<T>(rawType);
    }

    public static Type getSuperTypeArgument(Class<?> clazz) {
        Type superClass = clazz.getGenericSuperclass();
        // A plain Class superclass means no type argument was given; for example, a direct new
        // TypeToken() has Object as its superclass and fails here.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superClass;
        // Only the first type argument is read, the one that stands for T.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    private static AssertionError unexpectedTypeError(Type type, Class<?>... expected) {
        StringBuilder exception = new StringBuilder();
        exception.append("Unexpected type. Expected one of: ");
        // Each expected class name is followed by ", " before the actual type's class is appended.
        for (Class<?> clazz : expected) {
            exception.append(clazz.getName()).append(", ");
        }
        exception.append("but got: ").append(type.getClass().getName());
        exception.append(", for type token: ").append(type.toString()).append('.');
        return new AssertionError(exception.toString());
    }

    private static boolean matchesGenericArray(Type fromType, GenericArrayType toType) {
        Type to = toType.getGenericComponentType();
        // A component type that is not parameterized counts as a match, which leaves the decision
        // to the raw-type check in isAssignableFromType.
        if (!(to instanceof ParameterizedType)) {
            return true;
        }

        Type from = fromType;
        if (from instanceof GenericArrayType) {
            from = ((GenericArrayType) fromType).getGenericComponentType();
        } else if (from instanceof Class) {
            Class<?> cl = (Class<?>) from;
            // Strips every array dimension, so String[][] becomes String before the supertype
            // search.
            while (cl.isArray()) {
                cl = cl.getComponentType();
            }
            from = cl;
        }
        return matchesSupertype(from, (ParameterizedType) to, new HashMap<>());
    }

    private static boolean matchesSupertype(Type fromType, ParameterizedType toType, Map<String,
            Type> typeMappings) {
        if (fromType == null) {
            return false;
        }

        // A direct equality ends the search without resolving any type variables.
        if (toType.equals(fromType)) {
            return true;
        }

        Class<?> fromRaw = $Gson$Types.getRawType(fromType);
        ParameterizedType pFromType = null;
        if (fromType instanceof ParameterizedType) {
            pFromType = (ParameterizedType) fromType;
        }

        if (pFromType != null) {
            Type[] fromArgs = pFromType.getActualTypeArguments();
            // The raw class's declared variables pair up by position with the actual arguments.
            TypeVariable<?>[] variables = fromRaw.getTypeParameters();
            for (int i = 0; i < fromArgs.length; i++) {
                Type fArg = fromArgs[i];
                TypeVariable<?> variable = variables[i];
                // Follows a variable through the bindings recorded so far, replacing it with what
                // a subtype bound it to. The loop also ends when no binding exists, because the
                // lookup then gives null.
                while (fArg instanceof TypeVariable) {
                    TypeVariable<?> v = (TypeVariable<?>) fArg;
                    fArg = typeMappings.get(v.getName());
                }
                // The binding is stored under the declaring variable's name, so supertypes that
                // refer to that name can resolve it further up the chain.
                typeMappings.put(variable.getName(), fArg);
            }

            if (parameterizedMatches(pFromType, toType, typeMappings)) {
                return true;
            }
        }

        Type[] interfaces = fromRaw.getGenericInterfaces();
        for (Type itype : interfaces) {
            // Each interface branch gets its own copy of the map, so bindings found on one branch
            // do not leak into another.
            if (matchesSupertype(itype, toType, new HashMap<>(typeMappings))) {
                return true;
            }
        }

        Type sType = fromRaw.getGenericSuperclass();
        // The superclass is null for Object and for interfaces, which ends the recursion at the
        // null check.
        return matchesSupertype(sType, toType, new HashMap<>(typeMappings));
    }

    private static boolean typesMatch(Type from, Type to, Map<String, Type> typeMappings) {
        // Matches when the two types are equal, or when from is a variable whose recorded binding
        // equals to.
        return to.equals(from) || (from instanceof TypeVariable &&
                to.equals(typeMappings.get(((TypeVariable<?>) from).getName())));
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    @Override
    public final boolean equals(Object o) {
        // $Gson$Types.equals compares types by structure, so different Type implementations of the
        // same type are treated as equal.
        return o instanceof TypeToken &&
                $Gson$Types.equals(runtimeType, ((TypeToken<?>) o).runtimeType);
    }


    /**
     * Check if this type is assignable from the given class object
     */
    @Deprecated
    public boolean isAssignableFrom(Class<?> cls) {
        return isAssignableFromType(cls);
    }

    @Deprecated
    public boolean isAssignableFromToken(TypeToken<?> type) {
        return isAssignableFromType(type.getType());
    }

    @Deprecated
    public boolean isAssignableFromType(Type type) {
        if (type == null) {
            return false;
        }

        if (runtimeType.equals(type)) {
            return true;
        }

        if (runtimeType instanceof Class) {
            // For a plain class target only raw classes are compared, so a List.class token
            // accepts List<String>.
            return rawType.isAssignableFrom($Gson$Types.getRawType(type));
        } else if (runtimeType instanceof ParameterizedType) {
            // Each call starts with an empty binding map.
            return matchesSupertype(type, (ParameterizedType) runtimeType, new HashMap<>());
        } else if (runtimeType instanceof GenericArrayType) {
            // An array target must pass both the raw array-class check and the check on its
            // generic component.
            return rawType.isAssignableFrom($Gson$Types.getRawType(type))
                    && matchesGenericArray(type, ((GenericArrayType) runtimeType));
        } else {
            // Any other kind of Type as the token's own type is rejected with an AssertionError.
            throw unexpectedTypeError(runtimeType, Class.class, ParameterizedType.class,
                    GenericArrayType.class);
        }
    }

    public final Type getType() {
        return this.runtimeType;
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.runtimeType);
    }
}
