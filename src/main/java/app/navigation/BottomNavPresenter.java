package app.navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.menu.MenuPresenterCompat;

/**
 * It implements the presenter interface without members of its own and keeps no reference to the
 * view.
 */
public class BottomNavPresenter implements MenuPresenterCompat {

    /**
     * Constructs a new BottomNavPresenter; the view is not retained.
     *
     * @param bottomNavigationView The BottomNavigationView this presenter is created for.
     */
    public BottomNavPresenter(BottomNavigationView bottomNavigationView) {
    }
}
