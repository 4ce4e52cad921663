package org.cocos2d.j;

/** Stands in for the cocos2d engine's rect (origin a, size b); it draws nothing. */
public class f {
	public final e a;
	public final g b;

	public f(e origin, g size) {
		a = origin;
		b = size;
	}

	/** Whether the rect holds the point. */
	public boolean a(e point) {
		return point.a >= a.a && point.a <= a.a + b.a && point.b >= a.b && point.b <= a.b + b.b;
	}
}
