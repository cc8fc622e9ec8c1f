/*
 * Interface for any object that can return its root Android View.
 */
package ui;

import android.view.View;

public interface RootViewProvider {
    View getRoot();
}
