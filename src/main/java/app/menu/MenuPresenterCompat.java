/*
 * An empty marker interface with no methods to implement.
 */
package app.menu;

public interface MenuPresenterCompat {
}
