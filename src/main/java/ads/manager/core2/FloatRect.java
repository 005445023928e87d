/*
 * Immutable rectangle given by four float edges; the no-argument constructor sets every edge to
 * zero, and the other stores each edge as passed.
 */
package ads.manager.core2;

public class FloatRect {

	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	public FloatRect() {
		left = 0;
		top = 0;
		right = 0;
		bottom = 0;
	}

	public FloatRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

}
