/*
 * Navigation actions that start from the favorites screen: a plain action to home, and an action
 * to the route map that carries an int variante and a non-null String bus. The route-map arguments
 * sit in a HashMap keyed by argument name and are copied into a Bundle when the NavController
 * calls getArguments. equals, hashCode and toString are built from the same two values plus the
 * action id.
 */
package studio.tortator.vieneelbondi.ui.about.favorite;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import studio.tortator.vieneelbondi.R;

public abstract class FavoriteFragmentDirections {
    public static NavDirections actionFavoriteFragmentToHomeFragment() {
        // Home takes no arguments, so ActionOnlyNavDirections holding just the action id is
        // enough.
        return new ActionOnlyNavDirections(R.id.action_favoriteFragment_to_homeFragment);
    }

    public static ActionFavoriteToRouteMap actionFavoriteFragmentToRouteMapFragment(int variante, String bus) {
        return new ActionFavoriteToRouteMap(variante, bus);
    }

    public static class ActionFavoriteToRouteMap implements NavDirections {
        /**
         * Raw map from argument name to boxed value. The constructor puts both keys or throws, so
         * every instance holds both.
         */
        private final HashMap arguments;

        private ActionFavoriteToRouteMap(int variante, String bus) {
            this.arguments = new HashMap();
            // The int is autoboxed to Integer here, and getVariante and getArguments unbox it
            // again.
            this.arguments.put("variante", variante);
            // A null bus throws at construction, so it never reaches the destination's Bundle.
            if (bus == null) {
                throw new IllegalArgumentException("Argument \"bus\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("bus", bus);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle _result = new Bundle();
            // Bundle keys match the map keys, so the route map screen reads "variante" and "bus"
            // under the same names.
            if (this.arguments.containsKey("variante")) {
                _result.putInt("variante", (Integer)this.arguments.get("variante"));
            }

            if (this.arguments.containsKey("bus")) {
                _result.putString("bus", (String)this.arguments.get("bus"));
            }

            return _result;
        }

        @Override
        public int getActionId() {
            return R.id.action_favoriteFragment_to_routeMapFragment;
        }

        public int getVariante() {
            return (Integer)this.arguments.get("variante");
        }

        public String getBus() {
            return (String)this.arguments.get("bus");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionFavoriteToRouteMap that = (ActionFavoriteToRouteMap)object;
                // Compares variante, then bus by equals with null handled on either side, then the
                // action id. Two actions with variante 2 and bus "121" are equal.
                if (this.arguments.containsKey("variante") != that.arguments.containsKey("variante")) {
                    return false;
                } else if (this.getVariante() != that.getVariante()) {
                    return false;
                } else if (this.arguments.containsKey("bus") != that.arguments.containsKey("bus")) {
                    return false;
                } else if (this.getBus() != null) {
                    if (!this.getBus().equals(that.getBus())) {
                        return false;
                    }
                } else if (that.getBus() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int _result = 1;
            // Folds with multiplier 31. For variante 2, bus hash h and action id a, the result is
            // 31*(31*(31+2)+h)+a = 31713+31h+a, wrapping on int overflow.
            _result = 31 * _result + this.getVariante();
            _result = 31 * _result + (this.getBus() != null ? this.getBus().hashCode() : 0);
            _result = 31 * _result + this.getActionId();
            return _result;
        }

        @Override
        public String toString() {
            // Labels the action with its full generated name, followed by the id and both
            // arguments, for logging.
            return "ActionFavoriteFragmentToRouteMapFragment(actionId=" + this.getActionId() + "){variante=" + this.getVariante() + ", bus=" + this.getBus() + "}";
        }
    }
}
