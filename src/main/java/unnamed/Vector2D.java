/*
 * A PointF that adds in-place normalization and the signed angle between two vectors.
 */
package unnamed;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public Vector2D(float x, float y) {
        super(x, y);
    }

    public Vector2D() {
        super();
    }

    /**
     * A zero vector gives 0/0, so both components become NaN.
     */
    public void normalize() {
        float length = (float) Math.sqrt(x * x + y * y);
        x /= length;
        y /= length;
    }

    // Signed angle in degrees from the first vector to the second
    public static float angleBetween(Vector2D first, Vector2D second) {
        // Both arguments are normalized in place. The difference is not wrapped, so it can exceed
        // 180 degrees in magnitude.
        first.normalize();
        second.normalize();
        return (float) Math.toDegrees(Math.atan2(second.y, second.x) - Math.atan2(first.y, first.x));
    }
}
