package runtime;

// Stands for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib, final with a private constructor): only
// the unused parameter of the synthetic Companion constructor, always passed as null.
public class ConstructorMarker {
}
