package org.cocos2d.e;

import java.util.HashSet;
import java.util.Set;

/** Stands in for the cocos2d engine's sprite-frame cache: the atlases loaded, each with its .png texture; it draws nothing. */
public class k {
	private static final k instance = new k();
	public final Set<String> atlases = new HashSet<>();

	public static k a() {
		return instance;
	}

	public void a(String plist) {
		m.a().a(plist.replace(".plist", ".png"));
		atlases.add(plist);
	}

	public void b(String plist) {
		atlases.remove(plist);
	}
}
