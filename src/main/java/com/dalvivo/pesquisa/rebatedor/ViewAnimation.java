/*
 * Static helpers that move views with ViewPropertyAnimator: rotateFab turns the button, and showIn
 * and showOut fade the menu and set its visibility.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.view.View;

/**
 * Opens and closes the floating outcome menu. Visibility is set at once; the fades are only for
 * the eye, so the menu can be used even when the animations never run.
 */
public final class ViewAnimation {
    private static final long DURATION = 200;
    private static final float OPEN_ROTATION = 135f;

    private ViewAnimation() {
    }

    public static void initShowOut(View view) {
        // Leaves the view hidden and fully transparent, the state that showIn fades up from.
        view.setVisibility(View.GONE);
        view.setAlpha(0f);
    }

    /**
     * Turns the button to 135 degrees when opening and back to 0 when closing, and returns the
     * state passed in, which becomes the new open state.
     */
    public static boolean rotateFab(View view, boolean rotate) {
        // The angle is absolute, so calling twice with the same flag leaves it where it is.
        view.animate().setDuration(DURATION).rotation(rotate ? OPEN_ROTATION : 0f);
        return rotate;
    }

    public static void showIn(View view) {
        // Cancelling also drops a pending showOut end action that would hide the menu again.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.animate().setDuration(DURATION).alpha(1f);
    }

    public static void showOut(View view) {
        // Stops a running fade-in, so its alpha does not overtake the fade-out.
        view.animate().cancel();
        view.animate().setDuration(DURATION).alpha(0f)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
