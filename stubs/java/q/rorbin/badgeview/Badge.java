package q.rorbin.badgeview;

/*
 * Stand-in for the badgeview library's Badge (q.rorbin.badgeview), which no registry serves.
 * Written from the app's callers; it has only the calls they chain.
 */

import android.view.View;

/**
 * A number badge shown over the top-right corner of a target view.
 */
public interface Badge {

    Badge bindTarget(View targetView);

    /**
     * Moves the badge from the target's top-right corner: offsetX to the left, offsetY down, both
     * in dp when isDpValue is true, else in pixels.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * Shows the number; 0 hides the badge.
     */
    Badge setBadgeNumber(int badgeNum);

    void hide(boolean animate);
}
