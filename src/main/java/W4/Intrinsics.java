package W4;

// kotlin.jvm.internal.Intrinsics under the name the Koin modules use; its members are W4.i's.
public class Intrinsics extends i {
}
