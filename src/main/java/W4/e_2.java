package W4;

// Stands for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib, final with a private constructor):
// only the unused last parameter of the synthetic default-argument constructors, always passed as null.
public class e_2 {
}
