package y1;

// com.google.android.gms.ads.LoadAdError (stand-in in stubs/java) under the minified name RouteAdListener takes it by:
// the LoadAdError extends this class, so the error AdListener hands over reaches a_2.b as it is.
public class h_2 {
}
