package org.cocos2d.nodes;

import org.cocos2d.e.g;

/** Stands in for the cocos2d engine's text label: a node that keeps its text; it draws nothing. */
public class CCLabel extends g {
	public String text;
}
