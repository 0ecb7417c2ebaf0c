package V4;

import app.favorites.FavoriteLine;
import kotlin.jvm.functions.Function1;

// kotlin.jvm.functions.Function1 (kotlin-stdlib) of a FavoriteLine under the minified name the favourites adapters take;
// h() is its invoke(). Typed, so the Kotlin lambdas passed to the adapters get a FavoriteLine.
public interface l_2 extends Function1<FavoriteLine, Object> {
    Object h(FavoriteLine item);

    @Override
    default Object invoke(FavoriteLine item) {
        return h(item);
    }
}
