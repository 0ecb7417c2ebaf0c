package I4

/** kotlin.Lazy under the name the Java screens hold it by (x5.l_2.p hands one out). */
interface e_2<out T> : Lazy<T>
